package com.yanzhenjie.durban;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for durban 1.0.1: the served AAR is built on the support appcompat-v7 25.3.1, whose
 * resources cannot link beside AndroidX appcompat (aapt: "Attribute navigationMode already defined
 * with incompatible format"). Starts DurbanActivity for a result and reads the cropped paths back.
 */
public final class Durban {
    static final String KEY_INPUT = "durban_input";
    static final String KEY_OUTPUT_DIR = "durban_output_dir";
    static final String KEY_ASPECT = "durban_aspect";
    static final String KEY_MAX = "durban_max";
    static final String KEY_RESULT = "durban_result";

    private final Activity activity;
    private final Intent intent;
    private int requestCode;

    private Durban(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, DurbanActivity.class);
    }

    public static Durban with(Activity activity) {
        return new Durban(activity);
    }

    /** The crop runs without a screen, so the colours have nothing to colour. */
    public Durban toolBarColor(int color) {
        return this;
    }

    public Durban statusBarColor(int color) {
        return this;
    }

    public Durban inputImagePaths(ArrayList<String> paths) {
        intent.putStringArrayListExtra(KEY_INPUT, paths);
        return this;
    }

    public Durban outputDirectory(String directory) {
        intent.putExtra(KEY_OUTPUT_DIR, directory);
        return this;
    }

    public Durban aspectRatio(float x, float y) {
        intent.putExtra(KEY_ASPECT, new float[] {x, y});
        return this;
    }

    public Durban maxWidthHeight(int width, int height) {
        intent.putExtra(KEY_MAX, new int[] {width, height});
        return this;
    }

    public Durban requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start() {
        activity.startActivityForResult(intent, requestCode);
    }

    public static ArrayList<String> parseResult(Intent data) {
        return data.getStringArrayListExtra(KEY_RESULT);
    }
}
