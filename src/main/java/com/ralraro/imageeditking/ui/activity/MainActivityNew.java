/*
 * Home screen of the image editor: it shows a banner carousel, a horizontal category strip and a
 * two-column grid of templates, and sends taps to editor, picker and tool screens. getDatas starts
 * every server load and needs the adapters, banner and ad loader that initView creates. posterList
 * keeps the full template list from the last fetch, and mList backs the grid. Which template
 * request runs, and whether ads and the upgrade check fire, depends on per-day counters kept in
 * SPUtil under keys that end with the yyyyMMdd date. Storage requests made from the click handler
 * show a tip dialog, which onRequestPermissionsResult dismisses.
 */
package com.ralraro.imageeditking.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.ralraro.imageeditking.Constans;
import com.ralraro.imageeditking.MyApplication;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.ad.TTAdManagerHolder;
import com.ralraro.imageeditking.adapter.HotLayoutAdapter;
import com.ralraro.imageeditking.adapter.PosterSortAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.AdBootBean;
import com.ralraro.imageeditking.bean.BannerBean;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.PosterSortBean;
import com.ralraro.imageeditking.bean.UpgradeBean;
import com.ralraro.imageeditking.bean.UserInfo;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.bugly.UpgradeActivity;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.utils.AppUtils;
import com.ralraro.imageeditking.utils.DateUtils;
import com.ralraro.imageeditking.utils.Glide4Engine;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.utils.PageJumpPresenter;
import com.ralraro.imageeditking.utils.SPUtil;
import com.ralraro.imageeditking.utils.TimeUtils;
import com.ralraro.imageeditking.widget.dialog.AdDialog;
import com.ralraro.imageeditking.widget.dialog.CSJAdDialog;
import com.ralraro.imageeditking.widget.dialog.PermissionTipDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Both EasyPermissions callbacks near the end are empty; what this activity does with permission
 * results is done in onRequestPermissionsResult.
 */
