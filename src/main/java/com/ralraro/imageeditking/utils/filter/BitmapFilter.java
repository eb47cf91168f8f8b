/*
 * Turns a source bitmap into a new ARGB_8888 bitmap of the same size, with a look chosen by style
 * number. The pixels are copied into an int array, changed in place or replaced by a new array,
 * and then written into the new bitmap, so the source is only read. Emboss, mosaic and print have
 * their own pixel loops; every other number is looked up in matrix, and a number without a matrix
 * leaves the copy unchanged. Every style keeps each pixel's alpha.
 */
package com.ralraro.imageeditking.utils.filter;

import android.graphics.Bitmap;

/**
 * 图片滤镜：按样式号生成一张新图，原图不变。
 * 多数样式是对每个像素的 RGB 做 3x4 颜色矩阵变换，浮雕、马赛克、版画按像素邻域/阈值处理
 */
public class BitmapFilter {
    private static final int GRAY_STYLE = 1;        //黑白
    private static final int NEGATIVE_STYLE = 3;    //反色
    private static final int OLD_STYLE = 25;        //怀旧
    private static final int WARM_STYLE = 26;       //暖色
    private static final int COOL_STYLE = 27;       //冷色
    private static final int VIVID_STYLE = 32;      //鲜艳
    private static final int CONTRAST_STYLE = 38;   //高对比
    private static final int ELEGANT_STYLE = 39;    //淡雅
    private static final int BRIGHT_STYLE = 41;     //亮白
    private static final int PRINT_STYLE = 47;      //版画
    private static final int RETRO_STYLE = 51;      //复古
    private static final int PINK_STYLE = 57;       //粉嫩
    private static final int EMBOSS_STYLE = 76;     //浮雕
    private static final int MOSAIC_STYLE = 80;     //马赛克
    private static final int JAPAN_STYLE = 81;      //日系
    private static final int RED_STYLE = 94;        //红调
    private static final int GREEN_STYLE = 95;      //绿调
    private static final int BLUE_STYLE = 96;       //蓝调

