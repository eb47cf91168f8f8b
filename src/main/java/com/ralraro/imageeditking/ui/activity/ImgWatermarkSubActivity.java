/*
 * Lets the user rotate a loaded image, mark one rectangle on it with the cut overlay, and send
 * both to a remote image-cleaning service. The start button checks the signed-in user's VIP flag
 * and remaining count before submit() runs; otherwise a payment dialog leads to the pay screen.
 * submit() snapshots the rotated image to a file, encodes the overlay rectangle as JSON and posts
 * both from a worker thread. On success it saves the returned image, charges one use through
 * deductionNumber() and opens the result screen. Results from the pay and result screens, or a
 * finish broadcast, can close this screen.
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
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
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
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.utils.SPUtil;
import com.ralraro.imageeditking.utils.StringUtils;
import com.ralraro.imageeditking.widget.CropView;
import com.ralraro.imageeditking.widget.FrameOverlayView;
import com.ralraro.imageeditking.widget.NoLineCutView;
import com.ralraro.imageeditking.widget.dialog.ImgVipTipDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ImgWatermarkSubActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watermark_sub;

    }

    @BindView(R.id.crop_view)
    CropView cropView;
    @BindView(R.id.over_view)
    FrameOverlayView overlayView;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    /**
     * Image path from the launching intent's data extra; it is loaded into ivImg and then
     * snapshotted, so the file itself is not uploaded.
     */
    String path;
    @BindView(R.id.cutview)
    NoLineCutView cutView;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    boolean isFovInit;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    private TTAdNative mTTAdNative;//广告
    private TTRewardVideoAd mttRewardVideoAd;//广告
    /**
     * Comes from the succ_result extra and is passed unchanged to the result screen under the same
     * key.
     */
    boolean isFromSucc;


    @Override
    protected void initData() {
        path = getIntent().getStringExtra("data");
        // Defaults to false when the launching intent has no such extra.
        isFromSucc = getIntent().getBooleanExtra("succ_result", false);
    }

    @Override
    protected void getDatas() {
    }

    @Override
    protected void initView() {
        ImageLoader.getInstance().loadImage(mActivity, path, ivImg);
        // Keeps cutView sized to ivImg, because the rectangle read from cutView in submit() must
        // be in the same pixel space as the snapshot of ivImg.
        ivImg.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            // Counts layout callbacks; it lives in the listener, so it is not reset between
            // layouts.
            int isFirstMeasure = 0;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                LogUtils.log("onLayoutChange" + ivImg.getHeight() + ivImg.getWidth() + "===" + isFirstMeasure);
                // The first callback (count 0) is ignored; each later one resizes and
                // re-initialises cutView, so a relayout also resets its parameters.
                if (isFirstMeasure >= 1) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cutView.getLayoutParams();
                    layoutParams.height = ivImg.getHeight();
                    layoutParams.width = ivImg.getWidth();
                    layoutParams.gravity=Gravity.CENTER;
                    cutView.setLayoutParams(layoutParams);
                    // The last two arguments derive from ivImg's size: for an 800x1000 view they
                    // are (1000 - 800/2)/2 = 300 and 800/4 = 200, using integer division.
                    cutView.initParams(ivImg.getWidth(), ivImg.getHeight(),(ivImg.getHeight()-ivImg.getWidth()/2)/2,ivImg.getWidth()/4);
                    LogUtils.log("cutView" + cutView.getHeight() + cutView.getWidth());

                }
                isFirstMeasure++;
            }
        });
        // Built from the application context; loadRewardAd() uses this instance to request the
        // reward video.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());

        String curDate = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        // The per-day counter key is AD followed by the current date as eight digits, year then
        // month then day.
        int count = (int) SPUtil.get(mActivity, "AD" + curDate, 0);

    }


    @OnClick({R.id.back, R.id.tv_rotate, R.id.tv_start, R.id.tv_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_rotate:
                // Rotation accumulates by 90 degrees per tap (90, 180, 270, 360, ...); submit()
                // reads this value to turn the snapshot the same way.
                ivImg.setRotation(ivImg.getRotation() + 90);
                MobclickAgent.onEvent(mActivity, "picture_watermark", "旋转");
                break;
            case R.id.tv_start:
                String curDate = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
                LogUtils.log("dateStr" + curDate);
                // The count and the switch value are read here only to be logged.
                int count = (int) SPUtil.get(mActivity, "AD" + curDate, 0);
                int adSwitch = (int) SPUtil.get(mActivity, "switch_ad", 0);
                LogUtils.log("count" + count + "==adSwitch" + adSwitch);
                // With no user info at all, the payment dialog is shown and nothing is submitted.
                if (UserManager.getInstance().getUserInfo() != null) {

                    LogUtils.log("getUserInfo" + UserManager.getInstance().getUserInfo().getImagewNum() + "==" + UserManager.getInstance().getUserInfo().getIsVip());

                    // A VIP flag of 1 skips the remaining-count check entirely.
                    if (UserManager.getInstance().getUserInfo().getIsVip() == 1) {
                        LogUtils.log("submit1");
                        submit();
                        MobclickAgent.onEvent(mActivity, "picture_watermark", "开始修复");
                    } else {
                        // Non-VIP users need a positive count; zero or a negative value leads to
                        // the payment dialog.
                        if (UserManager.getInstance().getUserInfo().getImagewNum() > 0) {
                            LogUtils.log("submit2");
                            submit();
                            MobclickAgent.onEvent(mActivity, "picture_watermark", "开始修复");
                        } else {
                            LogUtils.log("submit4");
                            showPaymentDialog();
                        }
                    }
                } else {
                    LogUtils.log("submit5");
                    showPaymentDialog();

                }
                break;
            case R.id.tv_vip:
                Intent intent = new Intent(mActivity, PayActivity.class);
                // Request code 1001 is matched in onActivityResult, as is the one used by the
                // payment dialog.
                startActivityForResult(intent, 1001);
                MobclickAgent.onEvent(mActivity, "picture_watermark", "免广告修复");
                break;
        }
    }

    /**
     * Snapshots the view, uploads it with the marked rectangle, and on success saves the result
     * and opens the result screen; it runs on the UI thread until the network work is handed off.
     */
    private void submit() {
        ivImg.setDrawingCacheEnabled(true);
        // Draw the cached bitmap, turned by ivImg's own rotation, into a new bitmap before caching
        // is switched off on the next line, because turning it off releases the cache. The
        // snapshot has ivImg's size, the same space cutView's coordinates are in.
        Bitmap cache = ivImg.getDrawingCache(); /*将view缓存为Bitmap*/
        Bitmap bitmap = Bitmap.createBitmap(cache.getWidth(), cache.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.rotate(ivImg.getRotation(), ivImg.getPivotX(), ivImg.getPivotY());
        canvas.drawBitmap(cache, 0, 0, null);
        ivImg.setDrawingCacheEnabled(false);
        // The file name is the current millis, five random characters and a fixed suffix; the
        // returned path s is both uploaded and sent to the result screen as the original.
        String s = BitmapUtilis.saveBitmap(System.currentTimeMillis() +  StringUtils.getStringRandom(5)  + "pintuwang.png", bitmap);

        // cutArr holds left, top, right and bottom in that order, in cutView's coordinates, which
        // match ivImg's size through the layout listener.
        float[] cutArr = cutView.getCutArr();
        float l = cutArr[0];
        float t = cutArr[1];
        float r = cutArr[2];
        float b = cutArr[3];
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        // Each value is truncated, and width and height are taken from the float difference first:
        // l=10.7, r=110.9 gives x=10 and width=(int)100.2=100.
        jsonObject.put("x",(int)l);
        jsonObject.put("y",(int)t);
        jsonObject.put("width",(int)(r-l));
        jsonObject.put("height",(int)(b-t));

        // The array always carries exactly one rectangle.
        jsonArray.add(jsonObject);
        LogUtils.log("jsonObject" + jsonArray.toJSONString());
        // Each handled outcome of the worker thread (success, failed result, IO or JSON error)
        // hides this dialog on the UI thread.
        showLoadingDialog("加载中...");
        // call.execute() blocks, and Android does not allow network calls on the main thread, so
        // the request runs on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both the connect and the read time out after 20 seconds, which surfaces as an
                // IOException and the network toast.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS).build();
                // A multipart form with the snapshot file plus the type, sync, rectangles and
                // return_type fields.
                RequestBody formBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("image_file", s,
                                RequestBody.create(MediaType.parse("image/jpg"), new File(s)))
                        .addFormDataPart("type", "clean")
                        .addFormDataPart("sync", "1")
                        .addFormDataPart("rectangles", jsonArray.toJSONString())
                        .addFormDataPart("return_type", "2")
                        .build();
                // The key travels in the X-API-KEY request header.
                Request request = new Request.Builder().url("https://techsz.aoscdn.com/api/tasks/visual/inpaint").addHeader("X-API-KEY", "YOUR_API_KEY").post(formBody).build();

                try {
                    Call call = client.newCall(request);
                    Response response = call.execute();
                    String body = response.body().string();
                    LogUtils.log("body" + body);
                    ImageBean imageBean = JSON.parseObject(body, ImageBean.class);
                    // Only status 200 with non-null data and state 1 counts as success; anything
                    // else, including a null parse, shows the failure toast.
                    if (imageBean != null && imageBean.getStatus() == 200 && imageBean.getData() != null && imageBean.getData().getState() == 1) {
                        LogUtils.log("imageBean" + imageBean.getData().getImage());
                        // stringToBitmap returns null if the text is not valid Base64 or not a
                        // decodable image.
                        Bitmap bitmap = stringToBitmap(imageBean.getData().getImage());
                        String s2 = BitmapUtilis.saveBitmap(System.currentTimeMillis() +  StringUtils.getStringRandom(5)  + "pintuwang.png", bitmap);
                        // Registers the saved result with the media scanner so gallery apps can
                        // list it; the completion callback only logs.
                        MediaScannerConnection.scanFile(
                                mActivity,
                                new String[]{s2},
                                null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    public void onScanCompleted(String path, Uri uri) {
                                        // 扫描完成，可以在此处理结果
                                        // path为文件路径，uri为文件在MediaStore中的Uri
                                        LogUtils.log("onScanCompleted");
                                    }
                                }
                        );
                        // The dialog and deductionNumber() go through the UI thread; the intent
                        // and counter steps below keep running on the worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                                deductionNumber();
                            }
                        });
                        // The result screen gets the snapshot path as data and the processed path
                        // as data2.
                        Intent intent = new Intent(mActivity, ImgSucceedActivity.class);
                        intent.putExtra("intent_key", 2);
                        intent.putExtra("data", s);
                        intent.putExtra("data2", s2);
                        intent.putExtra("succ_result", isFromSucc);

                        // Request code 1003 is matched in onActivityResult to decide whether this
                        // screen closes too.
                        startActivityForResult(intent, 1003);


                        String curDate = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
                        int count = (int) SPUtil.get(mActivity, "AD" + curDate, 0);
                        // Adds one to today's counter for each successful result.
                        SPUtil.put(mActivity, "AD" + curDate, count + 1);

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                                showToast("处理失败，请稍后再试");
                            }
                        });
                    }
                } catch (IOException | JSONException e) {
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
        }).start();
    }

    /**
     * Decodes Base64 text with the default flags into a Bitmap; any exception is logged and null
     * is returned, as it is when the bytes are not an image.
     */
    public Bitmap stringToBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Requests a reward video; the loading dialog stays up until the video is cached or the load
     * fails.
     */
    public void loadRewardAd() {
        showLoadingDialog("正在加载激励视频广告");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {

                LogUtils.log("Callback --> onError: " + code + ", " + String.valueOf(message));
                hideLoadingDialog();
                showToast("服务器繁忙，请稍后再试");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.log("Callback --> onRewardVideoAdLoad");
                // Kept in a field because the cached callback, not this one, shows the ad.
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
                        // Closing the ad is what starts submit(); the reward callbacks below do
                        // nothing.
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
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {


                    }

                    @Override
                    public void onSkippedVideo() {

                        LogUtils.log("Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });
                // Download callbacks for apps promoted in the ad only log progress.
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
                mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");


            }


            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }
        });
    }

    /**
     * Reports one use of type 2 to the server and lowers the local image count to match.
     */
    private void deductionNumber() {
        ApiManager.getInstance().deductionNumber(2, new ResponeListener<List<LayoutBean>>() {
            @Override
            public void onSuccess(List<LayoutBean> data) {


                // The local count drops by one only in this callback and onNoData, not on failure.
                UserManager.getInstance().getUserInfo().setImagewNum(UserManager.getInstance().getUserInfo().getImagewNum() - 1);
                String curDate = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
                int count = (int) SPUtil.get(mActivity, "AD" + curDate, 0);

            }

            @Override
            public void onNoData(String msg) {


                // An empty server answer is treated like success and also takes one use off the
                // local count.
                UserManager.getInstance().getUserInfo().setImagewNum(UserManager.getInstance().getUserInfo().getImagewNum() - 1);
                String curDate = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
                int count = (int) SPUtil.get(mActivity, "AD" + curDate, 0);

            }

            @Override
            public void onFailure(int errCode, String failure) {
            }
        });
    }

    /**
     * Tells a user without uses left about paying; choosing to pay opens the pay screen with
     * request code 1001.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the pay screen only reads today's counter; the user must press
        // start again.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            String curDate = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
            int count = (int) SPUtil.get(mActivity, "AD" + curDate, 0);

        } else if (requestCode == 1003 && resultCode == RESULT_OK) {

            finish();
        } else if (requestCode == 1003 && resultCode == 1001) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Closes this screen when a broadcast with the go_finish action arrives.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("go_finish")) {
                finish();
            }
        }
    };

    /**
     * Registers broadcastReceiver for the go_finish action only.
     */
    private void registReciver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("go_finish");
        registerReceiver(broadcastReceiver, intentFilter);
    }


}