public class MainActivityNew extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.bgaBanner)
    BGABanner bgaBanner;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nav_view)
    NestedScrollView nestedScrollView;

    HotLayoutAdapter hotLayoutAdapter;
    /**
     * Backs the hot-template grid. getHotDatas replaces this reference with the fetched list or an
     * 80-item subList of it, while pull-to-refresh and getRefreshDatas change it in place.
     */
    List<LayoutBean> mList = new ArrayList<>();
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    /**
     * onDestroy clears every callback and message queued on this handler, so none runs after the
     * activity is gone.
     */
    Handler mHandler = new Handler();

    PosterSortAdapter posterSortAdapter;
    @BindView(R.id.swr_laout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Full template list from the most recent successful fetch, before the 80-item cut.
     * jumpToSearch filters it by label, so search sees nothing until a fetch succeeds.
     */
    List<LayoutBean> posterList = new ArrayList<>();

    /**
     * Both storage permissions, checked and requested together by hasPermissions.
     */
    private String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_new;
    }

    @Override
    protected void initData() {

    }

    /**
     * Wires the views once: status bar, both lists with their click routing, pull-to-refresh,
     * banner and the ad loader.
     */
    @Override
    protected void initView() {
        // Status bar from BaseActivity: content is laid out below it, with a light background
        // color and dark icons.
        immersionBar
                .fitsSystemWindows(true)
                .fullScreen(false)
                .statusBarColor(R.color.color_F6F5FA)
                .statusBarDarkFont(true)
                .init();
        hotLayoutAdapter = new HotLayoutAdapter(mActivity, mList);
        // Two vertical columns. A staggered grid packs cards of different heights without leaving
        // row gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // The grid sits inside the NestedScrollView, so it does not take part in nested scrolling
        // and lets the outer view scroll.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(hotLayoutAdapter);
        hotLayoutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data, which is mList after setNewData. The bean
                // travels as an intent extra, so LayoutBean has to be Serializable or Parcelable.
                LayoutBean bean = (LayoutBean) hotLayoutAdapter.getData().get(position);
                Intent intent = new Intent(mActivity, PosterEditActivity.class);
                intent.putExtra("layoutBean", bean);
                startActivity(intent);

                // Every home entry point logs the same on_main event id, and the label tells them
                // apart.
                MobclickAgent.onEvent(mActivity, "on_main", "热门模板区域");

            }
        });

        posterSortAdapter = new PosterSortAdapter(mActivity);
        rvSort.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSort.setNestedScrollingEnabled(false);
        rvSort.setAdapter(posterSortAdapter);
        posterSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PosterSortBean bean = (PosterSortBean) adapter.getData().get(position);
                // Type 9 opens the photo wall screen. Every other type opens PosterActivity
                // filtered by that type, including the -1 entry that getSorts puts first.
                if (bean.getType() != 9) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bean.getName());
                    // The type is passed as a string, so type 3 becomes "3" under the type key.
                    bundle.putString("type", bean.getType() + "");
                    LogUtils.log("cid tppe" + bean.getType());
                    PageJumpPresenter.junmp(mActivity, PosterActivity.class, bundle, false);
                    MobclickAgent.onEvent(mActivity, "sort_click", bean.getName());
                } else {
                    startActivity(new Intent(mActivity, SuperGridActivity.class));
                    MobclickAgent.onEvent(mActivity, "sort_click", "照片墙");
                }

            }
        });
        // Pull-to-refresh clears the grid and refills it with the new batch, whereas
        // getRefreshDatas appends.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                ApiManager.getInstance().refreshTemplate(80, -1, 1, new ResponeListener<List<LayoutBean>>() {
                    @Override
                    public void onSuccess(List<LayoutBean> posterList) {
                        LogUtils.i("getTemplateList--" + posterList.size());
                        // The spinner is stopped in each of the three callbacks, so the indicator
                        // does not stay on after a failure or an empty answer.
                        mSwipeRefreshLayout.setRefreshing(false);

                        // posterList is replaced as well, so search uses the refreshed batch.
                        MainActivityNew.this.posterList = posterList;
                        mList.clear();
                        // positionAd goes back to its starting value of 3 along with the list
                        // contents.
                        positionAd = 3;

                        mList.addAll(posterList);

                        // setNewData receives mList itself, which was just cleared and refilled in
                        // place.
                        hotLayoutAdapter.setNewData(mList);

                    }

                    @Override
                    public void onNoData(String message) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });

            }
        });
        bgaBanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                // model is an element of the list passed to setData in setBanner, so it is always
                // a BannerBean.
                BannerBean homeBannerBean = (BannerBean) model;
                // Each banner item view is cast to ImageView before Glide loads the image URL into
                // it.
                ImageView i = (ImageView) view;
                Glide.with(mActivity)
                        .load(homeBannerBean.getImgUrl())
                        .into(i);
            }

        });
        // Banner taps open the editor for the linked template.
        bgaBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                LogUtils.i("首页轮播图点击了.." +position);
                BannerBean bean = (BannerBean) model;
                // Banner items without a template DTO only log and record the analytics event; the
                // tap opens nothing.
                if (bean.getPosterTemplateDTO() != null) {
                    Intent intent = new Intent(mActivity, PosterEditActivity.class);
                    intent.putExtra("layoutBean", bean.getPosterTemplateDTO());
                    startActivity(intent);
                }
                MobclickAgent.onEvent(mActivity, "on_main", "轮播图");
            }
        });
        // Built here with the application context. loadDialogAd and loadInteractionAd both call
        // through this field, so they need initView to have run first.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        recyclerview.setNestedScrollingEnabled(false);
        rvSort.setNestedScrollingEnabled(false);
        mSwipeRefreshLayout.setNestedScrollingEnabled(false);

    }

    /**
     * Starts every home-screen load: profile, banner, categories, templates, dialog ad and the
     * daily upgrade check.
     */
    @Override
    protected void getDatas() {
        // Restores the saved session first, so isLogin reflects it before the profile request is
        // decided.
        UserManager.getInstance().localLogin();
        if (UserManager.getInstance().isLogin()) {
            ApiManager.getInstance().getConsumerInfo(new ResponeListener<UserInfo>() {
                @Override
                public void onSuccess(UserInfo data) {
                    LogUtils.log("22vip" + data.getIsVip());
                    // Checks login again because the user may have logged out while the request
                    // was in flight, and a late response must not log them back in.
                    if (!UserManager.getInstance().isLogin()) {
                        return;
                    }
                    UserManager.getInstance().loginSucc(data);
                    LogUtils.log("vip" + UserManager.getInstance().getUserInfo().getIsVip());
                }

                @Override
                public void onFailure(int code, String message) {

                }

                @Override
                public void onNoData(String message) {

                }
            });
        }
        // The template fetch chosen below hides this dialog in each of its callbacks. The banner
        // and category requests never touch it.
        showLoadingDialog("加载中...");
        initBanner();
        getSorts();
        // 当天首次进入取热门模板，之后取刷新模板
        String dateStr = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        LogUtils.log("dateStr"+dateStr);
        // The key is templatelist followed by today's yyyyMMdd date, so each calendar day starts
        // with a counter of 0.
        int count = (int) SPUtil.get(mActivity,"templatelist"+dateStr,0);
        // Count 0, the first entry of the day, takes the hot list and stores 1. Any later entry
        // that day reads 1 and takes the refresh list. This code never raises the counter above 1.
        if (count >= 1){
            getRefreshDatas();
        }else {
            getHotDatas();
            SPUtil.put(mActivity,"templatelist"+dateStr,count+1);
        }
        // The dialog ad applies its own switch, VIP and once-per-day checks.
        loadDialogAd();
        String date = String.valueOf(SPUtil.get(MyApplication.context, "date", ""));
        // The upgrade check runs when no date is stored or when DateUtils.checktime returns true
        // for the stored date and today. Today is stored before the request is sent, so a failed
        // request does not repeat until the check passes again.
        if (TextUtils.isEmpty(date) || DateUtils.checktime(date, TimeUtils.getCurTimeString(TimeUtils.EN_YYYY_MM_DD_SDF))) {
            SPUtil.put(MyApplication.context , "date", TimeUtils.getCurTimeString(TimeUtils.EN_YYYY_MM_DD_SDF));
            getBugly();
        }


    }

    /**
     * Null lists, empty lists and failures all leave the banner untouched.
     */
    private void initBanner() {


        ApiManager.getInstance().getHomeBanner(new ResponeListener<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> list) {
                LogUtils.i("getTemplateList--" + list);
                if (list != null && list.size() > 0) {
                    setBanner(list);
                }

            }

            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onNoData(String message) {

            }
        });


    }


    /**
     * With a single item, auto-play is turned off so the banner does not cycle to itself. With
     * more items it keeps whatever auto-play setting it already had.
     */
    private void setBanner(List<BannerBean> list) {
        if (list.size() == 1) {
            bgaBanner.setAutoPlayAble(false);
        }
        // The null second argument means the items carry no tip texts.
        bgaBanner.setData(list, null);
    }


    /**
     * Linear scan over posterList that keeps entries whose label equals the argument, in their
     * original order. For example, label 0 over [A(0), B(2), C(0)] gives [A, C]. It also hides the
     * loading dialog.
     */
    private List<LayoutBean> getSortList(int label) {
        List<LayoutBean> layoutBeans = new ArrayList<>();
        for (int i = 0; i < posterList.size(); i++) {
            LayoutBean layoutBean = posterList.get(i);
            if (layoutBean.getLabel() == label) {
                layoutBeans.add(layoutBean);
            }
        }
        hideLoadingDialog();

        return layoutBeans;
    }


    /**
     * On success it puts a synthetic 热门 entry of type -1 at index 0, so the strip starts with it.
     * list.add needs the returned list to be modifiable. Failures leave the strip empty.
     */
    private void getSorts() {
        ApiManager.getInstance().getPosterSortList(new ResponeListener<List<PosterSortBean>>() {
            @Override
            public void onSuccess(List<PosterSortBean> list) {
                PosterSortBean posterSortBean = new PosterSortBean();
                posterSortBean.setName("热门");
                posterSortBean.setType(-1);
                list.add(0,posterSortBean);
                posterSortAdapter.setNewData(list);
            }

            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onNoData(String message) {

            }
        });
    }

    /**
     * Single click handler for the home entries. The four photo-picking entries share one guard:
     * on Android 6.0 and above without write-storage permission, they request it with code 1 and
     * show the tip dialog instead of opening the picker, so after granting the user taps again.
     */
    @OnClick({R.id.tv_mine, R.id.tv_multiplePuzzle, R.id.tv_9puzzle, R.id.tv_long,
            R.id.tv_free, R.id.tv_add, R.id.tv_watermark, R.id.tv_more, R.id.tv_hot_rank,
            R.id.iv_search,R.id.fl_imgRepair,R.id.fl_imgColor,R.id.tv_poster})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_mine:

                PageJumpPresenter.junmp(mActivity, MineActivity.class, false);
                MobclickAgent.onEvent(mActivity, "on_main", "个人中心");
                break;
            case R.id.iv_search:
                jumpToSearch();
                MobclickAgent.onEvent(mActivity, "on_main", "搜索");
                break;
            case R.id.fl_imgRepair:
                startActivity(new Intent(this,ImgRepairActivity.class));
                MobclickAgent.onEvent(mActivity, "on_main", "老照片修复");
                break;
            case R.id.fl_imgColor:
                startActivity(new Intent(this,ImgDyeActivity.class));
                MobclickAgent.onEvent(mActivity, "on_main", "黑白照片上色");
                break;
            case R.id.tv_hot_rank:
                startActivity(new Intent(this, HotRankActivity.class));
                MobclickAgent.onEvent(mActivity, "on_main", "人气榜");
                break;
            case R.id.tv_multiplePuzzle:

                PageJumpPresenter.junmp(mActivity, GirdActivity.class, false);
                MobclickAgent.onEvent(mActivity, "on_main", "多格拼图");
                break;
            case R.id.tv_9puzzle:

                // Below API 23, permissions are granted at install time, so the picker opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        showPermisssTipDialog("储存权限使用说明:\n用于选择照片、保存照片等场景");

                    } else {
                        // A single pick that returns through onActivityResult with code 10001,
                        // which passes the first chosen path to CutApartActivity.
                        Intent nineGridIntent = new Intent(mActivity, ChooseVideoActiviy.class);
                        nineGridIntent.putExtra("count", 1);//单选
                        startActivityForResult(nineGridIntent, 10001);
                    }
                } else {
                    Intent nineGridIntent = new Intent(mActivity, ChooseVideoActiviy.class);
                    nineGridIntent.putExtra("count", 1);
                    startActivityForResult(nineGridIntent, 10001);
                }

                MobclickAgent.onEvent(mActivity, "on_main", "九宫格");
                break;
            case R.id.tv_long:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        showPermisssTipDialog("储存权限使用说明:\n用于选择照片、保存照片等场景");

                    } else {

                        // Up to 9 items. The long-image, free-layout and add-image launches differ
                        // only in the from extra: 2, 1 and 3 respectively.
                        Intent intent = new Intent(mActivity, ChooseVideoActiviy.class);
                        intent.putExtra("count", 9);
                        intent.putExtra("from", 2);
                        startActivity(intent);
                    }
                } else {

                    Intent intent = new Intent(mActivity, ChooseVideoActiviy.class);
                    intent.putExtra("count", 9);
                    intent.putExtra("from", 2);
                    startActivity(intent);
                }
                MobclickAgent.onEvent(mActivity, "on_main", "拼长图");
                break;
            case R.id.tv_free:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        showPermisssTipDialog("储存权限使用说明:\n用于选择照片、保存照片等场景");

                    } else {
                        Intent intent = new Intent(mActivity, ChooseVideoActiviy.class);
                        intent.putExtra("count", 9);
                        intent.putExtra("from", 1);
                        startActivity(intent);
                    }
                } else {

                    Intent intent = new Intent(mActivity, ChooseVideoActiviy.class);
                    intent.putExtra("count", 9);
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
                MobclickAgent.onEvent(mActivity, "on_main", "自由拼");
                break;


            case R.id.tv_add:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        showPermisssTipDialog("储存权限使用说明:\n用于选择照片、保存照片等场景");

                    } else {
                        Intent intent = new Intent(mActivity, ChooseVideoActiviy.class);
                        intent.putExtra("count", 9);
                        intent.putExtra("from", 3);
                        startActivity(intent);
                    }
                } else {

                    Intent intent = new Intent(mActivity, ChooseVideoActiviy.class);
                    intent.putExtra("count", 9);
                    intent.putExtra("from", 3);
                    startActivity(intent);
                }
                MobclickAgent.onEvent(mActivity, "on_main", "添加图片");
                break;

            case R.id.tv_poster:
            case R.id.tv_more:
                // Poster and more both open PosterActivity titled 海报 without a type extra, unlike
                // category taps, which pass one.
                Bundle bundle = new Bundle();
                bundle.putString("title", "海报");
                int cid = bundle.getInt("cid", -1);
                PageJumpPresenter.junmp(mActivity, PosterActivity.class, bundle, false);
                MobclickAgent.onEvent(mActivity, "on_main", "海报");

                break;
            case R.id.tv_watermark:
                startActivity(new Intent(this, ImgWatermarkActivity.class));
                MobclickAgent.onEvent(mActivity, "on_main", "图片去水印");

                break;
            default:
                break;
        }
    }

    /**
     * Passes at most the first 10 label-0 templates as the hot list. For example, 25 matches send
     * items 0 to 9, and 4 matches send all 4.
     */
    private void jumpToSearch() {
        Intent intent = new Intent(mActivity, SearchActivity.class);
        List<LayoutBean> list = new ArrayList<>();
        List<LayoutBean> hots = getSortList(0);
        if (hots.size()>10){
            list.addAll(hots.subList(0,10));

        }else {
            list.addAll(hots);
        }
        // The items are copied into a new ArrayList, so the extra is a Serializable list rather
        // than a subList view.
        intent.putExtra("hot_template",(Serializable) list);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 110 is the Matisse picker started by pickingImgFile. Only the first selected Uri is
        // used, turned into a file path by PathUtils.
        if (resultCode == RESULT_OK && requestCode == 110) {
            List<Uri> uris = Matisse.obtainResult(data);
            String picturePath = PathUtils.getPath(mActivity, uris.get(0));
            Bundle bundle = new Bundle();
            bundle.putString("path", picturePath);
            PageJumpPresenter.junmp(mActivity, CutApartActivity.class, bundle, false);


        } else if (resultCode == RESULT_OK && requestCode == 10001 && data != null) {

            // ChooseVideoActiviy returns its selection as a Serializable list under data. A null
            // or empty list does nothing.
            List<VideoInfo> list = (List<VideoInfo>) data.getSerializableExtra("data");
            LogUtils.log("list:" + (list == null ? 0 : list.size()));
            if (list != null && list.size() > 0) {
                VideoInfo videoInfo = list.get(0);
                Bundle bundle = new Bundle();
                bundle.putString("path", videoInfo.getPath());
                PageJumpPresenter.junmp(mActivity, CutApartActivity.class, bundle, false);
            }

        }
    }

    /**
     * Matisse picker limited to one image. Grid cells are 30% of the screen width, so a
     * 1080-px-wide screen gives 324-px cells. The result arrives in onActivityResult with code
     * 110.
     */
    private void pickingImgFile() {

        Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(
                        (int) (ScreenUtils.getScreenWidth() * 0.3))
                .restrictOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.8f)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new Glide4Engine())
                .forResult(110);
    }

    /**
     * Creates the app folders when both storage permissions are already held. Otherwise it asks
     * through EasyPermissions with request code 12 and the rationale text.
     */
    private void hasPermissions() {

        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            // 读写权限已申请成功
            createRootFilePath();

        } else {
            // 读写权限还未申请
            EasyPermissions.requestPermissions(this, "需要读写权限,用来保存视频", 12, perms);
        }
    }


    /**
     * createOrExistsDir leaves existing folders as they are, so repeating the call changes nothing
     * that is already in place.
     */
    private void createRootFilePath() {

        FileUtils.createOrExistsDir(Constans.ROOT_PATH);
        FileUtils.createOrExistsDir(Constans.PATH_MUSIC_FILE);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEOFILE);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEOFILE_MY);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEO_EDIT);


    }
    /**
     * Shows at most the first 80 fetched templates and keeps the full list in posterList for
     * search. For example, 120 results show 80 in the grid while search still scans all 120.
     */
    private void getHotDatas() {

        ApiManager.getInstance().getTemplateListCid(-1, 1, new ResponeListener<List<LayoutBean>>() {
            @Override
            public void onSuccess(List<LayoutBean> posterList) {
                LogUtils.i("getTemplateList--" + posterList.toString());
                MainActivityNew.this.posterList = posterList;
                if (posterList.size() > 80) {
                    // subList gives a view backed by posterList, not a separate copy.
                    mList = posterList.subList(0, 80);
                } else {
                    mList = posterList;
                }
                hotLayoutAdapter.setNewData(mList);
                // Every outcome hides the loading dialog that getDatas opened.
                hideLoadingDialog();
            }

            @Override
            public void onNoData(String message) {
                hideLoadingDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Appends the fetched batch to mList instead of clearing it. While mList is still empty, as at
     * first load, the grid shows just this batch. Every outcome hides the loading dialog.
     */
    private void getRefreshDatas() {

        ApiManager.getInstance().refreshTemplate(80, -1, 1, new ResponeListener<List<LayoutBean>>() {
            @Override
            public void onSuccess(List<LayoutBean> posterList) {
                LogUtils.i("getTemplateList--" + posterList.toString());
                MainActivityNew.this.posterList = posterList;
                mList.addAll(posterList);
                hotLayoutAdapter.setNewData(mList);
                hideLoadingDialog();
            }

            @Override
            public void onNoData(String message) {
                hideLoadingDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoadingDialog();
            }
        });
    }


    /**
     * Runtime permission checks exist only from Android 6.0 (API 23); below that, nothing is
     * requested.
     */
    private void getPermisiion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();

        }
    }


    /**
     * Requests with this code are treated as required: any denial sends the user to the app's
     * system settings page.
     */
    private final int REQUEST_PERMISSION_CODE = 1024;

    /**
     * 检查并申请权限
     */
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();

        // Only write storage is checked. The list form sizes the request to whatever is missing,
        // and nothing is requested when it is empty.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (lackedPermission.size() > 0) {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, REQUEST_PERMISSION_CODE);
        }
    }

    /**
     * 是否所有权限都已授予
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // Returns false on the first denial. For example, [GRANTED, DENIED] gives false, and an
        // empty array gives true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) { //有权限没有通过，需要用户手动设置
            if (!hasAllPermissionsGranted(grantResults)) {
                Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI opens the details page for this app.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        } else if (requestCode == 1) {
            if (hasAllPermissionsGranted(grantResults)) {
                createRootFilePath();
            }
        }
        // The tip dialog is dismissed for every request code, granted or not, because it only
        // accompanies the system prompt.
        if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
            permissionTipDialog.dismiss();
        }


    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Starts at 3, and pull-to-refresh sets it back to 3.
     */
    int positionAd = 3;

    /**
     * Created lazily and then reused, so repeated prompts show the same dialog instance.
     */
    PermissionTipDialog permissionTipDialog;

    private void showPermisssTipDialog(String tip) {
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(mActivity);
        }
        permissionTipDialog.show();
        // The tip is set on the reused instance after show, so each call replaces the previous
        // text.
        permissionTipDialog.setTvTip(tip);
    }

    /**
     * Checks in order. VIP users never see this ad. The very first call ever only records
     * homead_first and shows nothing. After that, count 0 and count 1 pass and are bumped, and
     * count 2 stops, so at most two requests go out per day.
     */
    private void loadAd() {
        if (UserManager.getInstance().getUserInfo()!=null && UserManager.getInstance().getUserInfo().getIsVip()==1){
            return;
        }

        Boolean shownBefore = (Boolean) SPUtil.get(mActivity, "homead_first", false);
        if (!shownBefore) {
            SPUtil.put(mActivity, "homead_first", true);
            return;
        }
        String dateStr = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        int count = (int) SPUtil.get(this.mActivity,"homead"+dateStr,0);
        if (count >1){
            return;
        }else {
            // The counter is bumped before the request, so a failed or empty response still uses
            // up one of the day's slots.
            SPUtil.put(this.mActivity,"homead"+dateStr,count+1);
        }
        ApiManager.getInstance().selectPositionAd(7, new ResponeListener<List<AdBootBean>>() {
            @Override
            public void onSuccess(List<AdBootBean> adBootBeans) {

                if (adBootBeans != null && adBootBeans.size() > 0) {

                    // Only the first returned ad config is shown.
                    AdDialog adDialog = new AdDialog(mActivity, adBootBeans.get(0));
                    adDialog.show();
                }

            }

            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onNoData(String message) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        // Drops the reference to any full-screen ad, so the activity no longer holds it.
        if (mttFullVideoAd != null) {
            mttFullVideoAd = null;
        }
    }

    /**
     * Reads the channel name from manifest meta-data and sends it with the upgrade request. A
     * non-null answer goes to openBugly, and failures are ignored.
     */
    private void getBugly() {
        String channel = AppUtils.getAppMetaData(MyApplication.context, "UMENG_CHANNEL");
        LogUtils.i("渠道：" + channel);
        ApiManager.getInstance().getBugly(channel, new ResponeListener<UpgradeBean.DataBean>() {
            @Override
            public void onSuccess(UpgradeBean.DataBean dataBean) {
                if (dataBean != null) {
                    openBugly(dataBean);
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onNoData(String message) {

            }
        });
    }

    private void openBugly(UpgradeBean.DataBean data) {
        // Compares the installed version code with the server's numeric string. Installed 12 with
        // server "15" opens UpgradeActivity; server "12" does nothing. A non-numeric string makes
        // Integer.valueOf throw NumberFormatException.
        if (data != null && AppUtils.getVersionCode(MyApplication.context) < Integer.valueOf(data.getVersionCode())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            Intent intent = new Intent();
            intent.setClass(MyApplication.context, UpgradeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The data is nested in a Bundle under the bundle extra, so UpgradeActivity has to
            // unwrap it from there.
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }

    private TTAdNative mTTAdNative;
    private void loadDialogAd() {
        // An unset switch reads as 0 and returns at once; only values above 1 let the ad load.
        int adSwitch = (int) SPUtil.get(mActivity, "switch_ad", 0);
        if (adSwitch <=1){
            return;
        }
        if (UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().getIsVip() == 1) {
            return;
        }
        String dateStr = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        // At most once per day, tracked by homedialogad plus the date. The counter is bumped
        // before loading, so a failed load still uses up the day.
        int count = (int) SPUtil.get(this.mActivity, "homedialogad" + dateStr, 0);
        if (count >= 1) {
            return;
        } else {
            SPUtil.put(this.mActivity, "homedialogad" + dateStr, count + 1);
        }
        // Requests one template ad sized 320 by 230 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_EXPRESS_AD_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(320, 230)//期望模板广告view的size,单位dp
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("ad_debug", "Callback --> onError: " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                // Each returned ad gets its listener before render() is called. The dialog is
                // built only in onRenderSuccess, so a render failure shows nothing.
                for (int i = 0; i < ads.size(); i++) {
                    LogUtils.log("list.size()" + i);
                    TTNativeExpressAd ad = ads.get(i);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            Log.e("ad_debug", "Callback --> onAdClicked: 广告点击回调");
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            Log.e("ad_debug", "Callback --> onAdShow: Override-"+i);
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            Log.e("ad_debug", "Callback --> onRenderFail: 广告渲染失败回调"+"+"+s+" - code-"+i);

                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            Log.e("ad_debug", "Callback --> onRenderSuccess: 广告渲染成功回调"+v+v1);

                            // Each dialog wraps the ad from its own loop iteration, captured when
                            // the listener was made. The close listener does nothing.
                            CSJAdDialog adDialog = new CSJAdDialog(mActivity, ad);
                            adDialog.setAdvertisingListener(new CSJAdDialog.OnAdCloseListener() {
                                @Override
                                public void onClose() {
                                }
                            });
                            adDialog.show();
                        }
                    });
                    ad.render();
                }
            }
        });
    }


    TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Uses the same switch_ad gate and the same homedialogad daily counter as loadDialogAd, so
     * whichever of the two runs first on a given day takes the single slot.
     */
    private void loadInteractionAd() {
        int adSwitch = (int) SPUtil.get(MainActivityNew.this.mActivity, "switch_ad", 0);
        if (adSwitch <=1){
            return;
        }
        if (UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().getIsVip() == 1) {
            return;
        }
        String dateStr = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        int count = (int) SPUtil.get(this.mActivity, "homedialogad" + dateStr, 0);
        if (count >= 1) {
            return;
        } else {
            SPUtil.put(this.mActivity, "homedialogad" + dateStr, count + 1);
        }
        LogUtils.log("loadInteractionAd");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FULLSCREEN_AD_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)//实时加载
                .build();
        /**请求广告*/
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.log("onError" + s + i);

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.log("onFullScreenVideoAdLoad");
                mttFullVideoAd =ad;

                if (mttFullVideoAd != null) {
                    // Shown as soon as it loads rather than after caching, then the field is
                    // cleared so the ad object is shown only once.
                    mttFullVideoAd.showFullScreenVideoAd(MainActivityNew.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);
                    mttFullVideoAd = null;
                }


            }

            @Override
            public void onFullScreenVideoCached() {
                // Both caching callbacks only log, because the ad has already been shown from
                // onFullScreenVideoAdLoad.
                LogUtils.log("onFullScreenVideoCached");

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                LogUtils.log("onFullScreenVideoCached");

            }
        });

    }


}
