/*
 * Unlike Matisse's picker, this one has no album list, preview or camera capture, and it reads its
 * settings from the static spec field, so onCreate throws a NullPointerException while spec is
 * null, that is, unless SelectionCreator.forResult has set it.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhihu.matisse.SelectionCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Matisse 0.5.x's picker screen (not served): a grid of the media store's images,
 * drawn by the configured ImageEngine. Taps select up to maxSelectable images (with one allowed, a
 * tap replaces the choice); the confirm button returns their Uris. Views are built in code.
 */
public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static SelectionCreator spec;

    private final List<Uri> images = new ArrayList<>();
    private final List<String> mimes = new ArrayList<>();
    private final ArrayList<Uri> selected = new ArrayList<>();
    private Button apply;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        // Set on every start, unlike Matisse, which restricts orientation only when one was asked
        // for; the field's default of 0 is SCREEN_ORIENTATION_LANDSCAPE.
        setRequestedOrientation(spec.orientation);
        queryImages();

        int width = getResources().getDisplayMetrics().widthPixels;
        int columns = Math.max(1, spec.gridExpectedSize > 0 ? width / spec.gridExpectedSize : 3);
        final int cell = width / columns;
        GridView grid = new GridView(this);
        grid.setNumColumns(columns);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout item = (FrameLayout) convertView;
                if (item == null) {
                    item = new FrameLayout(MatisseActivity.this);
                    item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                    ImageView image = new ImageView(MatisseActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    item.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    TextView check = new TextView(MatisseActivity.this);
                    check.setGravity(Gravity.CENTER);
                    check.setTextColor(Color.WHITE);
                    check.setBackgroundColor(0xFF1E8AE8);
                    item.addView(check, new FrameLayout.LayoutParams(cell / 4, cell / 4, Gravity.TOP | Gravity.END));
                }
                Uri uri = images.get(position);
                ImageView image = (ImageView) item.getChildAt(0);
                ColorDrawable placeholder = new ColorDrawable(Color.DKGRAY);
                int resize = (int) (cell * spec.thumbnailScale);
                if ("image/gif".equals(mimes.get(position))) {
                    spec.imageEngine.loadGifThumbnail(MatisseActivity.this, resize, placeholder, image, uri);
                } else {
                    spec.imageEngine.loadThumbnail(MatisseActivity.this, resize, placeholder, image, uri);
                }
                int index = selected.indexOf(uri);
                TextView check = (TextView) item.getChildAt(1);
                check.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
                check.setText(spec.countable ? String.valueOf(index + 1) : "✓");
                return item;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position)));

        apply = new Button(this);
        apply.setOnClickListener(v -> {
            // Only the Uri list is returned; Matisse also puts a path list under
            // extra_result_selection_path, so reading paths from this result gives null.
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selected));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(apply, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateApply();
    }

    private void queryImages() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String mime = cursor.getString(1);
                if (spec.mimeTypes.contains(mime)) {
                    images.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                    mimes.add(mime);
                }
            }
        }
    }

    private void toggle(Uri uri) {
        if (!selected.remove(uri)) {
            if (spec.maxSelectable == 1) {
                selected.clear();
            }
            if (selected.size() < spec.maxSelectable) {
                selected.add(uri);
            }
        }
        adapter.notifyDataSetChanged();
        updateApply();
    }

    private void updateApply() {
        apply.setText("使用(" + selected.size() + "/" + spec.maxSelectable + ")");
        apply.setEnabled(!selected.isEmpty());
    }
}