    public static Bitmap changeStyle(Bitmap src, int styleNo) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = new int[w * h];
        // The row stride equals the width, so pixel (x, y) sits at index y * w + x in every loop
        // below.
        src.getPixels(px, 0, w, 0, 0, w, h);
        switch (styleNo) {
            case EMBOSS_STYLE:
                px = emboss(px, w, h);
                break;
            case MOSAIC_STYLE:
                // The block edge is a fortieth of the longer side, with a minimum of 2: 800x600
                // gives 20, while 60x40 gives 1, which is raised to 2.
                mosaic(px, w, h, Math.max(2, Math.max(w, h) / 40));
                break;
            case PRINT_STYLE:
                for (int i = 0; i < px.length; i++) {
                    // Print thresholds luminance: above 128 becomes white and anything else
                    // becomes black.
                    int v = gray(px[i]) > 128 ? 255 : 0;
                    px[i] = (px[i] & 0xff000000) | (v << 16) | (v << 8) | v;
                }
                break;
            default:
                float[] m = matrix(styleNo);
                if (m != null) {
                    applyMatrix(px, m);
                }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * 每行为 r g b 系数加偏移，依次求出新的 R、G、B
     */
    private static float[] matrix(int styleNo) {
        // Each array is twelve entries: entries 0-3 build R, 4-7 build G and 8-11 build B, each as
        // r, g, b weights plus an offset.
        switch (styleNo) {
            case GRAY_STYLE:
                return saturation(0f, 0f);
            case NEGATIVE_STYLE:
                // Each new channel is 255 minus the old one, so 0 becomes 255 and 200 becomes 55.
                return new float[]{-1, 0, 0, 255, 0, -1, 0, 255, 0, 0, -1, 255};
            case OLD_STYLE:
                return new float[]{.393f, .769f, .189f, 0, .349f, .686f, .168f, 0, .272f, .534f, .131f, 0};
            case WARM_STYLE:
                return new float[]{1.1f, 0, 0, 10, 0, 1f, 0, 5, 0, 0, .85f, 0};
            case COOL_STYLE:
                return new float[]{.85f, 0, 0, 0, 0, 1f, 0, 5, 0, 0, 1.15f, 15};
            case VIVID_STYLE:
                return saturation(1.6f, 0f);
            case CONTRAST_STYLE:
                // Mid-grey barely moves, because 1.4 * 128 - 51 = 128.2, while values further from
                // it spread out and clamp sooner.
                return new float[]{1.4f, 0, 0, -51, 0, 1.4f, 0, -51, 0, 0, 1.4f, -51};
            case ELEGANT_STYLE:
                return saturation(.5f, 20f);
            case BRIGHT_STYLE:
                return new float[]{1.1f, 0, 0, 30, 0, 1.1f, 0, 30, 0, 0, 1.1f, 30};
            case RETRO_STYLE:
                return new float[]{.5f, .45f, .1f, 20, .2f, .6f, .1f, 15, .15f, .3f, .35f, 10};
            case PINK_STYLE:
                return new float[]{1.05f, 0, 0, 25, 0, .95f, 0, 5, 0, 0, 1f, 20};
            case JAPAN_STYLE:
                return new float[]{.85f, 0, 0, 30, 0, .85f, 0, 32, 0, 0, .85f, 42};
            case RED_STYLE:
                return new float[]{1.3f, 0, 0, 20, 0, .9f, 0, 0, 0, 0, .9f, 0};
            case GREEN_STYLE:
                return new float[]{.9f, 0, 0, 0, 0, 1.25f, 0, 15, 0, 0, .9f, 0};
            case BLUE_STYLE:
                return new float[]{.9f, 0, 0, 0, 0, .95f, 0, 0, 0, 0, 1.3f, 25};
            default:
                return null;
        }
    }

    //饱和度 s(0 为灰度)，再加亮度 offset
    private static float[] saturation(float s, float offset) {
        // Luminance weights scaled by 1 - s are shared by every row, and s is added on the
        // diagonal. So s = 0 gives the same weighted grey in all three channels, s = 1 gives the
        // identity, and s above 1 pushes colours away from grey.
        float r = .213f * (1 - s), g = .715f * (1 - s), b = .072f * (1 - s);
        return new float[]{r + s, g, b, offset, r, g + s, b, offset, r, g, b + s, offset};
    }

    private static void applyMatrix(int[] px, float[] m) {
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            // Results are clamped to 0..255 before packing, because weights and offsets can leave
            // that range.
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3]);
            int ng = clamp(m[4] * r + m[5] * g + m[6] * b + m[7]);
            int nb = clamp(m[8] * r + m[9] * g + m[10] * b + m[11]);
            px[i] = (c & 0xff000000) | (nr << 16) | (ng << 8) | nb;
        }
    }

    //与左上邻点的差加 128 得到灰色浮雕
    private static int[] emboss(int[] px, int w, int h) {
        // A separate output array is needed because each pixel reads a neighbour that must still
        // be unchanged.
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                // Neighbour coordinates are clamped at 0, so the first row and column compare
                // against an edge pixel; the top-left pixel compares with itself and becomes 128.
                int prev = px[Math.max(y - 1, 0) * w + Math.max(x - 1, 0)];
                // Equal brightness gives 128, which is mid-grey; a pixel brighter than its
                // neighbour comes out lighter, and a darker one comes out darker.
                int v = clamp(gray(px[i]) - gray(prev) + 128);
                out[i] = (px[i] & 0xff000000) | (v << 16) | (v << 8) | v;
            }
        }
        return out;
    }

    //每个 block x block 方块取左上角像素的颜色
    private static void mosaic(int[] px, int w, int h, int block) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Working in place holds up: the source is the block's top-left pixel, which
                // raster order reaches first and which maps to itself, so it still has its
                // original colour when the rest of the block copies it.
                px[y * w + x] = px[(y - y % block) * w + (x - x % block)];
            }
        }
    }

    private static int gray(int c) {
        // These are the common luma weights, and the float sum is truncated to an int.
        return (int) (.299f * ((c >> 16) & 0xff) + .587f * ((c >> 8) & 0xff) + .114f * (c & 0xff));
    }

    private static int clamp(float v) {
        // Values above 255 cap at 255, negatives cap at 0, and fractions are truncated.
        return v < 0 ? 0 : (v > 255 ? 255 : (int) v);
    }
}
