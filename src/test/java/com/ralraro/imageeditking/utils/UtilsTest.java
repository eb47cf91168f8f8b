/*
 * Unit-tests helper classes under Robolectric. It covers shared-preference storage of each value
 * type, cutting a bitmap into a grid of pieces, colour filters applied to a bitmap, and lunar
 * calendar labels for known dates. Each test builds small inputs whose expected outputs can be
 * worked out by hand.
 */
package com.ralraro.imageeditking.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;


import com.ralraro.imageeditking.bean.ImagePiece;
import com.ralraro.imageeditking.utils.filter.BitmapFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void spUtilGivesBackEachTypeItStores() {
        // Each stored type must come back as the same type. A key that was never written,
        // homead_first here, returns the given default true.
        Context context = RuntimeEnvironment.getApplication();
        SPUtil.put(context, "switch_ad", 2);
        SPUtil.put(context, "first_open", false);
        SPUtil.put(context, "date", "2024-02-10");
        SPUtil.put(context, "f", 1.5f);
        // 1L << 40 lies beyond the int range, so a long that was cut down to an int would fail the
        // check below.
        SPUtil.put(context, "l", 1L << 40);
        assertEquals(2, (int) SPUtil.get(context, "switch_ad", 0));
        assertEquals(false, SPUtil.get(context, "first_open", true));
        assertEquals("2024-02-10", SPUtil.get(context, "date", ""));
        assertEquals(1.5f, (float) SPUtil.get(context, "f", 0f), 0f);
        assertEquals(1L << 40, (long) SPUtil.get(context, "l", 0L));
        assertEquals(true, SPUtil.get(context, "homead_first", true));
    }

    @Test
    public void imageSplitterCutsRowsThenColumns() {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        Bitmap src = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 6; x++) {
                // Paints four 3×2 blocks, with (y/2)*2 + x/3 choosing the colour. Pixel (4,1) gets
                // index 0*2+1 = 1, green; pixel (1,3) gets 1*2+0 = 2, blue.
                src.setPixel(x, y, colors[(y / 2) * 2 + x / 3]);
            }
        }
        // Pieces must come in row-major order. Piece i must be 3×2 and cover exactly block i,
        // which is checked at its first pixel (0,0) and its last pixel (2,1).
        List<ImagePiece> pieces = ImageSplitter.split(src, 2, 2);
        assertEquals(4, pieces.size());
        for (int i = 0; i < 4; i++) {
            ImagePiece piece = pieces.get(i);
            assertEquals(i, piece.index);
            assertEquals(3, piece.bitmap.getWidth());
            assertEquals(2, piece.bitmap.getHeight());
            assertEquals(colors[i], piece.bitmap.getPixel(0, 0));
            assertEquals(colors[i], piece.bitmap.getPixel(2, 1));
        }
    }

    @Test
    public void bitmapFilterChangesPixelsAndKeepsTheSource() {
        Bitmap src = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                // Red depends only on x and green only on y, so every pixel differs and each
                // filter has varied input to change.
                src.setPixel(x, y, Color.rgb(x * 30 + 10, y * 30 + 10, 200 - x * 20));
            }
        }
        int[] before = pixels(src);
        // Every listed style must change at least one pixel and must leave the source bitmap
        // exactly as it was.
        int[] styles = {41, 47, 81, 26, 25, 27, 39, 38, 57, 94, 95, 96, 32, 51, 80, 76, 3, 1};
        for (int style : styles) {
            Bitmap out = BitmapFilter.changeStyle(src, style);
            assertEquals(8, out.getWidth());
            assertTrue("style " + style, !java.util.Arrays.equals(before, pixels(out)));
            assertTrue(java.util.Arrays.equals(before, pixels(src)));
        }
        // Style 1 must give equal red, green and blue. Style 3 must invert red: at (3,5) the
        // source red is 3*30+10 = 100, so 155 is expected.
        int gray = BitmapFilter.changeStyle(src, 1).getPixel(3, 5);
        assertEquals(Color.red(gray), Color.green(gray));
        assertEquals(Color.green(gray), Color.blue(gray));
        int negative = BitmapFilter.changeStyle(src, 3).getPixel(3, 5);
        assertEquals(255 - Color.red(src.getPixel(3, 5)), Color.red(negative));
        // Style 80 must change the corner pixel (7,7) in particular.
        assertNotEquals(src.getPixel(7, 7), BitmapFilter.changeStyle(src, 80).getPixel(7, 7));
    }

    /**
     * Copies all pixels row by row into one array of width × height ints, so whole images can be
     * compared.
     */
    private static int[] pixels(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return px;
    }

    @Test
    public void lunarCalenderOnKnownDates() {
        // Checks the first day of a lunar year, a late twelfth-month day that still carries the
        // old year's name, the first day of a leap month, and the fifteenth of the eighth month.
        LunarCalender newYear = new LunarCalender(2024, 2, 10);
        assertEquals("甲辰年", newYear.getChineseYear());
        assertEquals("正月", newYear.getChineseMonth());
        assertEquals("初一", newYear.getChineseDay());
        LunarCalender eve = new LunarCalender(2025, 1, 28);
        assertEquals("甲辰年", eve.getChineseYear());
        assertEquals("腊月廿九", eve.getChineseMonth() + eve.getChineseDay());
        LunarCalender leap = new LunarCalender(2023, 3, 22);
        assertEquals("癸卯年闰二月初一", leap.getChineseYear() + leap.getChineseMonth() + leap.getChineseDay());
        assertEquals("八月十五", new LunarCalender(2023, 9, 29).getChineseMonth() + new LunarCalender(2023, 9, 29).getChineseDay());
    }
}
