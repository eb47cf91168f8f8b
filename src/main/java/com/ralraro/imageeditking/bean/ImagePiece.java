/*
 * Pairs a piece index with its bitmap, as public fields starting at 0 and null.
 */
package com.ralraro.imageeditking.bean;

import android.graphics.Bitmap;

/**
 * 获取聚合拼图的时候需要 区块控件
 */
public  class ImagePiece {
    public ImagePiece() {
        index = 0;
        bitmap = null;
    }

    public int index;
    public Bitmap bitmap;
}
