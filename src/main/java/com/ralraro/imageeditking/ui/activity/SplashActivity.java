/*
 * Runs the launch screen: on a first launch a privacy dialog must be accepted before anything
 * loads, then loadAD starts analytics, restores the local login and either heads to the main
 * screen (VIP user, ad switch off, config empty or failing) or requests a full-screen ad from the
 * ad SDK. The timed steps (the skip countdown and delayed jumps) are posted on mHandler, so
 * removeCallbacksAndMessages(null) cancels them before a manual exit. The flags clickAd,
 * clickPrivacy and mForceGoMain are written by click handlers and onStop and read in onResume to
 * decide whether coming back to this screen should leave it at once.
 */
package com.ralraro.imageeditking.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.umeng.analytics.MobclickAgent;
import com.ralraro.imageeditking.MyApplication;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.ad.TTAdManagerHolder;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.AdBean;
import com.ralraro.imageeditking.bean.AdBootBean;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.utils.AppUtils;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.utils.SPUtil;
import com.ralraro.imageeditking.utils.UIUtils;
import com.ralraro.imageeditking.widget.dialog.PrivacyDialog;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {


    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;
    /**
     * Container for the SDK's splash view; loadSplashAd shows it and goToMainActivity empties it.
     */
    @BindView(R.id.adlayout)
    FrameLayout adlayout;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.lay_bg)
    RelativeLayout layBg;
    @BindView(R.id.lay_ad)
    LinearLayout layAd;
    @BindView(R.id.lay_ad_content)
    FrameLayout layAdContent;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.tv_to_ad)
    TextView tvToAd;
    /**
     * Replaced by getExtraInfo when the launching intent carries a non-empty "splash_rit" extra;
     * otherwise this default stays.
     */
    private String mCodeId = "887385183";

    /**
     * Created anew on each loadSplashAd call from TTAdManagerHolder's manager.
     */
    private TTAdNative mTTAdNative;
    /**
     * Set in onStop once the privacy dialog has been accepted. The next onResume then goes straight
     * to the main screen instead of resuming the splash.
     */
    private boolean mForceGoMain;

    /**
     * Set when the user taps a self-served ad. onResume then leaves for MainActivityNew, so
     * returning from the browser or store does not land back on the splash.
     */
    boolean clickAd;
    /**
     * Set when the privacy dialog reports a policy click; onStop checks it before forcing the main
     * screen.
     */
    boolean clickPrivacy;
    /**
     * 是否请求express模板广告
     */
    private boolean mIsExpress = false;
    // 跳过按钮倒计时秒数
    private int second = 5;


    @Override
    protected void initView() {
        // init() applies the chained status-bar settings, so it has to be the last call.
        immersionBar.transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * "first_open" defaults to true, so a fresh install shows the dialog. Only the dialog's accept
     * callback clears the flag and calls loadAD; until then nothing else loads.
     */
    @Override
    protected void getDatas() {
        //隐私政策
        boolean isFisrt = (boolean) SPUtil.get(this, "first_open", true);
        if (isFisrt) {
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.setListener(new PrivacyDialog.OnClickListener() {
                @Override
                public void onClick() {
                    // The flag is cleared before loadAD, so from now on onStop treats the privacy
                    // step as done and the dialog is not shown again on later launches.
                    SPUtil.put(SplashActivity.this, "first_open", false);
                    loadAD();
                }

                @Override
                public void onClickPrivacy(boolean isPrivacy) {
                    clickPrivacy = true;
                }
            });
            dialog.show();
        } else {
            loadAD();
        }
    }

    /**
     * Both branches end in loadAD: on API 23+ through checkAndRequestPermission, below that
     * directly.
     */
    private void getPermisiion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            loadAD();
        }
    }

    /**
     * Shows the plain background, hides the ad layers, then moves on after 3000 ms. Because the
     * delay is posted on mHandler, goToMainActivity can cancel it.
     */
    private void jump() {
        layBg.setVisibility(View.VISIBLE);
        layAd.setVisibility(View.GONE);
        ivAd.setVisibility(View.GONE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(mActivity, MainActivityNew.class));
                finish();
            }
        }, 3000);
    }

    /**
     * A missing or empty "splash_rit" keeps the default code id; "is_express" is false unless the
     * intent sets it.
     */
    private void getExtraInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String codeId = intent.getStringExtra("splash_rit");
        if (!TextUtils.isEmpty(codeId)) {
            mCodeId = codeId;
        }
        mIsExpress = intent.getBooleanExtra("is_express", false);
    }

    private void loadAD() {
        // On a first launch this runs only after the privacy dialog is accepted, so analytics
        // start after consent.
        MyApplication.getInstance().initUmeng();

        // The local login has to run before the VIP check, or getUserInfo could still be empty. A
        // user with getIsVip() == 1 never sees an ad.
        UserManager.getInstance().localLogin();
        if (UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().getIsVip() == 1) {
            jump();
            return;
        }
        // Of the four outcomes, only a non-null config with a switch above 1 loads an ad; the
        // other three go through jump().
        ApiManager.getInstance().getAdConfig(new ResponeListener<AdBean>() {
            @Override
            public void onSuccess(AdBean data) {
                if (data != null) {
                    // The switch value is stored whatever branch follows.
                    SPUtil.put(SplashActivity.this, "switch_ad", data.getAdOpen());
                    // Example: adOpen 1 → jump(); adOpen 2 → loadSplashAd(). Zero and negative
                    // values also skip the ad.
                    if (data.getAdOpen() <= 1) {
                        jump();
                    } else {
                        loadSplashAd();
                    }
                } else {
                    jump();
                }
            }

            @Override
            public void onNoData(String message) {
                jump();
            }

            @Override
            public void onFailure(int code, String message) {
                jump();
            }
        });
    }

    /**
     * Shows a server-supplied image ad in ivAd. Tapping opens its URL; without a tap the delayed
     * runnable opens MainActivityNew after 3000 ms.
     */
    private void loadCloudAD(AdBootBean adBootBean) {
        layBg.setVisibility(View.GONE);
        layAd.setVisibility(View.VISIBLE);
        adlayout.setVisibility(View.GONE);
        ivAd.setVisibility(View.VISIBLE);
        RequestOptions requestOptions = new RequestOptions();
        Glide.with(mActivity)
                .load(adBootBean.getImageUrl())
                .apply(requestOptions)
                .into(ivAd);
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the delayed jump so this activity is not finished behind the opened
                // page; onResume later acts on clickAd.
                mHandler.removeCallbacksAndMessages(null);
                clickAd = true;
                if (!TextUtils.isEmpty(adBootBean.getUrl())) {
                    Uri uri = Uri.parse(adBootBean.getUrl());
                    // 创建Intent
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // 启动Activity
                    try {
                        // If no app can open the URI, the exception is caught and ignored.
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            }
        });
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(mActivity, MainActivityNew.class));
                finish();
            }
        }, 3000);
    }

    /**
     * Opens MainActivity, not MainActivityNew like the other exits.
     */
    private void next() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    /**
     * Returns true for back and home so the event is consumed and the splash cannot be left that
     * way; all other keys get default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            //do nothing
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Goes straight on to loadAD without requesting any permission.
     */
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();
        loadAD();
    }

    /**
     * Any DENIED entry gives false. An empty array gives true, so a request cancelled with no
     * results counts as granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True if ACCESS_FINE_LOCATION appears anywhere in the list.
     */
    private boolean equesLocation(String[] permissions) {
        for (String per : permissions) {
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(per)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1024 with every result granted goes on directly. Otherwise storage and
        // phone-state permissions are checked again before the settings fallback.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            loadAD();
        } else {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                loadAD();
            } else {
                // Opens this package's app-details settings page, yet still calls loadAD, so the
                // splash carries on whether or not the user grants anything.
                Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.parse("package:" + getPackageName()));
                startActivity(i);
                loadAD();
            }
        }
    }

    /**
     * Clearing mHandler first stops a pending countdown tick or delayed jump from starting a
     * second MainActivityNew after this one.
     */
    private void goToMainActivity() {
        mHandler.removeCallbacksAndMessages(null);
        startActivity(new Intent(SplashActivity.this, MainActivityNew.class));
        adlayout.removeAllViews();
        finish();
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume. It fires only after onStop has set the flag, i.e. the user
        // left and came back after accepting the privacy dialog.
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
        // The user is coming back from an ad they tapped.
        if (clickAd) {
            startActivity(new Intent(mActivity, MainActivityNew.class));
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // clickPrivacy is only ever set to true. After one policy view, later stops no longer
        // force the main screen; nor does a stop before the privacy dialog is accepted.
        if (!clickPrivacy && !(boolean) SPUtil.get(this, "first_open", true)) {
            mForceGoMain = true;
        }
    }

    /**
     * Shows a self-served ad with a tap target (tvToAd) and a counting-down skip button (tvJump).
     */
    private void loadSplashAD(AdBootBean adBootBean) {
        layBg.setVisibility(View.GONE);
        layAd.setVisibility(View.VISIBLE);
        layAdContent.setVisibility(View.VISIBLE);
        RequestOptions requestOptions = new RequestOptions();
        Glide.with(mActivity)
                .load(adBootBean.getImageUrl())
                .apply(requestOptions)
                .into(ivAd);
        LogUtils.log(adBootBean.getImageUrl());
        tvToAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps while the ad content is hidden.
                if (layAdContent.getVisibility() == View.INVISIBLE) {
                    return;
                }
                mHandler.removeCallbacksAndMessages(null);
                clickAd = true;
                MobclickAgent.onEvent(mActivity, "advertisement", "开屏广告");
                // The URL picks the action: one containing ".apk" is handed to MainActivityNew as
                // "download_path"; one containing "http" opens in a viewer; anything else, e.g.
                // "com.example.app", is treated as a package name for jumpToApp. A null URL would
                // throw here.
                if (adBootBean.getUrl().contains(".apk")) {
                    showToast("开始下载");
                    Intent w = new Intent(mActivity, MainActivityNew.class);
                    w.putExtra("download_path", adBootBean.getUrl());
                    startActivity(w);
                    finish();
                } else if (adBootBean.getUrl().contains("http")) {
                    Uri uri = Uri.parse(adBootBean.getUrl());
                    // 创建Intent
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // 启动Activity
                    startActivity(intent);
                } else {
                    jumpToApp(adBootBean.getUrl());
                }
            }
        });

        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMainActivity();
            }
        });
        // Starts the countdown: the first tick arrives after 1000 ms and mHandler reposts 10001
        // every second.
        Message message = new Message();
        message.what = 10001;
        mHandler.sendMessageDelayed(message, 1000);

    }

    /**
     * An installed package is launched through its launch intent, and nothing happens if that
     * intent is null. A package that is not installed opens its store page;
     * ActivityNotFoundException is caught when no store app is present.
     */
    private void jumpToApp(String gotoPackName) {
        if (AppUtils.checkPackInfo(MyApplication.getInstance(), gotoPackName)) {
            PackageManager packageManager = getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(gotoPackName);
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            try {
                Uri gotoMartket = Uri.parse("market://details?id=" + gotoPackName);
                Intent intenta = new Intent(Intent.ACTION_VIEW, gotoMartket);
                intenta.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intenta);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The no-argument Handler binds to the Looper of the thread creating the activity (the main
     * thread), so messages and posted runnables run on the UI thread. Only what 10001 is handled;
     * runnables from postDelayed run on their own.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 10001) {
                second--;
                // From second = 5 the ticks show "4s" … "0s"; the sixth tick drops it to -1 and
                // leaves, about 6 s after loadSplashAD started the countdown.
                if (second < 0) {
                    goToMainActivity();
                } else {
                    tvJump.setText(second + "s 跳过");
                    Message message1 = new Message();
                    message1.what = 10001;
                    mHandler.sendMessageDelayed(message1, 1000);
                }
            }
        }
    };

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        // Shows the SDK container and hides the self-served ad content.
        adlayout.setVisibility(View.VISIBLE);
        layAdContent.setVisibility(View.GONE);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // These sizes are only passed to setExpressViewAcceptedSize; the width is in dp.
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight = UIUtils.getHeight(this);
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("887385183")
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setImageAcceptedSize(1080, 1710)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build();

        //step5:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // Load errors, timeouts, skips and the ad's own end all go to MainActivityNew; a click
            // only logs.
            @Override
            public void onError(int i, String s) {
                LogUtils.log("mTTAdNative" + s);
                goToMainActivityNew();
            }

            // Called when the load exceeds AD_TIME_OUT (3000 ms), which is passed as the last
            // argument of loadSplashAd.
            @Override
            public void onTimeout() {
                LogUtils.log("开屏广告加载超时");
                goToMainActivityNew();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils.log("开屏广告请求成功");

                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The view is attached only while the activity is still alive; otherwise the
                // splash moves on.
                if (view != null && adlayout != null && !SplashActivity.this.isFinishing()) {
                    adlayout.removeAllViews();
                    //把SplashView 添加到ViewGroup中,注意开屏广告view：width >=70%屏幕宽；height >=50%屏幕高
                    adlayout.addView(view);
                } else {
                    goToMainActivityNew();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.log("onAdClicked");

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.log("onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        LogUtils.log("onAdSkip");
                        goToMainActivityNew();
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtils.log("onAdTimeOver");
                        goToMainActivityNew();
                    }
                });
                // 下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // onDownloadActive fires again and again as progress changes; this flag
                        // logs "downloading" just once per listener.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                LogUtils.log("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.log("下载暂停...");

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.log("下载失败...");

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast("下载完成...");

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            LogUtils.log("安装完成...");

                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }
    /**
     * Unlike goToMainActivity it leaves mHandler alone; the SDK path posts nothing to it.
     */
    private void goToMainActivityNew(){
        startActivity(new Intent(SplashActivity.this, MainActivityNew.class));
        adlayout.removeAllViews();
        finish();
    }

    @Override
    protected void initData() {

    }

    /**
     * Asks BaseActivity for its full-screen mode.
     */
    @Override
    public boolean isSetFullScreen() {
        return true;
    }
}
