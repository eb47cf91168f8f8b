/*
 * Shows a picture from a file path, lets the user turn it in quarter turns and frame a region with
 * an overlay, then sends the framed part to a remote image service and opens a result screen with
 * the returned picture. A start tap submits only for a VIP user or one with uses left; anyone
 * else, including a user with no profile loaded, gets a payment dialog instead. Submitting renders
 * the view as displayed, applies its rotation, crops to the overlay frame, uploads on a worker
 * thread, decodes the Base64 image in the reply, saves it, adds it to the media store and deducts
 * one use. A per-day success counter lives in SharedPreferences under "AD" plus the date as
 * yyyyMMdd. An Alibaba Cloud face-enhancement path and a reward-video ad path that calls submit on
 * close sit beside the main flow.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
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
import com.aliyun.facebody20191230.Client;
import com.aliyun.facebody20191230.models.EnhanceFaceAdvanceRequest;
import com.aliyun.facebody20191230.models.EnhanceFaceResponse;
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
import okhttp3.Response;

/**
 * Screen state shared across the steps: path and isFromSucc come from the launching intent, the
 * frame size is fixed on first layout, and submit reads the image view and overlay as they are
 * when tapped.
 */
public class ImgRepairSubmitActivity extends BaseActivity {

    @BindView(R.id.crop_view)
    CropView cropView;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.over_view)
    FrameOverlayView overlayView;
    /**
     * Source image file from the "data" extra: decoded for its size when the frame is set, shown
     * in ivImg, and passed on unchanged as "data" to the result screen.
     */
    String path;
    /**
     * Set in onRewardVideoAdLoad and shown from onRewardVideoCached, so the load callback has to
     * run first.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private TTAdNative mTTAdNative;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    /**
     * Read from the "succ_result" extra and passed through unchanged to the result screen.
     */
    boolean isFromSucc;
    /**
     * Guards the layout listener so the frame is sized only on the first layout pass; later layout
     * changes leave it as first set.
     */
    boolean isFovInit;
    /**
     * Closes this screen when a broadcast with action "go_finish" arrives; it is hooked up by
     * registReciver.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("go_finish")) {
                finish();
            }
        }
    };

    @Override
    protected void getDatas() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imgrepair_sub;
    }

    /**
     * initView's layout listener, the image load and both submit paths read path, so it must be
     * set before any of them run.
     */
    @Override
    protected void initData() {
        path = getIntent().getStringExtra("data");
        isFromSucc = getIntent().getBooleanExtra("succ_result", false);
    }

    @Override
    protected void initView() {
        // The frame can only be sized once the overlay knows its own width and height, which is
        // why this waits for a layout pass instead of running straight away in initView.
        overlayView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!isFovInit) {
                    isFovInit = true;
                    // 按图片宽高比缩放，使取景框适配视图大小
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, decodeFile fills in only outWidth and outHeight
                    // and allocates no pixels, so reading a large photo here costs almost nothing.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    int bw = options.outWidth;
                    int bh = options.outHeight;
                    float scaleY = (bottom - top) * 1.0f / bh;
                    float scaleX = (right - left) * 1.0f / bw;
                    // The smaller factor lets the frame fit both ways while keeping the picture's
                    // shape. Example: a 1080x1500 view and a 3000x4000 image give scaleY 0.375 and
                    // scaleX 0.36, so the scale is 0.36 and the frame is 1080x1440.
                    float scale = Math.min(scaleY, scaleX);
                    overlayView.setFrameRect((int) (bw * scale), (int) (bh * scale));
                }
            }
        });

        ImageLoader.getInstance().loadImage(mActivity, path, ivImg);


        // The ad loader is built from the application context and used only by loadRewardAd.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());

        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
        String dateStr = sdf.format(System.currentTimeMillis());
        // Today's counter is read here only to be logged.
        int count= (int) SPUtil.get(mActivity,"AD"+dateStr,0);
        LogUtils.log("count"+count);
        try {
            // Builds the face-body client that only submitAli uses. If construction throws, client
            // stays null and a toast reports the failure.
            Config config = new Config()
                .setAccessKeyId("YOUR_ACCESS_KEY_ID")
                .setAccessKeySecret("YOUR_ACCESS_KEY_SECRET");
            // 访问的域名
            config.endpoint = "facebody.cn-shanghai.aliyuncs.com";
            client = new Client(config);

        } catch (Exception e) {
            Log.e("rao",String.format("onCreate: %s",e.getMessage()));
            showToast("初始化失败");
        }
    }
    private  Client client = null;
    /**
     * The back, rotate, start and VIP buttons all go through this single handler, switching on the
     * view id.
     */
    @OnClick({R.id.back, R.id.tv_rotate, R.id.tv_start, R.id.tv_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_vip:
                Intent intent = new Intent(mActivity, PayActivity.class);
                // Request code 1001 is what onActivityResult matches to tell a finished payment
                // apart from the result screen.
                startActivityForResult(intent, 1001);
                MobclickAgent.onEvent(mActivity,"old_photos","免广告修复");
                break;

            case R.id.tv_rotate:
                // Each tap adds 90 degrees to the view's rotation without wrapping, so the value
                // runs 90, 180, 270, 360 and on. The file is not rotated; submit crops the picture as shown.
                ivImg.setRotation(ivImg.getRotation() + 90);
                MobclickAgent.onEvent(mActivity,"old_photos","选择照片_旋转");
                break;
            case R.id.tv_start:
                SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
                String dateStr = sdf.format(System.currentTimeMillis());
                LogUtils.log("dateStr"+dateStr);
                // count and switchAd are read but play no part in the choice below. The choice
                // rests on the user profile alone: VIP submits; non-VIP with PhotorNum above 0
                // submits; PhotorNum 0 or no profile opens the payment dialog.
                int count= (int) SPUtil.get(mActivity,"AD"+dateStr,0);
                int switchAd= (int) SPUtil.get(mActivity,"switch_ad",0);
                if(UserManager.getInstance().getUserInfo()!=null) {
                    if(UserManager.getInstance().getUserInfo().getIsVip()==1){
                        LogUtils.log("submit1");
                        submit();
                        MobclickAgent.onEvent(mActivity,"old_photos","开始修复");
                    }else {
                        if(UserManager.getInstance().getUserInfo().getPhotorNum()>0){
                            LogUtils.log("submit2");
                            submit();
                            MobclickAgent.onEvent(mActivity,"old_photos","开始修复");
                        }else {
                            LogUtils.log("submit4");
                            showPaymentDialog();
                        }
                    }
                }else {
                    showPaymentDialog();
                }

                break;
        }
    }

    /**
     * Turns what the user sees into a cropped file on the UI thread, then uploads it on a new
     * thread. Success is reported back through runOnUiThread, and each failure branch hides the
     * loading dialog again.
     */
    private void submit() {
        showLoadingDialog("加载中...");

        // The drawing cache is read only while enabled, so the bitmap is made before it is turned
        // off again. It holds the view's content at view size, without the rotation the view shows
        // on screen.
        ivImg.setDrawingCacheEnabled(true);
        Bitmap bm = Bitmap.createBitmap(ivImg.getDrawingCache());
        ivImg.setDrawingCacheEnabled(false);
        // Redraws the capture into a bitmap of the same size, turned by the view's rotation about
        // the view's pivot, so it matches the screen. On a non-square view a 90 turn clips the
        // parts that fall outside the bounds and leaves the uncovered corners transparent.
        Bitmap rotated = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rotated);
        canvas.rotate(ivImg.getRotation(), ivImg.getPivotX(), ivImg.getPivotY());
        canvas.drawBitmap(bm, 0, 0, null);
        bm = rotated;
        // The frame rect is applied to a view-sized bitmap, so it is taken in ivImg's coordinates.
        // cropImage returns the path that the upload reads back as a file.
        Rect rect = overlayView.getFrameRect();
        String bitmapPath = ImageUtil.cropImage(bm, rect);
        // OkHttp's execute blocks until the reply arrives, so the network work runs off the main
        // thread. All dialog and toast changes are posted back with runOnUiThread.
        new Thread(
            new Runnable() {
                @Override
                public void run() {
                    //创建OkHttpClient对象，配置超时时间
                    OkHttpClient mHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(20, TimeUnit.SECONDS)//连接超时时间设置
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();

                    // Multipart form holding the cropped file plus the fixed fields type, sync and
                    // return_type, with the values exactly as written here.
                    MultipartBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart(
                            "image_file", bitmapPath, RequestBody.create(
                                MediaType.parse("image/jpg"), new File(bitmapPath)))
                        .addFormDataPart("type", "face")
                        .addFormDataPart("sync", "1")
                        .addFormDataPart("return_type","2")
                        .build();


                    // POST to the scaling service, with the key sent in the X-API-KEY header.
                    Request request = new Request.Builder()
                        .url("https://techsz.aoscdn.com/api/tasks/visual/scale")
                        .addHeader("X-API-KEY", "YOUR_API_KEY")
                        .post(requestBody)
                        .build();
                    try {
                        // Network failures and timeouts after the 20 second limits throw
                        // IOException, which the catch below turns into the network toast.
                        Response response = mHttpClient.newCall(request).execute();
                        String body =  response.body().string();
                        ImageBean emojiBean = JSON.parseObject(body, ImageBean.class);
                        LogUtils.log("body"+body);
                        // Success needs all three: status 200, a data object, and a data state of
                        // 1. Any other reply hides the dialog and shows the generic failure toast.
                        if(emojiBean.getStatus()==200&&emojiBean.getData()!=null
                            &&emojiBean.getData().getState()==1) {
                            // The image field is Base64 text. stringToBitmap returns null when it
                            // cannot decode it.
                            Bitmap bitmap = stringToBitmap(emojiBean.getData().getImage());
                            // The file name joins the current millis with five random characters,
                            // so repeated runs do not overwrite earlier results.
                            String bitmapPaths = BitmapUtilis.saveBitmap(
                                System.currentTimeMillis() + StringUtils.getStringRandom(5) + "pintuwang.png",
                                bitmap);
                            // The scan makes the saved file show up in the gallery. Its callback
                            // only logs.
                            MediaScannerConnection.scanFile(mActivity, new String[]{bitmapPaths}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        LogUtils.log("onScanCompleted");
                                    }
                                });
                            // The deduction and the dialog dismissal are posted to the UI thread.
                            // The result screen below is started from this worker thread without
                            // waiting for them.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    deductionNumber();
                                    hideLoadingDialog();
                                }
                            });
                            // The result screen gets the original path, the new path and the
                            // pass-through flag. Its request code 1003 is matched in
                            // onActivityResult.
                            Intent intent = new Intent(mActivity, ImgSucceedActivity.class);
                            intent.putExtra("intent_key", 0);
                            intent.putExtra("data", path);
                            intent.putExtra("data2", bitmapPaths);
                            intent.putExtra("succ_result", isFromSucc);
                            startActivityForResult(intent, 1003);
                            SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
                            String dateStr = sdf.format(System.currentTimeMillis());
                            // The key is "AD" plus today's yyyyMMdd, so each day starts at the
                            // default 0 and goes up by one per successful run.
                            int count= (int) SPUtil.get(mActivity,"AD"+dateStr,0);
                            SPUtil.put(mActivity,"AD"+dateStr,count+1);
                        }else {
                            runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoadingDialog();
                                        showToast("处理失败，请稍后再试");
                                    }
                                }
                            );
                        }
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    hideLoadingDialog();
                                    showToast("请检查您的网络或返回重新上传");
                                }
                            }
                        );
                    }
                }
            }
        ).start();
    }


    /**
     * Decodes Base64 text with the DEFAULT flags and then decodes the bytes as an image. Any
     * exception is logged and gives null, and bytes that are not an image also come back as null
     * from decodeByteArray.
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
     * Loads a reward video for the slot id and shows it once it is cached. Closing the ad hides
     * the dialog and runs submit, and none of the reward callbacks take part in that decision.
     */
    public void loadRewardAd() {
        showLoadingDialog("正在加载激励视频广告");
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId("YOUR_AD_CODE_ID")
            .build();
        mTTAdNative.loadRewardVideoAd(
            adSlot, new TTAdNative.RewardVideoAdListener() {
                // A load error hides the loading dialog and shows a busy toast, and no submission
                // takes place.
                @Override
                public void onError(int i, String s) {
                    LogUtils.log("Callback --> onError: " + i + ", " + s);
                    hideLoadingDialog();
                    showToast("服务器繁忙，请稍后再试");
                }

                @Override
                public void onRewardVideoCached() {
                    LogUtils.log("Callback --> onRewardVideoCached");
                    hideLoadingDialog();
                    mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                        "scenes_test");
                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    LogUtils.log("Callback --> onRewardVideoAdLoad");
                    // The ad is stored in the field so the cached callback can show it.
                    mttRewardVideoAd = ad;
                    mttRewardVideoAd.setRewardAdInteractionListener(
                        new TTRewardVideoAd.RewardAdInteractionListener() {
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
                            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                            }

                            @Override
                            public void onSkippedVideo() {
                                LogUtils.log("Callback --> rewardVideoAd has onSkippedVideo");

                            }

                            @Override
                            public void onRewardArrived(boolean b, int i, Bundle bundle) {

                            }

                        });
                    // The download listener only logs the progress of app downloads started from
                    // the ad.
                    mttRewardVideoAd.setDownloadListener(
                        new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                            }

                            @Override
                            public void onDownloadActive(
                                long totalBytes, long currBytes, String fileName,
                                String appName) {

                                Log.d(
                                    "DML", "onDownloadActive==totalBytes=" + totalBytes +
                                        ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                            }

                            @Override
                            public void onDownloadPaused(
                                long totalBytes, long currBytes, String fileName,
                                String appName) {
                                Log.d(
                                    "DML", "onDownloadPaused===totalBytes=" + totalBytes +
                                        ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                            }

                            @Override
                            public void onDownloadFailed(
                                long totalBytes, long currBytes, String fileName,
                                String appName) {
                                Log.d(
                                    "DML", "onDownloadFailed==totalBytes=" + totalBytes +
                                        ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                            }

                            @Override
                            public void onDownloadFinished(
                                long totalBytes, String fileName,
                                String appName) {
                                Log.d(
                                    "DML", "onDownloadFinished==totalBytes=" + totalBytes +
                                        ",fileName=" + fileName + ",appName=" + appName);
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                                Log.d(
                                    "DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                            }


                        });


                }
            });


    }


    /**
     * Asks the server to deduct a use, passing 3. On success or no-data it lowers the local
     * PhotorNum by one, so the next start tap sees the new count without a refetch. Example: 1
     * becomes 0, and a non-VIP user then gets the payment dialog. On failure the local count is
     * left as it was.
     */
    private void deductionNumber() {
        ApiManager.getInstance().deductionNumber(3,new ResponeListener<List<LayoutBean>>() {
            @Override
            public void onSuccess(List<LayoutBean> result) {
                LogUtils.log("deductionNumber onSuccess");
                UserManager.getInstance().getUserInfo().setPhotorNum(UserManager.getInstance().getUserInfo().getPhotorNum()-1);
                SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
                String dateStr = sdf.format(System.currentTimeMillis());
                int count= (int) SPUtil.get(mActivity,"AD"+dateStr,0);
            }
            @Override
            public void onNoData(String msg) {
                LogUtils.log("deductionNumber onNoData");
                UserManager.getInstance().getUserInfo().setPhotorNum(UserManager.getInstance().getUserInfo().getPhotorNum()-1);
                SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
                String dateStr = sdf.format(System.currentTimeMillis());
                int count= (int) SPUtil.get(mActivity,"AD"+dateStr,0);
            }
            @Override
            public void onFailure(int code, String msg) {
                LogUtils.log("deductionNumber onFailure");
            }
        });
    }


    /**
     * Opens the VIP prompt. Paying from it starts the payment screen with request code 1001, the
     * same code the VIP button uses.
     */
    private void showPaymentDialog() {
        ImgVipTipDialog imgVipTipDialog = new ImgVipTipDialog(mActivity);
        imgVipTipDialog.setListener(new ImgVipTipDialog.OnClickListener() {
            @Override
            public void onPay() {
                Intent intent = new Intent(mActivity, PayActivity.class);
                startActivityForResult(intent, 1001);

            }
        });
        imgVipTipDialog.show();
    }


    /**
     * From the result screen (1003), RESULT_OK closes this screen. A result code of 1001 passes RESULT_OK up to the caller before finishing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // For a completed payment this branch only reads today's counter and changes nothing.
            SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
            String dateStr = sdf.format(System.currentTimeMillis());
            int count= (int) SPUtil.get(mActivity,"AD"+dateStr,0);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 1003 && resultCode == 1001) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Registers the receiver for "go_finish". Once registered, that broadcast closes this screen.
     */
    private void registReciver() {
        IntentFilter intFilter = new IntentFilter();
        intFilter.addAction("go_finish");
        registerReceiver(broadcastReceiver, intFilter);
    }



    /**
     * Alternative to submit that sends the crop to Alibaba Cloud face enhancement. It skips the
     * rotation redraw, so the crop comes from the unrotated capture. The result is fetched by URL,
     * then saved, scanned, deducted and shown the same way as in submit.
     */
    public void submitAli() {
        showLoadingDialog("加载中...");
         ivImg.setDrawingCacheEnabled(true);
        Bitmap bm = Bitmap.createBitmap(ivImg.getDrawingCache());
        ivImg.setDrawingCacheEnabled(false);
          Rect rect = overlayView.getFrameRect();
         String bitmapPath = ImageUtil.cropImage(bm, rect);
        new Thread(
            new Runnable() {
                @Override
                public void run() {
                    try {
                        File file = new File(bitmapPath);
                        // The stream is handed to the request object, and the finally below closes
                        // it whether or not the service call throws.
                        FileInputStream inputStream = new FileInputStream(file);
                        EnhanceFaceAdvanceRequest enhanceFaceAdvanceRequest = new EnhanceFaceAdvanceRequest()
                            .setImageURLObject(inputStream);
                        RuntimeOptions runtime;
                        runtime = new RuntimeOptions();
                        EnhanceFaceResponse enhanceFaceResponse;
                        try {
                            enhanceFaceResponse = client.enhanceFaceAdvance(
                                enhanceFaceAdvanceRequest, runtime);
                        } finally {
                            inputStream.close();
                        }
                        LogUtils.log("ts:"+String.format("%s", Common.toJSONString(
                            TeaModel.buildMap(enhanceFaceResponse))));
                        // The enhanced image comes back as a URL rather than as image data, so it
                        // has to be downloaded next.
                        LogUtils.log("url:"+String.format("%s", enhanceFaceResponse.getBody().getData().getImageURL()));

                        // Glide's submit().get() blocks until the image loads, which is only
                        // possible here because this is a worker thread. A failed load throws and
                        // ends up in the generic catch. The listener only logs where the image
                        // came from.
                        Bitmap bitmap = Glide.with(mActivity).asBitmap().load(enhanceFaceResponse.getBody().getData().getImageURL())
                            .addListener(
                                new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(
                                        Bitmap resource, Object model, Target<Bitmap> target, DataSource
                                        dataSource, boolean isFirstResource) {
                                        LogUtils.log("dataSource.name();"+dataSource.name());
                                        return false;
                                    }
                                }
                            ).submit().get();

                        String bitmapPaths = BitmapUtilis.saveBitmap(
                            System.currentTimeMillis() + StringUtils.getStringRandom(5) + "pintuwang.png",
                            bitmap);
                        MediaScannerConnection.scanFile(mActivity, new String[]{bitmapPaths}, null,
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
                        // As in submit, the result screen is opened with request code 1003 and
                        // today's counter goes up by one.
                        Intent intent = new Intent(mActivity, ImgSucceedActivity.class);
                        intent.putExtra("intent_key", 0);
                        intent.putExtra("data", path);
                        intent.putExtra("data2", bitmapPaths);
                        intent.putExtra("succ_result", isFromSucc);
                        startActivityForResult(intent, 1003);
                        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
                        String dateStr = sdf.format(System.currentTimeMillis());
                        int count= (int) SPUtil.get(mActivity,"AD"+dateStr,0);
                        SPUtil.put(mActivity,"AD"+dateStr,count+1);
                    } catch (TeaException teaException){
                        LogUtils.log("teaException.getCode(): "+ teaException.toString());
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
            }
        ).start();
    }
}
