/*
 * Cuts a bitmap into a grid of equally sized pieces, each tagged with its row-major index.
 */
package com.ralraro.imageeditking.utils;

import android.graphics.Bitmap;

import com.ralraro.imageeditking.bean.ImagePiece;

import java.util.ArrayList;
import java.util.List;

/**
 * 把图片切成 vertical 行 x horizontal 列的块，按行从左到右编号
 */
public class ImageSplitter {

    public static List<ImagePiece> split(Bitmap bitmap, int vertical, int horizontal) {
        List<ImagePiece> pieces = new ArrayList<>(vertical * horizontal);
        // Integer division drops leftover pixels on the right and bottom. A 1000x700 bitmap in 3
        // rows and 3 columns gives 333x233 pieces and leaves out the last pixel column and row.
        // Zero rows or columns divide by zero, and a grid finer than the bitmap yields zero-size
        // pieces that createBitmap rejects.
        int pieceWidth = bitmap.getWidth() / horizontal;
        int pieceHeight = bitmap.getHeight() / vertical;
        for (int i = 0; i < vertical; i++) {
            for (int j = 0; j < horizontal; j++) {
                ImagePiece piece = new ImagePiece();
                // Row i, column j maps to i * horizontal + j, so the center piece of a 3x3 grid is
                // 4.
                piece.index = i * horizontal + j;
                piece.bitmap = Bitmap.createBitmap(bitmap, j * pieceWidth, i * pieceHeight, pieceWidth, pieceHeight);
                pieces.add(piece);
            }
        }
        return pieces;
    }
}
