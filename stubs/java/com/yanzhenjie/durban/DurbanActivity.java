package com.yanzhenjie.durban;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for durban 1.0.1's crop screen (see Durban for why): crops each input image to the
 * aspect ratio around its centre, scales it down to fit the maximum width and height, writes it
 * into the output directory and returns the written paths. No screen: it finishes at once.
 */
public class DurbanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        ArrayList<String> inputs = in.getStringArrayListExtra(Durban.KEY_INPUT);
        File dir = new File(in.getStringExtra(Durban.KEY_OUTPUT_DIR));
        float[] aspect = in.getFloatArrayExtra(Durban.KEY_ASPECT);
        int[] max = in.getIntArrayExtra(Durban.KEY_MAX);
        dir.mkdirs();
        ArrayList<String> outputs = new ArrayList<>();
        for (int i = 0; inputs != null && i < inputs.size(); i++) {
            Bitmap source = BitmapFactory.decodeFile(inputs.get(i));
            if (source == null) {
                continue;
            }
            int w = source.getWidth();
            int h = source.getHeight();
            // Unlike durban, whose crop screen lets the user move and size the crop frame, this
            // always keeps the largest centred box of the ratio: a 4000x3000 image at 1:1 keeps w
            // 3000, h 3000, taken from x 500.
            if (aspect != null && aspect[0] > 0 && aspect[1] > 0) {
                float ratio = aspect[0] / aspect[1];
                if (w > h * ratio) {
                    w = Math.max(1, Math.round(h * ratio));
                } else {
                    h = Math.max(1, Math.round(w / ratio));
                }
            }
            float scale = 1f;
            if (max != null && max[0] > 0 && max[1] > 0) {
                scale = Math.min(1f, Math.min((float) max[0] / w, (float) max[1] / h));
            }
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h, matrix, true);
            boolean png = cropped.hasAlpha();
            File file = new File(dir, "durban_" + System.currentTimeMillis() + "_" + i + (png ? ".png" : ".jpg"));
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
                outputs.add(file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(Durban.KEY_RESULT, outputs));
        finish();
    }
}
