/*
 * Lets the user frame, rotate and colorize one local image. The image path comes from the
 * launching intent, and the crop frame is sized to fit it on first layout. On start, the user's
 * VIP flag or remaining photo count decides whether submit() runs or a payment dialog opens.
 * submit() renders the rotated view and crops it to the overlay frame, then sends the crop to the
 * colorization client on a worker thread. It downloads and saves the colored result, decrements
 * the count through deductionNumber(), and opens ImgSucceedActivity with request code 1003.
 * Results from PayActivity come back under 1001, and onActivityResult finishes or propagates
 * results from the success screen.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aliyun.imageenhan20190930.Client;
import com.aliyun.imageenhan20190930.models.ColorizeImageAdvanceRequest;
import com.aliyun.imageenhan20190930.models.ColorizeImageResponse;
import com.aliyun.tea.TeaException;
import com.aliyun.tea.TeaModel;
import com.aliyun.teaopenapi.models.Config;
import com.aliyun.teautil.Common;
import com.aliyun.teautil.models.RuntimeOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.umeng.analytics.MobclickAgent;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.ad.TTAdManagerHolder;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.ImageBean;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.utils.BitmapUtilis;
import com.ralraro.imageeditking.utils.ImageLoader;
import com.ralraro.imageeditking.utils.ImageUtil;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.utils.SPUtil;
import com.ralraro.imageeditking.utils.StringUtils;
import com.ralraro.imageeditking.widget.CropView;
import com.ralraro.imageeditking.widget.FrameOverlayView;
import com.ralraro.imageeditking.widget.dialog.ImgVipTipDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 上传图片
 */
