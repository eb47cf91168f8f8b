/*
 * Shows a two-column staggered grid of collage templates and opens an editor for the one the user
 * picks. getDatas fetches remote LayoutBean templates into the shared list and then always appends
 * three locally built grid layouts with ids 600, 601 and 602. Grid taps and the three fixed layout
 * buttons go through a login check before any editor opens. On API level M and up, grid taps also
 * need write-storage permission, and granting it creates the working directories. A "tohome"
 * broadcast, registered in initView and unregistered in onDestroy, finishes the screen.
 */
package com.ralraro.imageeditking.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.Constans;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.SuperGridAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.TemplateVideoBean;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;

import java.util.ArrayList;
import java.util.List;

public class SuperGridActivity extends BaseActivity {
    /**
     * Filled in by SuperGridActivity_ViewBinding's constructor and set back to null by its unbind.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in initView; all three getDatas callbacks call setNewData on it, so it must exist
     * before any response arrives.
     */
    SuperGridAdapter superGridAdapter;
    /**
     * Backing list shared by the getDatas callbacks. Remote templates go in first and the three
     * local layouts are appended after them, so the local ones are always at the end. The same
     * list object is handed to the adapter, so grid positions index into it.
     */
    List<LayoutBean> list = new ArrayList<>();
    /**
     * Closes this screen when a "tohome" broadcast arrives; registReciver registers it and
     * onDestroy unregisters it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter holds only this action, and this check is the only thing that decides
            // whether the screen finishes.
            if (action.equals("tohome")) {
                finish();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supergrid;
    }

    @Override
    protected void initView() {
        // Black status bar with light icons, and content fitted to the system windows instead of
        // drawn under the bar.
        immersionBar.fitsSystemWindows(true).fullScreen(false).statusBarColor(R.color.color_black).statusBarDarkFont(false).init();
        superGridAdapter = new SuperGridAdapter(mActivity);
        // Two vertical columns; the staggered layout lets items of different heights pack without
        // row gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Stops the list from dispatching nested scroll events to its parent.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(superGridAdapter);
        // Users who are not logged in go to LoginActivity. Otherwise the tapped LayoutBean becomes
        // the "layoutBean" extra: ids 600 to 602 go to SuperGridEditActivity and any other id goes
        // to PosterEditActivity.
        superGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // The cast is needed because the listener receives the adapter as a raw type. The
                // position indexes the list given to setNewData.
                LayoutBean layoutBean = (LayoutBean) superGridAdapter.getData().get(position);
                // Runtime permission checks exist only from API 23 (M). Below that, the editor
                // opens directly with the same routing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int hasWritePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                        // When the permission is missing, this tap only makes the request (code 1)
                        // and opens nothing. The user has to tap again after granting.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        Intent intent = null;
                        // The range matches exactly the ids set by initData1, initData2 and
                        // initData3. For example, layoutId 601 opens SuperGridEditActivity, while
                        // 603 or 5 opens PosterEditActivity.
                        if (layoutBean.getLayoutId() >= 600 && layoutBean.getLayoutId() <= 602) {
                            intent = new Intent(mActivity, SuperGridEditActivity.class);
                        } else {
                            intent = new Intent(mActivity, PosterEditActivity.class);
                        }
                        // putExtra takes the bean through its Serializable or Parcelable overload,
                        // so LayoutBean has to implement one of them.
                        intent.putExtra("layoutBean", layoutBean);
                        startActivity(intent);
                    }
                } else {
                    // Same routing as the branch above, for pre-M devices where no runtime check
                    // is needed.
                    Intent intent = null;
                    if (layoutBean.getLayoutId() >= 600 && layoutBean.getLayoutId() <= 602) {
                        intent = new Intent(mActivity, SuperGridEditActivity.class);
                    } else {
                        intent = new Intent(mActivity, PosterEditActivity.class);
                    }
                    intent.putExtra("layoutBean", layoutBean);
                    startActivity(intent);
                }

            }
        });
        // Paired with the unregisterReceiver call in onDestroy. The two must stay balanced,
        // because unregistering a receiver that was never registered throws.
        registReciver();
    }

    /**
     * Nothing to prepare here; all data loading happens in getDatas.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void getDatas() {
        // Each of the three callbacks below hides this dialog as its first step, whatever the
        // outcome.
        showLoadingDialog("加载中...");
        // Every outcome ends the same way: the three local layouts are appended and the list is
        // pushed to the adapter. So the grid is never empty once a callback runs.
        ApiManager.getInstance().getTemplateListCid(9, 1, 100, 0, new ResponeListener<List<LayoutBean>>() {
            @Override
            public void onSuccess(List<LayoutBean> layoutBeanList) {
                hideLoadingDialog();
                // A null or empty response adds nothing, and the local layouts still follow.
                if (layoutBeanList != null && layoutBeanList.size() > 0) {
                    list.addAll(layoutBeanList);
                }
                // Each call builds new LayoutBean objects, placed after any remote items.
                list.add(initData1());
                list.add(initData2());
                list.add(initData3());
                superGridAdapter.setNewData(list);
            }

            @Override
            public void onNoData(String reason) {
                // With no remote data, the grid shows only the three local layouts.
                hideLoadingDialog();
                list.add(initData1());
                list.add(initData2());
                list.add(initData3());
                superGridAdapter.setNewData(list);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The code and msg are not shown to the user; the grid falls back to the local
                // layouts.
                hideLoadingDialog();
                list.add(initData1());
                list.add(initData2());
                list.add(initData3());
                superGridAdapter.setNewData(list);
            }
        });
    }

    /**
     * Each layout button opens SuperGridEditActivity with a freshly built local layout after the
     * login check. This path makes no storage-permission check.
     */
    @OnClick({R.id.tv_back, R.id.iv_layout1, R.id.iv_layout2, R.id.iv_layout3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_layout1:
                // Same login gate as a grid tap; the return keeps any editor from opening.
                if (!UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent1 = new Intent(mActivity, SuperGridEditActivity.class);
                // Builds a new LayoutBean with id 600 instead of reusing the instance held in the
                // list.
                intent1.putExtra("layoutBean", initData1());
                startActivity(intent1);
                break;
            case R.id.iv_layout2:
                if (!UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent2 = new Intent(mActivity, SuperGridEditActivity.class);
                // Same as iv_layout1, but with the layout whose id is 601.
                intent2.putExtra("layoutBean", initData2());
                startActivity(intent2);
                break;
            case R.id.iv_layout3:
                if (!UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent3 = new Intent(mActivity, SuperGridEditActivity.class);
                // Same as iv_layout1, but with the layout whose id is 602.
                intent3.putExtra("layoutBean", initData3());
                startActivity(intent3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initView through registReciver.
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Registers only for the "tohome" action.
     */
    private void registReciver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("tohome");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Builds local layout 600: a 330 by 330 canvas with background and mask drawables and eleven
     * TemplateVideoBean slots. Each slot carries its own drawable, width, height, top and left
     * margins, plus a float value for each margin.
     */
    private LayoutBean initData1() {
        LayoutBean layoutBean = new LayoutBean();
        layoutBean.setLayoutId(600);
        layoutBean.setWidth(330);
        layoutBean.setHeight(330);
        layoutBean.setLocalBg(R.drawable.supergrid_bg01);
        layoutBean.setMaskBgId(R.drawable.super_grid_img1);
        // The order of the adds is the list order the editor receives, not the drawable numbering.
        List<TemplateVideoBean> videoBeanList = new ArrayList<>();
        TemplateVideoBean videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout_01);
        videoBean.setWidth(102);
        videoBean.setHeight(120);
        videoBean.setTopMargin(34);
        videoBean.setTopMarginFloat(0);
        videoBean.setLeftMargin(15);
        videoBean.setLeftMarginFloat(2);
        videoBeanList.add(videoBean);
        TemplateVideoBean videoBean2 = new TemplateVideoBean();
        videoBean2.setLocalBgResourse(R.drawable.super_grid_layout_02);
        videoBean2.setWidth(136);
        videoBean2.setHeight(114);
        videoBean2.setTopMargin(43);
        videoBean2.setTopMarginFloat(1);
        videoBean2.setLeftMargin(75);
        videoBean2.setLeftMarginFloat(1);
        videoBeanList.add(videoBean2);
        TemplateVideoBean videoBean3 = new TemplateVideoBean();
        videoBean3.setLocalBgResourse(R.drawable.super_grid_layout_03);
        videoBean3.setWidth(149);
        videoBean3.setHeight(59);
        videoBean3.setTopMargin(28);
        videoBean3.setTopMarginFloat(0);
        videoBean3.setLeftMargin(172);
        videoBean3.setLeftMarginFloat(2);
        videoBeanList.add(videoBean3);
        TemplateVideoBean videoBean4 = new TemplateVideoBean();
        videoBean4.setLocalBgResourse(R.drawable.super_grid_layout_04);
        videoBean4.setWidth(62);
        videoBean4.setHeight(79);
        videoBean4.setTopMargin(85);
        videoBean4.setTopMarginFloat(1);
        videoBean4.setLeftMargin(3);
        videoBean4.setLeftMarginFloat(1);
        videoBeanList.add(videoBean4);
        TemplateVideoBean videoBean6 = new TemplateVideoBean();
        videoBean6.setLocalBgResourse(R.drawable.super_grid_layout_06);
        videoBean6.setWidth(73);
        videoBean6.setHeight(93);
        videoBean6.setTopMargin(89);
        videoBean6.setTopMarginFloat(0);
        videoBean6.setLeftMargin(254);
        videoBean6.setLeftMarginFloat(0);
        videoBeanList.add(videoBean6);
        TemplateVideoBean videoBean7 = new TemplateVideoBean();
        videoBean7.setLocalBgResourse(R.drawable.super_grid_layout_07);
        videoBean7.setWidth(80);
        videoBean7.setHeight(93);
        videoBean7.setTopMargin(163);
        videoBean7.setTopMarginFloat(1);
        videoBean7.setLeftMargin(17);
        videoBean7.setLeftMarginFloat(2);
        videoBeanList.add(videoBean7);
        TemplateVideoBean videoBean8 = new TemplateVideoBean();
        videoBean8.setLocalBgResourse(R.drawable.super_grid_layout_08);
        videoBean8.setWidth(105);
        videoBean8.setHeight(105);
        videoBean8.setTopMargin(151);
        videoBean8.setTopMarginFloat(0);
        videoBean8.setLeftMargin(104);
        videoBean8.setLeftMarginFloat(0);
        videoBeanList.add(videoBean8);
        TemplateVideoBean videoBean9 = new TemplateVideoBean();
        videoBean9.setLocalBgResourse(R.drawable.super_grid_layout_09);
        videoBean9.setWidth(128);
        videoBean9.setHeight(129);
        videoBean9.setTopMargin(100);
        videoBean9.setTopMarginFloat(0);
        videoBean9.setLeftMargin(171);
        videoBean9.setLeftMarginFloat(0);
        videoBeanList.add(videoBean9);
        TemplateVideoBean videoBean10 = new TemplateVideoBean();
        videoBean10.setLocalBgResourse(R.drawable.super_grid_layout_10);
        videoBean10.setWidth(59);
        videoBean10.setHeight(74);
        videoBean10.setTopMargin(231);
        videoBean10.setTopMarginFloat(1);
        videoBean10.setLeftMargin(106);
        videoBean10.setLeftMarginFloat(2);
        videoBeanList.add(videoBean10);
        TemplateVideoBean videoBean11 = new TemplateVideoBean();
        videoBean11.setLocalBgResourse(R.drawable.super_grid_layout_11);
        videoBean11.setWidth(96);
        videoBean11.setHeight(74);
        videoBean11.setTopMargin(231);
        videoBean11.setTopMarginFloat(2);
        videoBean11.setLeftMargin(171);
        videoBean11.setLeftMarginFloat(0);
        videoBeanList.add(videoBean11);
        // The slot with drawable super_grid_layout_05 is added last, so it sits at index 10, after
        // the one using drawable 11.
        TemplateVideoBean videoBean5 = new TemplateVideoBean();
        videoBean5.setLocalBgResourse(R.drawable.super_grid_layout_05);
        videoBean5.setWidth(77);
        videoBean5.setHeight(59);
        videoBean5.setTopMargin(80);
        videoBean5.setTopMarginFloat(1);
        videoBean5.setLeftMargin(171);
        videoBean5.setLeftMarginFloat(2);
        videoBeanList.add(videoBean5);
        layoutBean.setTemplateVideoBeanList(videoBeanList);
        return layoutBean;
    }

    /**
     * Builds local layout 601: a 330 by 330 canvas with its own background and mask and nine
     * slots, built the same way as in initData1.
     */
    private LayoutBean initData2() {
        LayoutBean layoutBean = new LayoutBean();
        layoutBean.setLayoutId(601);
        layoutBean.setWidth(330);
        layoutBean.setHeight(330);
        layoutBean.setLocalBg(R.drawable.supergrid_bg02);
        layoutBean.setMaskBgId(R.drawable.super_grid_img2);
        List<TemplateVideoBean> videoBeanList = new ArrayList<>();
        TemplateVideoBean videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout2_01);
        videoBean.setWidth(40);
        videoBean.setHeight(56);
        videoBean.setTopMargin(80);
        videoBean.setTopMarginFloat(1);
        videoBean.setLeftMargin(11);
        videoBean.setLeftMarginFloat(0);
        videoBeanList.add(videoBean);
        TemplateVideoBean videoBean3 = new TemplateVideoBean();
        videoBean3.setLocalBgResourse(R.drawable.super_grid_layout2_03);
        videoBean3.setWidth(60);
        videoBean3.setHeight(43);
        videoBean3.setTopMargin(60);
        videoBean3.setTopMarginFloat(0);
        videoBean3.setLeftMargin(117);
        videoBean3.setLeftMarginFloat(1);
        videoBeanList.add(videoBean3);
        TemplateVideoBean videoBean4 = new TemplateVideoBean();
        videoBean4.setLocalBgResourse(R.drawable.super_grid_layout2_04);
        videoBean4.setWidth(83);
        videoBean4.setHeight(70);
        videoBean4.setTopMargin(42);
        videoBean4.setTopMarginFloat(2);
        videoBean4.setLeftMargin(184);
        videoBean4.setLeftMarginFloat(2);
        videoBeanList.add(videoBean4);
        // The slot using drawable super_grid_layout2_02 is added fourth, after the slots for
        // drawables 03 and 04.
        TemplateVideoBean videoBean2 = new TemplateVideoBean();
        videoBean2.setLocalBgResourse(R.drawable.super_grid_layout2_02);
        videoBean2.setWidth(43);
        videoBean2.setHeight(61);
        videoBean2.setTopMargin(36);
        videoBean2.setTopMarginFloat(1);
        videoBean2.setLeftMargin(64);
        videoBean2.setLeftMarginFloat(1);
        videoBeanList.add(videoBean2);
        TemplateVideoBean videoBean5 = new TemplateVideoBean();
        videoBean5.setLocalBgResourse(R.drawable.super_grid_layout2_05);
        videoBean5.setWidth(40);
        videoBean5.setHeight(56);
        videoBean5.setTopMargin(96);
        videoBean5.setTopMarginFloat(2);
        videoBean5.setLeftMargin(274);
        videoBean5.setLeftMarginFloat(2);
        videoBeanList.add(videoBean5);
        TemplateVideoBean videoBean6 = new TemplateVideoBean();
        videoBean6.setLocalBgResourse(R.drawable.super_grid_layout2_06);
        videoBean6.setWidth(70);
        videoBean6.setHeight(70);
        videoBean6.setTopMargin(116);
        videoBean6.setTopMarginFloat(0);
        videoBean6.setLeftMargin(56);
        videoBean6.setLeftMarginFloat(0);
        videoBeanList.add(videoBean6);
        TemplateVideoBean videoBean7 = new TemplateVideoBean();
        videoBean7.setLocalBgResourse(R.drawable.super_grid_layout2_07);
        videoBean7.setWidth(60);
        videoBean7.setHeight(43);
        videoBean7.setTopMargin(196);
        videoBean7.setTopMarginFloat(2);
        videoBean7.setLeftMargin(68);
        videoBean7.setLeftMarginFloat(0);
        videoBeanList.add(videoBean7);
        TemplateVideoBean videoBean8 = new TemplateVideoBean();
        videoBean8.setLocalBgResourse(R.drawable.super_grid_layout2_08);
        videoBean8.setWidth(70);
        videoBean8.setHeight(60);
        videoBean8.setTopMargin(171);
        videoBean8.setTopMarginFloat(0);
        videoBean8.setLeftMargin(137);
        videoBean8.setLeftMarginFloat(2);
        videoBeanList.add(videoBean8);
        TemplateVideoBean videoBean9 = new TemplateVideoBean();
        videoBean9.setLocalBgResourse(R.drawable.super_grid_layout2_09);
        videoBean9.setWidth(53);
        videoBean9.setHeight(60);
        videoBean9.setTopMargin(184);
        videoBean9.setTopMarginFloat(0);
        videoBean9.setLeftMargin(211);
        videoBean9.setLeftMarginFloat(1);
        videoBeanList.add(videoBean9);
        layoutBean.setTemplateVideoBeanList(videoBeanList);
        return layoutBean;
    }

    /**
     * Builds local layout 602: ten slots that all use drawable super_grid_layout3_01 at 79 by 91.
     * They differ only in their margins and float values.
     */
    private LayoutBean initData3() {
        LayoutBean layoutBean = new LayoutBean();
        layoutBean.setLayoutId(602);
        layoutBean.setWidth(330);
        layoutBean.setHeight(330);
        layoutBean.setLocalBg(R.drawable.supergrid_bg03);
        layoutBean.setMaskBgId(R.drawable.super_grid_img3);
        List<TemplateVideoBean> videoBeanList = new ArrayList<>();
        // Top row at top margin 50, with left margins 45, 125 and 205, each 80 apart.
        TemplateVideoBean videoBean = new TemplateVideoBean();
        videoBean.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean.setWidth(79);
        videoBean.setHeight(91);
        videoBean.setTopMargin(50);
        videoBean.setTopMarginFloat(0);
        videoBean.setLeftMargin(45);
        videoBean.setLeftMarginFloat(0);
        videoBeanList.add(videoBean);
        TemplateVideoBean videoBean2 = new TemplateVideoBean();
        videoBean2.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean2.setWidth(79);
        videoBean2.setHeight(91);
        videoBean2.setTopMargin(50);
        videoBean2.setTopMarginFloat(0);
        videoBean2.setLeftMargin(125);
        videoBean2.setLeftMarginFloat(1);
        videoBeanList.add(videoBean2);
        TemplateVideoBean videoBean3 = new TemplateVideoBean();
        videoBean3.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean3.setWidth(79);
        videoBean3.setHeight(91);
        videoBean3.setTopMargin(50);
        videoBean3.setTopMarginFloat(0);
        videoBean3.setLeftMargin(205);
        videoBean3.setLeftMarginFloat(2);
        videoBeanList.add(videoBean3);
        // Bottom row at top margin 189, repeating the top row's left margins.
        TemplateVideoBean videoBean4 = new TemplateVideoBean();
        videoBean4.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean4.setWidth(79);
        videoBean4.setHeight(91);
        videoBean4.setTopMargin(189);
        videoBean4.setTopMarginFloat(0);
        videoBean4.setLeftMargin(45);
        videoBean4.setLeftMarginFloat(0);
        videoBeanList.add(videoBean4);
        TemplateVideoBean videoBean5 = new TemplateVideoBean();
        videoBean5.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean5.setWidth(79);
        videoBean5.setHeight(91);
        videoBean5.setTopMargin(189);
        videoBean5.setTopMarginFloat(0);
        videoBean5.setLeftMargin(125);
        videoBean5.setLeftMarginFloat(1);
        videoBeanList.add(videoBean5);
        TemplateVideoBean videoBean6 = new TemplateVideoBean();
        videoBean6.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean6.setWidth(79);
        videoBean6.setHeight(91);
        videoBean6.setTopMargin(189);
        videoBean6.setTopMarginFloat(0);
        videoBean6.setLeftMargin(205);
        videoBean6.setLeftMarginFloat(2);
        videoBeanList.add(videoBean6);
        // Middle row at top margin 119 holds four slots at left margins 5, 85, 165 and 246. The
        // first three are 80 apart and the last gap is 81.
        TemplateVideoBean videoBean7 = new TemplateVideoBean();
        videoBean7.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean7.setWidth(79);
        videoBean7.setHeight(91);
        videoBean7.setTopMargin(119);
        videoBean7.setTopMarginFloat(1);
        videoBean7.setLeftMargin(5);
        videoBean7.setLeftMarginFloat(0);
        videoBeanList.add(videoBean7);
        TemplateVideoBean videoBean8 = new TemplateVideoBean();
        videoBean8.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean8.setWidth(79);
        videoBean8.setHeight(91);
        videoBean8.setTopMargin(119);
        videoBean8.setTopMarginFloat(1);
        videoBean8.setLeftMargin(85);
        videoBean8.setLeftMarginFloat(1);
        videoBeanList.add(videoBean8);
        TemplateVideoBean videoBean9 = new TemplateVideoBean();
        videoBean9.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean9.setWidth(79);
        videoBean9.setHeight(91);
        videoBean9.setTopMargin(119);
        videoBean9.setTopMarginFloat(1);
        videoBean9.setLeftMargin(165);
        videoBean9.setLeftMarginFloat(2);
        videoBeanList.add(videoBean9);
        TemplateVideoBean videoBean10 = new TemplateVideoBean();
        videoBean10.setLocalBgResourse(R.drawable.super_grid_layout3_01);
        videoBean10.setWidth(79);
        videoBean10.setHeight(91);
        videoBean10.setTopMargin(119);
        videoBean10.setTopMarginFloat(1);
        videoBean10.setLeftMargin(246);
        videoBean10.setLeftMarginFloat(0);
        videoBeanList.add(videoBean10);
        layoutBean.setTemplateVideoBeanList(videoBeanList);
        return layoutBean;
    }
    /**
     * 校验是否获取权限
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // Returns false at the first denied result. An empty array returns true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The requestCode is not checked; code 1 from the grid click is the only request made
        // here. If no result is denied, the directories are created.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (hasAllPermissionsGranted(grantResults)) {
            //创建路径
            createRootFilePath();
        }
    }

    private void createRootFilePath() {
        // createOrExistsDir leaves existing directories alone, so repeated grants do no harm. The
        // root path is created first.
        FileUtils.createOrExistsDir(Constans.ROOT_PATH);
        FileUtils.createOrExistsDir(Constans.PATH_MUSIC_FILE);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEOFILE);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEOFILE_MY);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEO_EDIT);
    }

}
