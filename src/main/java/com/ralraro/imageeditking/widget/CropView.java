package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Placeholder under FrameOverlayView in the photo-tool screens; the crop itself is taken from
 * the overlay's frame.
 */
public class CropView extends View {

    public CropView(Context context) {
        super(context);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
