/*
 * Builds a long image from picked photos: initData reads the list, and initView shows it in a
 * reorderable RecyclerView and mirrors the adapter's data as a column of LongImageView rows inside
 * a ScrollView. updateUi rebuilds that column from the adapter's data after each drop or removal,
 * so the adapter's list decides what is drawn. saveImg draws the column into one bitmap, writes it
 * on a worker thread and opens ImageSaveActivity with the path.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.LongImageAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.utils.BitmapUtilis;
import com.ralraro.imageeditking.utils.StringUtils;
import com.ralraro.imageeditking.widget.LongImageView;

import java.util.Collections;
import java.util.List;

/**
 * 拼长图: stacks the picked images ("data") at screen width, one LongImageView each. The list below
 * reorders (drag) and removes them; save writes the stack as one PNG.
 */
public class LongImageEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read once from the intent and handed to the adapter; later code reads
     * longImageAdapter.getData() instead.
     */
    List<VideoInfo> list;
    ScrollView scrollView;
    LinearLayout layContent;
    LongImageAdapter longImageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_image_edit;
    }

    @Override
    protected void initData() {
        // Unchecked cast: the extra must be a serializable List of VideoInfo.
        list = (List<VideoInfo>) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        scrollView = findViewById(R.id.scroll_view);
        layContent = findViewById(R.id.lay_content);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        longImageAdapter = new LongImageAdapter(mActivity);
        RecyclerView rvImg = findViewById(R.id.rv_img);
        rvImg.setLayoutManager(new LinearLayoutManager(mActivity));
        rvImg.setAdapter(longImageAdapter);
        longImageAdapter.setNewData(list);
        // A row is dragged by a long press or after a tap on its move handle; the stack follows
        // when the row is dropped.
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // Moves the item in the backing list first, e.g. dragging row 0 onto row 2 removes
                // it at 0 and inserts it at 2, turning [a, b, c] into [b, c, a]; notifyItemMoved
                // then animates the same step.
                longImageAdapter.getData().add(to.getAdapterPosition(), longImageAdapter.getData().remove(from.getAdapterPosition()));
                longImageAdapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // clearView runs when the drag ends, so the image column is rebuilt once per drop
                // rather than at every step.
                super.clearView(recyclerView, viewHolder);
                updateUi();
            }
        });
        itemTouchHelper.attachToRecyclerView(rvImg);
        longImageAdapter.setOnItemDragListener(new LongImageAdapter.OnItemDragListener() {
            @Override
            public void OnItemListener(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                // The adapter reports the handle tap with the row's view holder, which startDrag
                // needs.
                itemTouchHelper.startDrag(viewHolder);
            }
        });
        longImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing also rebuilds the column; tapping any other child scrolls to that
                // image's row, whose index matches the list position because updateUi adds rows in
                // list order.
                if (view.getId() == R.id.iv_remove) {
                    longImageAdapter.remove(position);
                    updateUi();
                } else {
                    scrollView.smoothScrollTo(0, layContent.getChildAt(position).getTop());
                }
            }
        });
        // LongImageView shows its image through its handler, so the rows are built once attached.
        layContent.post(new Runnable() {
            @Override
            public void run() {
                updateUi();
            }
        });
        // Registered once the views are set up; onDestroy unregisters it before calling super.
        registerReceiver(broadcastReceiver, new IntentFilter("tohome"));
    }

    @Override
    protected void getDatas() {
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else {
            saveImg();
        }
    }

    /**
     * One LongImageView per image, in the list's order.
     */
    private void updateUi() {
        // Every call throws away all rows and creates new views, so each image is loaded again
        // after any change.
        layContent.removeAllViews();
        for (VideoInfo videoInfo : longImageAdapter.getData()) {
            LongImageView longImageView = new LongImageView(mActivity);
            layContent.addView(longImageView);
            longImageView.updateUi(videoInfo.getPath());
        }
    }

    /**
     * Draws the whole stack, writes it like the other editors do and opens the save screen.
     */
    private void saveImg() {
        // Saving needs a login; the user is sent to LoginActivity and must tap save again
        // afterwards.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        if (longImageAdapter.getData().isEmpty()) {
            showToast("请添加图片");
            return;
        }
        showLoadingDialog("请稍后");
        // The bitmap is the full size of the column, not of the visible ScrollView, so the whole
        // stack is captured; drawing happens on the UI thread before the worker starts.
        final Bitmap bitmap = Bitmap.createBitmap(layContent.getWidth(), layContent.getHeight(), Bitmap.Config.ARGB_8888);
        layContent.draw(new Canvas(bitmap));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only the file write runs off the UI thread; the name is the current millis plus
                // five random characters and the suffix, so two saves rarely share a name.
                final String imgpath = BitmapUtilis.saveBitmap(System.currentTimeMillis() + StringUtils.getStringRandom(5) + "pintuwang.png", bitmap);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        // Scanning the new file lets the gallery list it.
                        MediaScannerConnection.scanFile(mActivity, new String[]{imgpath}, null, null);
                        Intent intent = new Intent(mActivity, ImageSaveActivity.class);
                        intent.putExtra("imgPath", imgpath);
                        // The save screen is opened for a result with request code 10005.
                        startActivityForResult(intent, 10005);
                    }
                });
            }
        }).start();
    }
}
