/*
 * Shows a before/after sample of photo coloring on a BifacialView and leads the user to pick a
 * photo for ImgDyeSubmitActivity. When bv is laid out, a background thread decodes two sample
 * drawables, crops each to bv's aspect ratio and hands them to bv on the UI thread. Picking a
 * photo first passes a login check, then all-files access on Android R and later, then the storage
 * permission on M and later, before a dialog offers the camera or the gallery. Both sources return
 * through onActivityResult and open the submit screen with code 10003, and a successful submit
 * finishes this screen. picPath links the camera launch to its result and survives recreation.
 */
package com.ralraro.imageeditking.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.ralraro.imageeditking.Constans;
import com.ralraro.imageeditking.MyApplication;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.widget.BifacialView;
import com.ralraro.imageeditking.widget.dialog.Advertising2Dialog;
import com.ralraro.imageeditking.widget.dialog.PermissionTipDialog;
import com.ralraro.imageeditking.widget.dialog.SelectImgDialog;
import com.ralraro.imageeditking.widget.dialog.SinggleBtnDialog2;

import java.io.File;
import java.util.List;

public class ImgDyeActivity extends BaseActivity {
    private int rotate=90;
    private View inflate;
    private Advertising2Dialog advertising2Dialog;
    @BindView(R.id.bv)
    BifacialView bv;
    @BindView(R.id.vs_imgStart)
    ViewStub vsImgStart;
    private SelectImgDialog selectImgDialog;
    /**
     * The path the camera is told to write to. It is set just before each camera launch and read
     * when request 10002 returns.
     */
    String picPath;
    PermissionTipDialog permissionTipDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_dye;
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void initView() {

        // Runs on every layout change of bv, because the crop depends on bv's current width and
        // height.
        bv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Decoding and cropping happen off the UI thread; only setting the
                        // drawables goes back to it.
                        Bitmap old = BitmapFactory.decodeResource(getResources(), R.drawable.img_rapair_old3);
                        Bitmap now = BitmapFactory.decodeResource(getResources(), R.drawable.img_rapair_new3);
                        BitmapDrawable now_d = null, old_d = null;
                        try {
                            //底图处理
                            int vw = v.getWidth(), vh = v.getHeight(), dw = old.getWidth(), dh = old.getHeight(), top = 0, left = 0, width = dw, height = dh;
                            Log.e("rao", "vwidth:" + vw + "---vheight" + vh + "---dwidth" + dw + "----dheight" + dh);
                            float s;
                            float offset = 0f;
                            // Compares aspect ratios without division. dw*vh > vw*dh means the
                            // image is wider than the view, so its height is fitted and its sides
                            // are cut.
                            if (dw * vh > vw * dh) {
                                //以高度为准，左右处理
                                s = (float) vh / (float) dh;
                                // half is never positive in this branch, so left is negative and 0
                                // - left is the pixel offset of a centered crop. Example: a
                                // 500x1000 view and an 800x600 image give s of about 1.667, half
                                // of about -416.7, left of -250 and width of -500+800 = 300. A
                                // 300x600 strip starting at x 250 is kept, which matches the
                                // view's 1:2 shape.
                                float half = (vw - dw * s) * 0.5f;
                                left = (int) (half / s);
                                width = (int) (half * 2.0f / s) + width;
                                Log.e("rao", "TYPE1:" + s);
                                old = Bitmap.createBitmap(old, 0 - left, 0, width, height);
                            } else {
                                //以宽度为准，上下处理
                                s = (float) vw / (float) dw;
                                // In this branch dh*s is at least vh, so offset is zero or
                                // negative and the crop cuts the top and bottom. Example: a
                                // 1000x500 view and an 800x600 image give s of 1.25, offset of
                                // -125, top of -100 and height of -200+600 = 400. Rows 100 to 499
                                // are kept as an 800x400 bitmap, which matches the view's 2:1
                                // shape.
                                offset = (vh - dh * s) * 0.5f;
                                top = (int) (offset / s);
                                height = (int) (offset * 2.0f / s) + height;
                                Log.e("rao", "TYPE2:" + s + "===" + offset);
                                old = Bitmap.createBitmap(old, 0, 0 - top, width, height);
                            }
                            old_d = new BitmapDrawable(old);

                            //着色图处理
                            Log.e("rao", "vwidth:" + vw + "---vheight" + vh + "---dwidth" + dw + "----dheight" + dh);
                            // The colored image is cropped the same way from its own size, so it
                            // also ends at the view's aspect ratio even if the two drawables
                            // differ in size.
                            dw = now.getWidth();
                            dh = now.getHeight();
                            top = 0;
                            left = 0;
                            width = dw;
                            height = dh;

                            float s2;
                            if (dw * vh > vw * dh) {
                                //以高度为准，左右处理
                                s2 = (float) vh / (float) dh;
                                float half = (vw - dw * s2) * 0.5f;
                                left = (int) (half / s2);
                                width = width + (int) (half * 2.0f / s2);
                                Log.e("rao", "TYPE1:" + s);
                                now = Bitmap.createBitmap(now, 0 - left, 0, width, height);
                            } else {
                                //以宽度为准，上下处理
                                s2 = (float) vw / (float) dw;
                                float half = (vh - dh * s2) * 0.5f;
                                top = (int) (half / s2);
                                height = height + (int) (half * 2.0f / s2);
                                Log.e("rao", "TYPE2:" + s + "===" + offset);
                                now = Bitmap.createBitmap(now, 0, 0 - top, width, height);
                            }
                            now_d = new BitmapDrawable(now);

                            // Copies the drawables into final locals because now_d and old_d are
                            // assigned more than once, and the inner Runnable can capture only
                            // effectively final variables.
                            BitmapDrawable finalNow_d = now_d;
                            BitmapDrawable finalOld_d = old_d;
                            // bv's setters run on the UI thread because views may be touched only
                            // there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bv.setDrawableLeft(finalOld_d);
                                    bv.setDrawableRight(finalNow_d);


                                }
                            });

                        } catch (Exception e) {
                            // Any failure, such as createBitmap rejecting a crop that falls
                            // outside the bitmap, is logged and leaves bv's drawables as they
                            // were.
                            e.printStackTrace();
                            LogUtils.log("Exception" + e.toString());
                        }
                    }
                }).start();

            }
        });

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // picPath is restored so that a camera result arriving after the activity was recreated
        // still finds the file path.
        if (savedInstanceState != null) {
            picPath = savedInstanceState.getString("picPath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores picPath under the same key that onCreate reads back.
        outState.putString("picPath", picPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the picker: only the first returned item's path is used, and an empty list does
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 10001 && data != null) {
            List<VideoInfo> files = (List<VideoInfo>) data.getSerializableExtra("data");
            if (files != null && files.size() > 0) {
                VideoInfo file = files.get(0);
                Intent intent = new Intent(mActivity, ImgDyeSubmitActivity.class);
                intent.putExtra("data", file.getPath());
                startActivityForResult(intent, 10003);

            }
        } else if (requestCode == 10002 && resultCode == RESULT_OK) {
            Intent intent = new Intent(mActivity, ImgDyeSubmitActivity.class);
            intent.putExtra("data", picPath);
            startActivityForResult(intent, 10003);

        } else if (requestCode == 10003 && resultCode == RESULT_OK) {
            finish();

        }
    }

    @OnClick({R.id.back,R.id.tv_report, R.id.tv_selectImg})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_report:
                startActivity(new Intent(mActivity, ReportActivity.class));
                break;

            case R.id.tv_selectImg:
                MobclickAgent.onEvent(mActivity, "photo_coloring", "选择照片");
                // Everything after the analytics event needs a signed-in user. Otherwise the login
                // screen opens and nothing else happens.
                if (!UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                // On Android R and later without all-files access, only the explanation dialog is
                // shown, and its button opens this app's access settings. The picker is not
                // opened, so the user has to tap again after granting access.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    SinggleBtnDialog2 singleBtnDialog = new SinggleBtnDialog2(mActivity, "1", "由于政策要求，需要用户手动授权文件权限，才可保存图片文件。");
                    singleBtnDialog.show();
                    singleBtnDialog.setTitleShow(View.GONE);
                    singleBtnDialog.setTvContent();
                    singleBtnDialog.setBtnText("前往");
                    singleBtnDialog.setListener(new SinggleBtnDialog2.OnClickListener() {
                        @Override
                        public void onOk() {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            Uri uri = Uri.parse("package:" + MyApplication.getInstance().getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 6 is matched in onRequestPermissionsResult, which opens the
                        // picker on grant. The tip dialog is shown next to the system prompt.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                6);
                        showPermisssTipDialog("储存权限使用说明:\n用于选择照片、保存照片等场景");
                    } else {
                        showSelectImgDialog();
                    }
                } else {
                    showSelectImgDialog();
                }

                break;

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the camera permission asked for in onOpenCamera. Once it is granted, the
        // camera starts here directly with a new picPath, as in the granted branch there.
        if (requestCode == 1 && hasAllPermissionsGranted(grantResults)) {
            if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                permissionTipDialog.dismiss();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.ACTION_IMAGE_CAPTURE, 1);
            picPath = Constans.ROOT_PATH + "IMG_" + System.currentTimeMillis() + ".jpg";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, MyApplication.getInstance().getPackageName() + ".fileprovider", new File(picPath)));
            startActivityForResult(intent, 10002);
        } else if (requestCode == 6 && hasAllPermissionsGranted(grantResults)) {
            if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                permissionTipDialog.dismiss();
            }
            showSelectImgDialog();
        }
    }
    private void showPermisssTipDialog(String desc) {
        // One tip dialog is reused. Its text is set after each show, so the same instance serves
        // both the camera and storage requests.
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(mActivity);
        }
        permissionTipDialog.show();
        permissionTipDialog.setTvTip(desc);
    }
    /**
     * An empty result array counts as not granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            // A single denied entry makes the whole result count as denied.
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
    private void showSelectImgDialog() {
        // The dialog is created once and reused across taps.
        if (selectImgDialog == null) {
            selectImgDialog = new SelectImgDialog(this);
        }
        selectImgDialog.show();

        // The listener is set again on every show, replacing the previous one.
        selectImgDialog.setSelectImgListener(new SelectImgDialog.OnSelectImgListener() {
            @Override
            public void onOpenCamera() {
                // Before M the camera permission is granted at install time, so the camera opens
                // without a runtime check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        showPermisssTipDialog("相机权限使用说明:\n用于拍照等场景");
                        // The tip dialog opens before the request here, the reverse of the storage
                        // path. Code 1 is handled in onRequestPermissionsResult.
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.ACTION_IMAGE_CAPTURE, 1);
                        // A new timestamped file name is chosen for each shot and stored in
                        // picPath before launch, because the 10002 result reads the path from
                        // there.
                        picPath = Constans.ROOT_PATH + "IMG_" + System.currentTimeMillis() + ".jpg";
                        LogUtils.log("picPath" + picPath);
                        // The camera app writes through a content URI from the FileProvider whose
                        // authority is the package name plus ".fileprovider".
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, MyApplication.getInstance().getPackageName() + ".fileprovider", new File(picPath)));
                        startActivityForResult(intent, 10002);
                    }
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.ACTION_IMAGE_CAPTURE, 1);
                    picPath = Constans.ROOT_PATH + "IMG_" + System.currentTimeMillis() + ".jpg";
                    LogUtils.log("picPath" + picPath);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, MyApplication.getInstance().getPackageName() + ".fileprovider", new File(picPath)));
                    startActivityForResult(intent, 10002);
                }
                MobclickAgent.onEvent(mActivity, "photo_coloring", "选择照片_拍摄");
            }

            @Override
            public void onOpenPhoto() {
                Intent intent = new Intent(mActivity, ChooseVideoActiviy.class);
                // A count of 1 asks the picker for one item; the 10001 branch uses only the first
                // returned item in any case.
                intent.putExtra("count", 1);
                startActivityForResult(intent, 10001);
                MobclickAgent.onEvent(mActivity, "photo_coloring", "选择照片_从相册选择");
            }

            @Override
            public void onCancel() {
                MobclickAgent.onEvent(mActivity, "photo_coloring", "选择照片_取消");
            }
        });
    }

    /**
     * 广告Dialog
     */
    private void showAd2Dialog() {
        // Only unlocking moves on, to ImgSucceedActivity with intent_key 1. The VIP choice does
        // nothing here.
        if (advertising2Dialog == null) {
            advertising2Dialog = new Advertising2Dialog(this);
        }
        advertising2Dialog.show();
        advertising2Dialog.setAdvertisingListener(new Advertising2Dialog.OnAdvertisingListener() {
            @Override
            public void onStartVIP() {
            }

            @Override
            public void onUnlock() {
                Intent intent = new Intent(ImgDyeActivity.this, ImgSucceedActivity.class);
                intent.putExtra("intent_key", 1);
                startActivity(intent);
            }
        });
    }
    private void initStartView(){
        // A ViewStub can be inflated only once, so the inflated view is kept and this setup runs
        // only on the first call.
        if (inflate==null){
            inflate = vsImgStart.inflate();
            ImageView img =(ImageView) inflate.findViewById(R.id.img);
            TextView tv_rotate =(TextView) inflate.findViewById(R.id.tv_rotate);
            TextView tv_start =(TextView) inflate.findViewById(R.id.tv_start);
            // Each tap adds 90 to rotate before applying it. Starting from 90, the first tap shows
            // 180 and the fourth shows 450, which looks the same as 90.
            tv_rotate.setOnClickListener(v -> img.setRotation(rotate+=90));
            tv_start.setOnClickListener(v -> showAd2Dialog());

        }
    }
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes this screen when a go_finish broadcast arrives; it receives nothing until
            // registReciver registers it.
            if (intent.getAction().equals("go_finish")) {
                finish();
            }
        }
    };
    private void registReciver() {
        //注册广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("go_finish");
        // Registers for the go_finish action only.
        registerReceiver(broadcastReceiver, intentFilter);
    }
}