public class ImgDyeSubmitActivity extends BaseActivity {
    /**
     * Shows the source image; its view rotation is the only state the rotate button changes, and
     * submit() reapplies that rotation when it redraws the captured view.
     */
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.crop_view)
    CropView cropView;
    /**
     * The frame rectangle of this overlay is the crop region handed to ImageUtil.cropImage by both
     * upload paths.
     */
    @BindView(R.id.over_view)
    FrameOverlayView overlayView;
    /**
     * Set on the first layout callback so the frame is sized only once; later layout passes leave
     * the overlay frame as it is.
     */
    boolean isFovInit;


    /**
     * Filled from the "data" extra, read by the layout listener and the image loader, and
     * forwarded unchanged to ImgSucceedActivity.
     */
    String path;
    // ad相关
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    /**
     * Created in initView and used only by loadRewardAd to request the reward video.
     */
    private TTAdNative mTTAdNative;
    /**
     * Holds the ad between onRewardVideoAdLoad, which attaches listeners, and onRewardVideoCached,
     * which shows it.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    // 是否成功过一次
    boolean isFromSucc;

    /**
     * Wires the one-time frame sizing, loads the image into ivImg and builds the ad loader and
     * colorization client; it relies on path already having been set by initData.
     */
    @Override
    protected void initView() {
        // The frame can only be sized once the overlay has real bounds, so the work waits for a
        // layout change instead of running here directly.
        overlayView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!isFovInit) {
                    isFovInit = true;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Bounds-only decode fills outWidth and outHeight without allocating pixels,
                    // so large photos cost no bitmap memory here.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    int imgWidth = options.outWidth;
                    int imgHeight = options.outHeight;
                    float scale1 = (bottom - top) * 1.0f / imgHeight;
                    float scale2 = (right - left) * 1.0f / imgWidth;
                    // Fit-inside scale: with an overlay of 1080x1500 and an image of 2000x3000,
                    // scale1 = 0.5 and scale2 = 0.54, so the smaller 0.5 wins and the frame
                    // becomes 1000x1500, matching the image's aspect ratio.
                    float scale = Math.min(scale1, scale2);
                    overlayView.setFrameRect((int) (imgWidth * scale), (int) (imgHeight * scale));
                }

            }
        });
        ImageLoader.getInstance().loadImage(mActivity, path, ivImg);

        mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        String dateStr = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        int ADNumber = (int) SPUtil.get(mActivity, "AD" + dateStr, 0);
        try {
            // Builds the client that submit() calls; if construction throws, only a toast is shown
            // and client stays null, so a later submit() ends in its generic catch branch.
            Config config = new Config()
                    // 您的AccessKey ID
                    .setAccessKeyId("YOUR_ACCESS_KEY_ID")
                    // 您的AccessKey Secret
                    .setAccessKeySecret("YOUR_ACCESS_KEY_SECRET");
            // 访问的域名
            config.endpoint = "imageenhan.cn-shanghai.aliyuncs.com";
            // Assigns the field declared further down, which submit() reads from its worker
            // thread.
            client = new com.aliyun.imageenhan20190930.Client(config);
        } catch (Exception e) {
            Log.e("rao", String.format("onCreate: %s", e.getMessage()));
            showToast("初始化失败");
        }
    }

    @Override
    protected void getDatas() {

    }


    @Override
    protected void initData() {
        path = getIntent().getStringExtra("data");
        // Defaults to false when the extra is absent; the value is only passed on to the success
        // screen.
        isFromSucc = getIntent().getBooleanExtra("succ_result", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dye_submit;
    }

    /**
     * Single handler for the four buttons; each branch also reports a "photo_coloring" analytics
     * event, except back.
     */
    @OnClick({R.id.back, R.id.tv_start, R.id.tv_vip, R.id.tv_rotate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_rotate:
                // Rotation accumulates in steps of 90 (90, 180, 270, 360, ...) and is never
                // normalized; submit() passes the raw value to Canvas.rotate, where 360 draws the
                // same as 0.
                ivImg.setRotation(ivImg.getRotation() + 90);
                MobclickAgent.onEvent(mActivity, "photo_coloring", "旋转");
                break;
            case R.id.tv_vip:
                Intent vipIntent = new Intent(mActivity, PayActivity.class);
                startActivityForResult(vipIntent, 1001);
                MobclickAgent.onEvent(mActivity, "photo_coloring", "免广告修复");
                break;
            case R.id.tv_start:
                String dateStr = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
                LogUtils.log("dateStr" + dateStr);
                int ADNumber = (int) SPUtil.get(mActivity, "AD" + dateStr, 0);
                int switch_ad = (int) SPUtil.get(mActivity, "switch_ad", 0);
                // Gate order: no user info opens the payment dialog; a VIP flag of 1 submits
                // regardless of count; otherwise a positive photo count submits and zero or less
                // opens the dialog. The count is not reduced here but only after a successful
                // result, in deductionNumber().
                if (UserManager.getInstance().getUserInfo() != null) {
                    LogUtils.log("UserManager.getInstance().getUserInfo().getPhotosNum()" + UserManager.getInstance().getUserInfo().getPhotosNum());
                    if (UserManager.getInstance().getUserInfo().getIsVip() == 1) {
                        LogUtils.log("submit1");
                        submit();
                        MobclickAgent.onEvent(mActivity, "photo_coloring", "开始修复");
                        return;
                    }
                    if (UserManager.getInstance().getUserInfo().getPhotosNum() > 0) {
                        LogUtils.log("submit2");
                        submit();
                        MobclickAgent.onEvent(mActivity, "photo_coloring", "开始修复");
                    } else {
                        LogUtils.log("submit4");
                        showPaymentDialog();
                    }

                } else {
                    LogUtils.log("submit5");
                    showPaymentDialog();
                }
                break;
        }
    }


    /**
     * 提示充值
     */
    private void showPaymentDialog() {
        // The dialog's pay action starts PayActivity with request code 1001, the same code the VIP
        // button uses, so both return through the same onActivityResult branch.
        ImgVipTipDialog dialog = new ImgVipTipDialog(mActivity);
        dialog.setListener(new ImgVipTipDialog.OnClickListener() {
            @Override
            public void onPay() {
                Intent intent = new Intent(mActivity, PayActivity.class);
                startActivityForResult(intent, 1001);
            }
        });
        dialog.show();
    }

    /**
     * Alternative upload path. It captures ivImg without applying its rotation, posts the crop as
     * a multipart form over OkHttp, and reads the colored image back as base64 inside a JSON body
     * parsed into ImageBean.
     */
    private void submitOld() {
        showLoadingDialog("加载中...");
        // 获取截图
        ivImg.setDrawingCacheEnabled(true);
        // The cache bitmap is copied before caching is switched off, because disabling the drawing
        // cache releases the bitmap it holds.
        Bitmap bitmap = Bitmap.createBitmap(ivImg.getDrawingCache());
        ivImg.setDrawingCacheEnabled(false);
        String bitmapPath = ImageUtil.cropImage(bitmap, overlayView.getFrameRect());

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Built per call, with 20-second connect and read timeouts; a timeout surfaces as
                // an IOException and lands in the network-error toast below.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();
                MediaType MEDIA_TYPE_PNG = MediaType.parse("image/jpg");
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", bitmapPath, RequestBody.create(MEDIA_TYPE_PNG, new File(bitmapPath)))
                        .addFormDataPart("type", "clean")
                        .addFormDataPart("sync", "1")
                        .addFormDataPart("return_type", "2")
                        .build();
                Request request = new Request.Builder()
                        .url("https://techsz.aoscdn.com/api/tasks/visual/colorization")
                        .addHeader("X-API-KEY", "YOUR_API_KEY")
                        .post(requestBody)
                        .build();
                try {
                    // Blocking execute is acceptable here because this runs on the dedicated
                    // thread, not the UI thread.
                    String body = okHttpClient.newCall(request).execute().body().string();

                    LogUtils.log("body" + body);
                    ImageBean imageBean = JSON.parseObject(body, ImageBean.class);
                    // Success needs all three conditions: HTTP-style status 200, a data object,
                    // and a data state of 1; anything else shows the generic failure toast.
                    if (imageBean.getStatus() == 200 && imageBean.getData() != null && imageBean.getData().getState() == 1) {
                        LogUtils.log("imageBean" + imageBean.getData().getImage());
                        Bitmap bmImage = stringToBitmap(imageBean.getData().getImage());
                        // File name is the current time in milliseconds plus five random
                        // characters, so two saves in the same millisecond still get different
                        // names.
                        String savePath = BitmapUtilis.saveBitmap(System.currentTimeMillis() + StringUtils.getStringRandom(5) + "pintuwang.png", bmImage);
                        // Scanning registers the saved file with the media store so it becomes
                        // visible to gallery apps; the callback only logs.
                        MediaScannerConnection.scanFile(mActivity, new String[]{savePath}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        LogUtils.log("onScanCompleted");
                                    }
                                });
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                                deductionNumber();
                            }
                        });
                        Intent intent = new Intent(mActivity, ImgSucceedActivity.class);
                        intent.putExtra("intent_key", 1);
                        intent.putExtra("data", path);
                        intent.putExtra("data2", savePath);
                        intent.putExtra("succ_result", isFromSucc);
                        startActivityForResult(intent, 1003);
                        String dateStr = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
                        int ADNumber = (int) SPUtil.get(mActivity, "AD" + dateStr, 0);
                        // Bumps the per-day counter stored under "AD" plus the eight-digit
                        // yyyyMMdd date, so each calendar day starts counting from the default of
                        // 0.
                        SPUtil.put(mActivity, "AD" + dateStr, ADNumber + 1);

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("处理失败，请稍后再试");
                                hideLoadingDialog();
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingDialog();
                            showToast("请检查您的网络或返回重新上传");
                        }
                    });
                }
            }
        });
        thread.start();
    }

    /**
     * Decodes a base64 string with the DEFAULT flags into a bitmap. It returns null when the
     * string is not valid base64, because that exception is caught, and also when the bytes are
     * not a decodable image.
     */
    public Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Colorization SDK client; stays null if construction in initView failed.
     */
    private Client client = null;

    /**
     * 加载激励视频
     */
    public void loadRewardAd() {
        showLoadingDialog("正在加载激励视频广告");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")//广告位id
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.log("Callback --> onError: " + code + ", " + message);
                showToast("服务器繁忙，请稍后再试");
                hideLoadingDialog();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.log("Callback --> onRewardVideoAdLoad");

                // Stored in the field because onRewardVideoCached, a separate callback, is what
                // actually shows it.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.log("Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.log("Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.log("Callback --> rewardVideoAd close");
                        // Closing the ad is the trigger for processing; submit() opens its own
                        // loading dialog right after this one is hidden.
                        hideLoadingDialog();
                        submit();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.log("Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.log("Callback --> rewardVideoAd has onSkippedVideo");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                LogUtils.log("Callback --> onRewardVideoCached");
                hideLoadingDialog();
                //广告视频
                mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }
        });
    }

    /**
     * Reports one use to the server. On success or a no-data reply it also lowers the local photo
     * count by one, so the next start tap in this session sees the reduced number; on failure the
     * local count is left unchanged.
     */
    private void deductionNumber() {
        ApiManager.getInstance().deductionNumber(1, new ResponeListener<List<LayoutBean>>() {
            @Override
            public void onSuccess(List<LayoutBean> layoutBeans) {
                UserManager.getInstance().getUserInfo().setPhotosNum(UserManager.getInstance().getUserInfo().getPhotosNum() - 1);
                String dateStr = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
                int ADNumber = (int) SPUtil.get(mActivity, "AD" + dateStr, 0);
            }

            @Override
            public void onNoData(String msg) {
                UserManager.getInstance().getUserInfo().setPhotosNum(UserManager.getInstance().getUserInfo().getPhotosNum() - 1);
                String dateStr = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
                int ADNumber = (int) SPUtil.get(mActivity, "AD" + dateStr, 0);

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1001 comes from PayActivity and 1003 from ImgSucceedActivity. An OK result
        // from the success screen closes this screen, while a result code of 1001 from it is
        // turned into RESULT_OK for this activity's caller before finishing.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            String dateStr = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
            int ADNumber = (int) SPUtil.get(mActivity, "AD" + dateStr, 0);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 1003 && resultCode == 1001) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Registers broadcastReceiver for the "go_finish" action so another component can close this
     * screen by broadcast.
     */
    private void registReciver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("go_finish");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter only admits "go_finish", so the check matches every delivered intent
            // unless the receiver is registered elsewhere with other actions.
            if (intent.getAction().equals("go_finish")) {
                finish();
            }
        }
    };

    /**
     * Main processing path. It captures ivImg as drawn, redraws it with the view's rotation, crops
     * to the overlay frame and uploads the crop on a new thread. It downloads the result URL as a
     * bitmap and saves it to a file, then hands both paths to the success screen.
     */
    public void submit() {
        //处理接口
        showLoadingDialog("加载中...");
        // 获取截图
        ivImg.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(ivImg.getDrawingCache());
        ivImg.setDrawingCacheEnabled(false);
        // The rotated bitmap keeps the capture's width and height, so its coordinates stay aligned
        // with the view area that the overlay frame rectangle describes. Rotating a non-square
        // capture by 90 therefore clips the corners that fall outside.
        Bitmap rotated = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rotated);
        // Rotating about the view's pivot reproduces what setRotation shows on screen: for a
        // 1000x800 view with its pivot at the centre (500, 400), a 90-degree turn spins the image
        // in place rather than around the top-left corner.
        canvas.rotate(ivImg.getRotation(), ivImg.getPivotX(), ivImg.getPivotY());
        canvas.drawBitmap(bitmap, 0, 0, null);
        bitmap = rotated;
        // Returns the path of the cropped file, which the worker thread then opens as the upload
        // stream.
        String bitmapPath = ImageUtil.cropImage(bitmap, overlayView.getFrameRect());


        new Thread(new Runnable() {
            @Override
            public void run() {

                // The stream is closed by try-with-resources once the blocking call has returned
                // or thrown.
                try (FileInputStream file = new FileInputStream(bitmapPath)) {
                    ColorizeImageAdvanceRequest colorizeImageAdvanceRequest = new ColorizeImageAdvanceRequest()
                            .setImageURLObject(file);

                    RuntimeOptions runtime = new RuntimeOptions();

                    // Blocking SDK call; a null client or a null body or data in the response
                    // throws here or on the next lines, and falls into the generic Exception
                    // branch.
                    ColorizeImageResponse response = client.colorizeImageAdvance(colorizeImageAdvanceRequest, runtime);

                    LogUtils.log("ts:" + String.format("%s", Common.toJSONString(TeaModel.buildMap(response))));
                    LogUtils.log("url:" + String.format("%s", response.getBody().getData().getImageURL()));
                    // Glide's submit().get() blocks this worker thread until the result URL is
                    // downloaded. Both listener methods return false so Glide's normal handling
                    // continues, and a failed load makes get() throw into the generic catch.
                    Bitmap bmImage = Glide.with(mActivity)
                            .asBitmap()
                            .load(response.getBody().getData().getImageURL())
                            .addListener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    LogUtils.log("dataSource.name();" + dataSource.name());
                                    return false;
                                }
                            })
                            .submit()
                            .get();
                    String savePath = BitmapUtilis.saveBitmap(System.currentTimeMillis() + StringUtils.getStringRandom(5) + "pintuwang.png", bmImage);
                    MediaScannerConnection.scanFile(mActivity, new String[]{savePath}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    LogUtils.log("onScanCompleted");
                                }
                            });

                    // Dialog dismissal and the count deduction run on the UI thread, and only
                    // after the result file has been saved.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingDialog();
                            deductionNumber();
                        }
                    });
                    // Extras: "intent_key" 1, "data" as the original input path, "data2" as the
                    // saved colored image and "succ_result" passed through. The 1003 request code
                    // routes the reply to onActivityResult.
                    Intent intent = new Intent(mActivity, ImgSucceedActivity.class);
                    intent.putExtra("intent_key", 1);
                    intent.putExtra("data", path);
                    intent.putExtra("data2", savePath);
                    intent.putExtra("succ_result", isFromSucc);
                    startActivityForResult(intent, 1003);
                    // 记录当天的处理次数
                    String dateStr = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
                    int ADNumber = (int) SPUtil.get(mActivity, "AD" + dateStr, 0);
                    SPUtil.put(mActivity, "AD" + dateStr, ADNumber + 1);
                } catch (TeaException e) {
                    LogUtils.log("teaException.getCode(): " + e.toString());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("处理失败，请稍后再试");
                            hideLoadingDialog();
                        }
                    });
                } catch (FileNotFoundException e) {
                    showToast("文件找不到，请检查代码中的filePath路径是否正确");
                    LogUtils.log(e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("处理失败，请稍后再试");
                            hideLoadingDialog();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.log(e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("处理失败，请稍后再试");
                            hideLoadingDialog();
                        }
                    });
                }
            }
        }).start();

    }


}
