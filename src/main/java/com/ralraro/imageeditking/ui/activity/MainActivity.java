/*
 * Runs the main screen. At start it checks for storage read and write permission; once both are
 * held it makes the app's working folders. It also fetches banner entries and, if a login is
 * restored locally, refreshes that user from the server. ImageHolderCreator builds each banner
 * page; its click handler turns the entry's userUseId into a LayoutBean and opens
 * ChooseVideoActiviy with it. onViewClicked opens other screens, some only after login. toFragment
 * switches the visible fragment and records it in oldFragment.
 */
package com.ralraro.imageeditking.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.ScaleInTransformer;
import com.umeng.analytics.MobclickAgent;
import com.ralraro.imageeditking.Constans;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.BannerBean;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.UserInfo;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.ui.fragment.HomeFragment;
import com.ralraro.imageeditking.ui.fragment.MineFragment;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.ImageLoader;
import com.ralraro.imageeditking.utils.PageJumpPresenter;
import com.ralraro.imageeditking.widget.popupWindow.SharePopupWindow;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so the permission request made in hasPermissions
 * reports back through onPermissionsGranted and onPermissionsDenied.
 */
public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    /**
     * The fragment now shown. toFragment hides it before showing another and then replaces it. It
     * starts as null.
     */
    private Fragment oldFragment;
    private HomeFragment homeFragment;
    private MineFragment mineFragment;

    @Override
    protected void initView() {
        immersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        // Runs the permission check during view setup, so the folders are made before any later
        // step saves into them.
        hasPermissions();

    }

    /**
     * Both permissions must be held. hasPermissions and onPermissionsGranted each test the full
     * array, not just one entry.
     */
    private String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    /**
     * If both permissions are already held, the folders are made at once. Otherwise it asks for
     * them with request code 12 and shows the given rationale text. The answer comes back through
     * onRequestPermissionsResult and then the callbacks below.
     */
    private void hasPermissions() {
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
           createRootFilePath();
        } else {
            EasyPermissions.requestPermissions(this, "需要读写权限,用来保存视频", 12, perms);
        }
    }

    /**
     * FileUtils.createOrExistsDir creates a folder only when it is missing, so repeat calls leave
     * existing folders as they are. The boolean results are ignored.
     */
    private void createRootFilePath() {
        //判断根目录是否存在，不存在则创建
        FileUtils.createOrExistsDir(Constans.ROOT_PATH);

        // The four working subfolders for music, videos, the user's videos and edited videos, all
        // named by Constans paths.
        FileUtils.createOrExistsDir(Constans.PATH_MUSIC_FILE);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEOFILE);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEOFILE_MY);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEO_EDIT);



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied. Without this line neither callback would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Checks both permissions again without requesting them, because this callback can
        // fire when only some of the requested permissions were granted. Folders are made only
        // when both are held.
        if (EasyPermissions.hasPermissions(mActivity, this.perms)) {
            createRootFilePath();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
       // A refusal only shows a toast. The folders are not made and permission is not asked for
       // again here.
       showToast("没有读写权限，无法保存图片!");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }
    /**
     * Maps the two bottom-navigation items to their fragments. Returning true marks the item as
     * selected. Any other item id returns false and leaves the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    toFragment(homeFragment);
                    return true;
                case R.id.navigation_dashboard:
                    toFragment(mineFragment);
                    return true;

            }
            return false;
        }
    };

    @Override
    protected void getDatas() {

        // Only a successful response builds the banner. On failure or no data the banner views
        // stay unfilled.
        ApiManager.getInstance().getBanner(new ResponeListener<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bannerBeans) {
                initBanner(bannerBeans);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onNoData(String msg) {

            }
        });
        // localLogin runs before isLogin so that a session restored from local storage counts as
        // logged in. The server query then runs only for such a user.
        UserManager.getInstance().localLogin();
        if (UserManager.getInstance().isLogin()) {
            ApiManager.getInstance().getConsumerInfo(new ResponeListener<UserInfo>() {
                @Override
                public void onSuccess(UserInfo data) {
                    // The server's copy of the user replaces the one restored locally, unless the user has
                    // logged out meanwhile.
                    if (!UserManager.getInstance().isLogin()) {
                        return;
                    }
                    UserManager.getInstance().loginSucc(data);
                }

                @Override
                public void onFailure(int code, String msg) {

                }

                @Override
                public void onNoData(String msg) {

                }
            });
        }
    }

    /**
     * Builds one banner page view per entry. The banner passes that entry as the path argument, so
     * it is cast to BannerBean.
     */
    public class ImageHolderCreator implements HolderCreator {

        @Override
        public View createView(Context context, int position, Object path) {
            View inflate = View.inflate(context, R.layout.item_bannner, null);
            GifImageView giv = inflate.findViewById(R.id.giv);
            ImageView ivVip = inflate.findViewById(R.id.iv_vip);
            giv.setScaleType(ImageView.ScaleType.FIT_XY);
            final BannerBean bannerBean = (BannerBean) path;
            // Shows the VIP badge only when the entry has a template and that template's vipUse is
            // above 0. A missing template hides the badge.
            if(bannerBean.getPosterTemplateDTO()!=null&&bannerBean.getPosterTemplateDTO().getVipUse()>0){
                ivVip.setVisibility(View.VISIBLE);
            }else{
                ivVip.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().loadCenterCropGif916(context, bannerBean.getImgUrl(), giv);
            giv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click from a user who is not logged in opens the login screen without
                    // waiting for a result. The click does nothing else.
                    if (!UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    LayoutBean layoutBean = null;

                    // Maps userUseId to a LayoutBean built from local drawables. For example, 21
                    // becomes LayoutBean(21, home_layout_21, quwei_pre_1, quwei_mask_1). Each id
                    // keeps its own number as the bean's first argument.
                    switch (bannerBean.getUserUseId()) {
                        case 111:
                            layoutBean = new LayoutBean(111, R.drawable.home_layout1_new);
                            break;
                        case 112:
                            layoutBean = new LayoutBean(112, R.drawable.home_layout2_new);
                            break;
                        case 113:
                            layoutBean = new LayoutBean(113, R.drawable.home_layout3_new);
                            break;
                        case 114:
                            layoutBean = new LayoutBean(114, R.drawable.home_layout4_new);
                            break;
                        case 115:
                            layoutBean = new LayoutBean(115, R.drawable.home_layout5_new);
                            break;
                        case 116:
                            layoutBean = new LayoutBean(116, R.drawable.home_layout_116);
                            break;


                        // Ids 21 to 32 use the four-argument form: a layout drawable, a preview
                        // drawable and a mask drawable, numbered from 1 to 12.
                        case 21:
                            layoutBean = new LayoutBean(21, R.drawable.home_layout_21, R.drawable.quwei_pre_1,R.drawable.quwei_mask_1);
                            break;
                        case 22:
                            layoutBean = new LayoutBean(22, R.drawable.home_layout_22, R.drawable.quwei_pre_2,R.drawable.quwei_mask_2);
                            break;
                        case 23:
                            layoutBean = new LayoutBean(23, R.drawable.home_layout_23, R.drawable.quwei_pre_3,R.drawable.quwei_mask_3);
                            break;
                        case 24:
                            layoutBean = new LayoutBean(24, R.drawable.home_layout_24, R.drawable.quwei_pre_4,R.drawable.quwei_mask_4);
                            break;
                        case 25:
                            layoutBean = new LayoutBean(25, R.drawable.home_layout_25, R.drawable.quwei_pre_5,R.drawable.quwei_mask_5);
                            break;
                        case 26:
                            layoutBean = new LayoutBean(26, R.drawable.home_layout_26, R.drawable.quwei_pre_6,R.drawable.quwei_mask_6);
                            break;
                        case 27:
                            layoutBean = new LayoutBean(27, R.drawable.home_layout_27, R.drawable.quwei_pre_7,R.drawable.quwei_mask_7);
                            break;
                        case 28:
                            layoutBean = new LayoutBean(28, R.drawable.home_layout_28, R.drawable.quwei_pre_8,R.drawable.quwei_mask_8);
                            break;
                        case 29:
                            layoutBean = new LayoutBean(29, R.drawable.home_layout_29, R.drawable.quwei_pre_9,R.drawable.quwei_mask_9);
                            break;
                        case 30:
                            layoutBean = new LayoutBean(30, R.drawable.home_layout_30, R.drawable.quwei_pre_10,R.drawable.quwei_mask_10);
                            break;
                        case 31:
                            layoutBean = new LayoutBean(31, R.drawable.home_layout_31, R.drawable.quwei_pre_11,R.drawable.quwei_mask_11);
                            break;
                        case 32:
                            layoutBean = new LayoutBean(32, R.drawable.home_layout_32, R.drawable.quwei_pre_12,R.drawable.quwei_mask_12);
                            break;

                        // Ids 33 to 36 and 41 to 44 pass a preview drawable but give 0 in place of
                        // a mask drawable.
                        case 33:
                            layoutBean = new LayoutBean(33, R.drawable.home_layout_33, R.drawable.quwei_pre_13,0);
                            break;
                        case 34:
                            layoutBean = new LayoutBean(34, R.drawable.home_layout_34, R.drawable.quwei_pre_14,0);
                            break;
                        case 35:
                            layoutBean = new LayoutBean(35, R.drawable.home_layout_35, R.drawable.quwei_pre_15,0);
                            break;
                        case 36:
                            layoutBean = new LayoutBean(36, R.drawable.home_layout_36, R.drawable.quwei_pre_16,0);
                            break;

                        case 41:
                            layoutBean = new LayoutBean(41, R.drawable.home_layout_41, R.drawable.quwei_pre_21,0);
                            break;
                        case 42:
                            layoutBean = new LayoutBean(42, R.drawable.home_layout_42, R.drawable.quwei_pre_22,0);
                            break;
                        case 43:
                            layoutBean = new LayoutBean(43, R.drawable.home_layout_43, R.drawable.quwei_pre_23,0);
                            break;
                        case 44:
                            layoutBean = new LayoutBean(44, R.drawable.home_layout_44, R.drawable.quwei_pre_24,0);
                            break;

                        // Ids 118 to 121 and 9161 to 9170 use the two-argument form with only a
                        // layout drawable.
                        case 118:
                            layoutBean = new LayoutBean(118, R.drawable.home_layout118);
                            break;
                        case 119:
                            layoutBean = new LayoutBean(119, R.drawable.home_layout119);
                            break;
                        case 120:
                            layoutBean = new LayoutBean(120, R.drawable.home_layout120);
                            break;
                        case 121:
                            layoutBean = new LayoutBean(121, R.drawable.home_layout121);
                            break;

                        case 9161:
                            layoutBean = new LayoutBean(9161, R.drawable.home_layout_9161);
                            break;
                        case 9162:
                            layoutBean = new LayoutBean(9162, R.drawable.home_layout_9162);
                            break;
                        case 9163:
                            layoutBean = new LayoutBean(9163, R.drawable.home_layout_9163);
                            break;
                        case 9164:
                            layoutBean = new LayoutBean(9164, R.drawable.home_layout_9164);
                            break;
                        case 9165:
                            layoutBean = new LayoutBean(9165, R.drawable.home_layout_9165);
                            break;
                        case 9166:
                            layoutBean = new LayoutBean(9166, R.drawable.home_layout_9166);
                            break;
                        case 9167:
                            layoutBean = new LayoutBean(9167, R.drawable.home_layout_9167);
                            break;
                        case 9168:
                            layoutBean = new LayoutBean(9168, R.drawable.home_layout_9168);
                            break;
                        case 9169:
                            layoutBean = new LayoutBean(9169, R.drawable.home_layout_9169);
                            break;
                        case 9170:
                            layoutBean = new LayoutBean(9170, R.drawable.home_layout_9170);
                            break;

                        default:

                            // Any id not listed above uses the template sent with the banner
                            // entry. If the entry has no template, the "data" extra carries null.
                            layoutBean = bannerBean.getPosterTemplateDTO();

                            break;
                    }


                    Intent intent = new Intent(mActivity, ChooseVideoActiviy.class);
                    intent.putExtra("data", layoutBean);
                    // The extra "type" is always 1 for launches from the banner.
                    intent.putExtra("type", 1);
                    MainActivity.this.startActivity(intent);
                }
            });

            return inflate;
        }

    }
    /**
     * The body is empty and super is not called, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Looks up the banner and its indicator by id. Pages turn every 3000 ms. The page margins of
     * 40 dp and 10 dp are converted to pixels for this screen. The ScaleInTransformer is created
     * with 0.7f. setPages is called last, after the holder creator and the other settings are in
     * place.
     */
    private void initBanner(final List<BannerBean> bannerList) {

        Banner banner = findViewById(R.id.banner);
        IndicatorView indicator = findViewById(R.id.indicator);

        banner.setHolderCreator(new ImageHolderCreator())
                .setAutoTurningTime(3000)
                .setIndicator(
                        indicator
                                .setIndicatorColor(Color.WHITE)
                                .setIndicatorStyle(2)
                                .setIndicatorSelectorColor(Color.RED),
                        false)
                .setPageMargin(DisplayUtils.dip2px(this, 40), DisplayUtils.dip2px(this, 10))
                .setPageTransformer(true, new ScaleInTransformer(0.7f))
                .setPages(bannerList);
    }



    /**
     * Does nothing when the requested fragment is already shown. The first time a fragment is
     * shown it is added to contentContainer; after that it is only unhidden, so it keeps its
     * state. commitAllowingStateLoss lets the commit go ahead even after the activity's state has
     * been saved, where a plain commit would throw.
     */
    private void toFragment(Fragment fragment) {
        if (fragment == oldFragment) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        if (!fragment.isAdded()) {
            transaction.hide(oldFragment).add(R.id.contentContainer, fragment).commitAllowingStateLoss();
        } else {
            transaction.hide(oldFragment).show(fragment).commitAllowingStateLoss();
        }
        oldFragment = fragment;
    }

    /**
     * Binds all five view ids to this one handler, which switches on the id of the clicked view.
     */
    @OnClick({R.id.iv_share, R.id.tv_free, R.id.tv_img, R.id.tv_mine, R.id.tv_video})
    public void onViewClicked(View view) {
        // One bundle is shared by every case. Only tv_free, tv_img and tv_video put "intent_data"
        // into it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The free-edit entry opens ChooseVideoActiviy with "intent_data" set to 0 and does
            // not check login.
            case R.id.tv_free:
                bundle.putInt("intent_data", 0);
                PageJumpPresenter.junmp(mActivity, ChooseVideoActiviy.class, bundle, false);
                break;
            case R.id.tv_img:
                if (!UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    // Opens login with request code 10001 and stops, so the layout picker does not
                    // open for a user who is not logged in.
                    startActivityForResult(intent, 10001);
                    return;
                }
                // intent_data: 0 for images here, 2 for video below. GirdActivity, the layout picker,
                // does not read it.
                bundle.putInt("intent_data", 0);
                PageJumpPresenter.junmp(mActivity, GirdActivity.class, bundle, false);
                // Records an analytics event with MobclickAgent after the jump.
                MobclickAgent.onEvent(this, "main_image", "拼图片");
                break;
            case R.id.tv_video:
                if (!UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivityForResult(intent, 10001);
                    return;
                }
                bundle.putInt("intent_data", 2);
                PageJumpPresenter.junmp(mActivity, GirdActivity.class, bundle, false);
                MobclickAgent.onEvent(this, "main_video", "拼视频");
                break;
            case R.id.tv_mine:
                // Opens MineActivity without a bundle or a login check, and records its own
                // analytics event.
                PageJumpPresenter.junmp(mActivity, MineActivity.class, false);
                MobclickAgent.onEvent(this, "main_mine", "我的");
                break;

            case R.id.iv_share:
                // Builds a SharePopupWindow for this activity. The result is not kept.
                new SharePopupWindow(mActivity);
                break;

        }
    }
}
