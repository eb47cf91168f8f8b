/*
 * Hosts a media picker screen: an image-choosing fragment fills the content area, and the picked
 * items are shown in a horizontal strip with a running "n/max" tip. The cap and the routing mode
 * come from the launching intent in initData, and initView builds its tip text from that cap, so
 * initData must run first. The public addSelectedVideo appends items up to the cap, and tapping an
 * item's child view removes it and tells both fragments through deleteChoose. The next button
 * sends the selection to one of three editors or returns it as a result, and a "tohome" broadcast
 * closes the screen at any time.
 */
package com.ralraro.imageeditking.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.SelectedVideoAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.ui.fragment.ChooseImageFragment;
import com.ralraro.imageeditking.ui.fragment.ChooseVideoFragment;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.widget.ChooseVideoTablout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives child-view clicks from the selected-items adapter, which is how items get removed from
 * the strip.
 */
public class ChooseVideoActiviy extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tab_indicator)
    ChooseVideoTablout tabIndicator;

    @BindView(R.id.rv_selected)
    RecyclerView rvSelected;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Its data list is the current selection and is the single source for counts, the cap checks
     * and the payload sent onward.
     */
    SelectedVideoAdapter selectedVideoAdapter;

    private ChooseImageFragment imageFragment;

    /**
     * The fragment currently visible, and toFragment hides it when switching.
     */
    private Fragment oldFragment;
    LayoutBean layoutBean;
    /**
     * Upper bound on selected items, copied from the "count" extra, which defaults to 0 when
     * absent.
     */
    int maxSelectVideoSize;

    @Override
    protected void initData() {
        layoutBean = (LayoutBean) getIntent().getSerializableExtra("data");
        // Chooses the next-button route: 1 opens free edit, 2 opens long-image edit, 3 fetches a
        // template first, and any other value returns the selection to the caller.
        from = getIntent().getIntExtra("from", 0);
        count = getIntent().getIntExtra("count", 0);
        maxSelectVideoSize = count;

    }

    int from;
    int count;

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initView() {
        immersionBar.transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        tabIndicator.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("相册");

        imageFragment = new ChooseImageFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.contentContainer, imageFragment)
                .commit();
        // Records the first fragment as current so toFragment has something to hide later.
        oldFragment = imageFragment;
        // Starts the tip at zero selected, for example "(0/3)" when the count extra is 3.
        tvTip.setText("选择图片," + "最多支持" + maxSelectVideoSize + "项" + "（0/" + maxSelectVideoSize + "）");

        selectedVideoAdapter = new SelectedVideoAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelected.setLayoutManager(manager);
        rvSelected.setAdapter(selectedVideoAdapter);
        selectedVideoAdapter.setOnItemChildClickListener(this);
        // Preloads a single item into the strip when one has been set before this runs.
        if (videoInfo != null) {
            list.add(videoInfo);
            selectedVideoAdapter.setNewData(list);
        }

        registReciver();
    }

    /**
     * Backing list handed to the adapter only when an item is preloaded.
     */
    List<VideoInfo> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_video;
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.tv_right, R.id.lay_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_bottom:
                break;
            case R.id.tv_next:
                // An empty selection is rejected before any route runs, which also keeps the
                // get(0) log below from failing.
                if (selectedVideoAdapter.getData().size() < 1) {
                    showToast("请添加图片");
                    return;
                }
                if (selectedVideoAdapter.getData().size() > maxSelectVideoSize) {
                    showToast("超出最大数");
                    return;
                }
                if (from == 1) {
                    Intent intent = new Intent(mActivity, FreeEditActivity.class);
                    intent.putExtra("data", (Serializable) selectedVideoAdapter.getData());
                    intent.putExtra("Title", "自由拼");
                    startActivity(intent);
                } else if (from == 2) {
                    Intent intent = new Intent(mActivity, LongImageEditActivity.class);
                    intent.putExtra("data", (Serializable) selectedVideoAdapter.getData());
                    startActivity(intent);
                    // This route closes the picker right after launching the editor, while routes
                    // 1 and 3 leave it on the back stack.
                    finish();
                } else if (from == 3) {
                    showLoadingDialog("加载中...");
                    // The selection size is the second argument, and only the first template in a
                    // non-empty result is used. Empty results and failures just dismiss the dialog
                    // and leave the user here.
                    ApiManager.getInstance().getTemplateListCid(-1, selectedVideoAdapter.getData().size(), 0, new ResponeListener<List<LayoutBean>>() {
                        @Override
                        public void onSuccess(List<LayoutBean> data) {
                            hideLoadingDialog();
                            if (data.size() > 0) {
                                Intent intent = new Intent(mActivity, PosterEditActivity.class);
                                intent.putExtra("layoutBean", data.get(0));
                                intent.putExtra("data", (Serializable) selectedVideoAdapter.getData());
                                intent.putExtra("Title", "tite");
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onNoData(String msg) {
                            hideLoadingDialog();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            hideLoadingDialog();
                        }
                    });
                } else {
                    // Returns the selection to the caller with RESULT_OK.
                    Intent returnData = new Intent();
                    returnData.putExtra("data", (Serializable) selectedVideoAdapter.getData());
                    setResult(Activity.RESULT_OK, returnData);
                    finish();
                }
                // Runs after every branch, including those that called finish(), because finish()
                // does not stop this method.
                LogUtils.log("path:" + selectedVideoAdapter.getData().get(0).getPath());
                break;

            case R.id.tv_right:
                finish();
                break;
        }
    }

    VideoInfo videoInfo;
    /**
     * Selects which tip wording is shown: 0 for images, 1 for images/videos, 2 for videos.
     */
    int type;

    public void addSelectedVideo(VideoInfo info) {
        // With a cap of 3, a fourth add stops here with a toast, and the list is unchanged.
        if (selectedVideoAdapter.getData().size() >= maxSelectVideoSize) {
            showShortToast(type == 0 ? "图片数已达上限" : "视频数已达上限");
            return;
        }
        Log.e("rao", "VideoHeight:" + info.getVideoHeight() + "---VideoWidth:" + info.getVideoWidth());

            // Scaled size starts equal to the source size at a scale of 1.0.
            info.setScaleHeight(info.getVideoHeight());
            info.setScaleWidth(info.getVideoWidth());
            info.setScale(1.0f);

        info.setSelect(true);
        selectedVideoAdapter.addData(info);
        // Highlights the next button once at least one item exists; removal resets it only when
        // the list empties.
        tvNext.setTextColor(getResources().getColor(R.color.color_A3F903));
        if (type == 1) {
            tvTip.setText("选择图片/视频," + "最多支持" + maxSelectVideoSize + "项" + "（" + selectedVideoAdapter.getData().size() + "/" + maxSelectVideoSize + "）");
        } else if (type == 0) {
            tvTip.setText("选择图片," + "最多支持" + maxSelectVideoSize + "项（" + selectedVideoAdapter.getData().size() + "/" + maxSelectVideoSize + "）");

        } else if (type == 2)
            tvTip.setText("选择视频," + "最多支持" + maxSelectVideoSize + "项（" + selectedVideoAdapter.getData().size() + "/" + maxSelectVideoSize + "）");

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read before removal so the fragments can still be told which one was
        // dropped.
        VideoInfo info = (VideoInfo) (selectedVideoAdapter.getData().get(position));
        selectedVideoAdapter.remove(position);
        if (selectedVideoAdapter.getData().size() == 0)
            tvNext.setTextColor(getResources().getColor(R.color.color_white));
        if (type == 1) {
            tvTip.setText("选择图片/视频," + "最多支持" + maxSelectVideoSize + "项" + "（" + selectedVideoAdapter.getData().size() + "/" + maxSelectVideoSize + "）");
        } else if (type == 0) {
            tvTip.setText("选择图片," + "最多支持" + maxSelectVideoSize + "项（" + selectedVideoAdapter.getData().size() + "/" + maxSelectVideoSize + "）");

        } else if (type == 2)
            tvTip.setText("选择视频," + "最多支持" + maxSelectVideoSize + "项（" + selectedVideoAdapter.getData().size() + "/" + maxSelectVideoSize + "）");
        // Both fragments are notified if present, so whichever list holds the item clears its
        // check mark.
        if (videoFragment != null)
            videoFragment.deleteChoose(info);
        if (imageFragment != null)
            imageFragment.deleteChoose(info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever the request code, closes this screen as well.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    private ChooseVideoFragment videoFragment;

    private void toFragment(Fragment newFragment) {
        // Switching to the fragment already shown is a no-op, which avoids hiding it.
        if (newFragment == oldFragment)
            return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // New fragments are added and existing ones just shown, so fragment state survives
        // switches. commitAllowingStateLoss lets this run after state is saved, at the risk of
        // losing the change on restore.
        if (!newFragment.isAdded())
            transaction.hide(oldFragment).add(R.id.contentContainer, newFragment)
                    .commitAllowingStateLoss();
        else
            transaction.hide(oldFragment).show(newFragment)
                    .commitAllowingStateLoss();
        oldFragment = newFragment;
    }

    private void registReciver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("tohome");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the screen.
        registerReceiver(broadcastReceiver, filter);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("tohome")) {
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registReciver so the receiver does not outlive the activity.
        unregisterReceiver(broadcastReceiver);
    }
}
