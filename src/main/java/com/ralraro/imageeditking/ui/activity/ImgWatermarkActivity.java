/*
 * Shows a before/after comparison in a BifacialView and leads the user to pick one photo, either
 * from the camera or from an in-app picker, which is then handed to ImgWatermarkSubActivity.
 * Picking starts in onViewClicked, which checks login, then all-files access, then storage
 * permission before showSelectImgDialog; choosing the camera adds a camera permission check.
 * Permission answers come back through onRequestPermissionsResult, which resumes the step that
 * asked. Images come back through onActivityResult, keyed by request codes 10001 (picker), 10002
 * (camera) and 10003 (sub-activity). picPath is the state shared between launching the camera and
 * handling its result.
 */
package com.ralraro.imageeditking.ui.activity;

import android.Manifest;
import android.app.Activity;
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
import com.ralraro.imageeditking.utils.BitmapUtilis;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.widget.BifacialView;
import com.ralraro.imageeditking.widget.dialog.Advertising2Dialog;
import com.ralraro.imageeditking.widget.dialog.PermissionTipDialog;
import com.ralraro.imageeditking.widget.dialog.SelectImgDialog;
import com.ralraro.imageeditking.widget.dialog.SinggleBtnDialog2;

import java.io.File;
import java.util.List;

public class ImgWatermarkActivity extends BaseActivity {


    /**
     * Optional stub holding the start panel; initStartView inflates it once.
     */
    @BindView(R.id.vs_imgStart)
    ViewStub    vsImgStart;
    @BindView(R.id.bv)
    BifacialView bv;
    private Advertising2Dialog advertising2Dialog;
    /**
     * Target file for the camera, set just before each camera launch and read back when request
     * 10002 returns.
     */
    String picPath;
    private SelectImgDialog selectImgDialog;
    private View inflate;
    /**
     * Last rotation applied by the rotate button; it starts at 90, so the first tap rotates the
     * image to 180.
     */
    private int rotate = 90;
    /**
     * Closes this screen when a go_finish broadcast arrives; it only receives after registReciver
     * has run.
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
    protected int getLayoutId() {
        return R.layout.activity_img_watermark;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initView() {
        // Fires on every layout change of bv, so each resize decodes both sample images again on a
        // new thread and pushes freshly cropped halves to the view.
        bv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Decoding and cropping run off the UI thread.
                        Bitmap oldBitmap = BitmapFactory.decodeResource(
                                ImgWatermarkActivity.this.getResources(),
                                        R.drawable.img_rapair_old);
                        Bitmap newBitmap = BitmapFactory.decodeResource(
                                ImgWatermarkActivity.this.getResources(),
                                        R.drawable.img_rapair_new);
                        try {
                            int vWidth = v.getWidth();//得到图片显示出的宽度
                            int vHeight = v.getHeight();//得到图片显示出的高度

                            int dWidth = oldBitmap.getWidth();//得到原图的宽度
                            int dHeight = oldBitmap.getHeight();//得到原图的高度

                            Log.e("rao",
                                                "vwidth:" + vWidth + "---vheight" + vHeight + "---dwidth" + dWidth + "----dheight" +
                                                dHeight);
                            BitmapDrawable oldDrawable;
                            float scale;
                            float offsetX;
                            float offsetY;
                            // Compares aspect ratios by cross-multiplying, without division; true
                            // when the image is wider than the view. Either branch crops the image
                            // around its centre to the view's aspect ratio, so it fills the view
                            // without distortion.
                            if (dWidth * vHeight > vWidth * dHeight) {
                                // Wider image: scale to the view height. offsetX is then negative,
                                // the overhang per side in view pixels, and dividing by scale
                                // turns it into bitmap pixels. Example: view 500x1000 and bitmap
                                // 800x800 give scale 1.25 and offsetX -250, so the crop starts at
                                // x 200 with width 400.
                                scale = (float) vHeight / (float) dHeight;
                                offsetX = (vWidth - dWidth * scale) * 0.5f;
                                Log.e("rao", "TYPE1:" + scale);
                                oldDrawable = new BitmapDrawable(
                                        Bitmap.createBitmap(oldBitmap, 0 - (int) (offsetX / scale), 0, dWidth + (int) (offsetX * 2 / scale),
                                                dHeight));
                                offsetY = 0f;
                            } else {
                                // Taller or same-shape image: scale to the view width, making
                                // offsetY zero or negative. Example: view 1000x500 and bitmap
                                // 800x800 give scale 1.25 and offsetY -250, so the crop starts at
                                // y 200 with height 400, an 800x400 slice matching the view's 2:1
                                // shape.
                                scale = (float) vWidth / (float) dWidth;
                                offsetY = (vHeight - dHeight * scale) * 0.5f;
                                Log.e("rao", "TYPE2:" + scale + "===" + offsetY);
                                oldDrawable = new BitmapDrawable(
                                        Bitmap.createBitmap(oldBitmap, 0, 0 - (int) (offsetY / scale), dWidth, dHeight + (int) (offsetY * 2 / scale)));
                            }
                            final BitmapDrawable leftDrawable = oldDrawable;
                            int newWidth = newBitmap.getWidth();
                            int newHeight = newBitmap.getHeight();
                            BitmapDrawable rightDrawable;
                            Log.e("rao",
                                                "vwidth:" + vWidth + "---vheight" + vHeight + "---dwidth" + dWidth + "----dheight" +
                                                dHeight);
                            // Same centre crop for the after image, using its own size, since the
                            // two images may differ.
                            if (newWidth * vHeight > vWidth * newHeight) {
                                float newScale = (float) vHeight / (float) newHeight;
                                float newOffsetX = (vWidth - newWidth * newScale) * 0.5f;
                                Log.e("rao", "TYPE1:" + scale);

                                rightDrawable = new BitmapDrawable(
                                        Bitmap.createBitmap(newBitmap, 0 - (int) (newOffsetX / newScale), 0, newWidth + (int) (newOffsetX * 2 / newScale),
                                                newHeight));
                            } else {
                                float newScale = (float) vWidth / (float) newWidth;
                                float newOffsetY = (vHeight - newHeight * newScale) * 0.5f;
                                Log.e("rao", "TYPE2:" + scale + "===" + offsetY);
                                rightDrawable = new BitmapDrawable(
                                        Bitmap.createBitmap(newBitmap, 0, 0 - (int) (newOffsetY / newScale), newWidth, newHeight + (int) (newOffsetY * 2 / newScale)));
                            }

                            // View setters must run on the UI thread, so the cropped drawables are
                            // passed back through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bv.setDrawableLeft(leftDrawable);
                                    bv.setDrawableRight(rightDrawable);
                                }
                            });
                        } catch (Exception e) {
                            // Any exception while cropping is logged, and bv keeps whatever
                            // drawables it had before.
                            e.printStackTrace();
                            LogUtils.log("Exception" + e.toString());
                        }

                    }
                }).start();
            }
        });
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores picPath, so a camera result (10002) that arrives after the activity was
        // recreated still knows which file was written.
        if (savedInstanceState != null) {
            picPath = savedInstanceState.getString("picPath");
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("picPath", picPath);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: only the first entry of the serializable list under data is used, and its
        // path is forwarded. Results with other codes or without RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            if (data != null) {
                List< VideoInfo> videoInfos = (List< VideoInfo>) data.getSerializableExtra("data");
                if (videoInfos != null && videoInfos.size() > 0) {
                    VideoInfo videoInfo = videoInfos.get(0);
                    Bitmap bitmap = BitmapUtilis.getBitmapSD(MyApplication.context, videoInfo.getPath());
                    LogUtils.log("bitmap" + bitmap.getWidth() + "===" + bitmap.getHeight());
                    Intent intent1 = new Intent(mActivity, ImgWatermarkSubActivity.class);
                    intent1.putExtra("data", videoInfo.getPath());
                    startActivityForResult(intent1, 10003);
                }
            }
        } else if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            // Camera result: the camera wrote the photo to picPath, so that path is forwarded.
            Intent intent1 = new Intent(mActivity, ImgWatermarkSubActivity.class);
            intent1.putExtra("data", picPath);
            startActivityForResult(intent1, 10003);
        } else if (requestCode == 10003 && resultCode == Activity.RESULT_OK) {
            // The sub-activity finished with RESULT_OK, so this screen closes as well.
            finish();
        }
    }

    PermissionTipDialog permissionTipDialog;

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the camera permission requested in onOpenCamera. On grant, the tip dialog is
        // closed and the camera is launched directly, without reopening the picker dialog.
        if (requestCode == 1 && hasAllPermissionsGranted(grantResults)) {
            if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                permissionTipDialog.dismiss();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.ACTION_IMAGE_CAPTURE, 1);
            // A new file name on each launch: IMG_, the current time in milliseconds, then .jpg,
            // under Constans.ROOT_PATH.
            picPath = Constans.ROOT_PATH + "IMG_" + System.currentTimeMillis() + ".jpg";
            // The camera app writes through a FileProvider content URI whose authority is the
            // package name plus .fileprovider. getUriForFile throws if no provider with that
            // authority covers this path.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity,
                                                                                MyApplication.getInstance().getPackageName() +
                                                                                        ".fileprovider", new File(picPath)));
            startActivityForResult(intent, 10002);
            return;
        }
        // Code 6 is the storage permission requested in onViewClicked; on grant, the picker dialog
        // opens.
        if (requestCode == 6 && hasAllPermissionsGranted(grantResults)) {
            if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                permissionTipDialog.dismiss();
            }
            showSelectImgDialog();
        }
    }

    /**
     * An empty result array counts as not granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }

        // A single denied entry is enough to fail the whole set.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.back, R.id.tv_selectImg, R.id.tv_report})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_selectImg:
                // The analytics event is sent before the login check, so it counts taps from
                // logged-out users too.
                MobclickAgent.onEvent(mActivity, "picture_watermark", "选择照片");
                // Logged-out users are sent to LoginActivity and must tap again after signing in.
                if (!UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }

                // On Android 11 and later, all-files access can only be granted from system
                // settings. The dialog's button opens that settings page for this package, and
                // picking stops until the user taps again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    SinggleBtnDialog2 dialog2 = new SinggleBtnDialog2(mActivity, "1", "由于政策要求，需要用户手动授权文件权限，才可保存图片文件。");
                    dialog2.show();
                    dialog2.setTitleShow(8);
                    dialog2.setTvContent();
                    dialog2.setBtnText("前往");
                    dialog2.setListener(new SinggleBtnDialog2.OnClickListener() {
                        @Override
                        public void onOk() {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + MyApplication.getInstance().getPackageName()));
                            startActivity(intent);
                        }
                    });
                    return;
                }
                // Before Android 6, permissions are granted at install, so the picker dialog opens
                // at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // The tip dialog is shown next to the system prompt and is closed in
                        // onRequestPermissionsResult once the grant comes back.
                        requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, 6);
                        showPermisssTipDialog("储存权限使用说明:\n用于选择照片、保存照片等场景");
                        return;
                    }
                    showSelectImgDialog();
                } else {
                    showSelectImgDialog();
                }
                break;
            case R.id.tv_report:
                startActivity(new Intent(mActivity, ReportActivity.class));
                break;

        }
    }

    /**
     * Creates the dialog once and reuses it; the listener is set again on every call.
     */
    private void showSelectImgDialog() {
        if (selectImgDialog == null) {
            selectImgDialog = new SelectImgDialog(this);
        }
        selectImgDialog.show();
        selectImgDialog.setSelectImgListener(new SelectImgDialog.OnSelectImgListener() {
            @Override
            public void onOpenCamera() {
                // Without camera permission the request goes out under code 1, and
                // onRequestPermissionsResult launches the camera after the grant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{ Manifest.permission.CAMERA }, 1);
                        showPermisssTipDialog("相机权限使用说明:\n用于拍照等场景");
                        return;
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.ACTION_IMAGE_CAPTURE, 1);
                    picPath = Constans.ROOT_PATH + "IMG_" + System.currentTimeMillis() + ".jpg";
                    LogUtils.log("picPath" + picPath);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity,
                                                                                        MyApplication.getInstance().getPackageName() +
                                                                                                ".fileprovider", new File(picPath)));
                    startActivityForResult(intent, 10002);
                } else {
                    // Same launch as the branch above; below Android 6 no runtime check is needed.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.ACTION_IMAGE_CAPTURE, 1);
                    picPath = Constans.ROOT_PATH + "IMG_" + System.currentTimeMillis() + ".jpg";
                    LogUtils.log("picPath" + picPath);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity,
                                                                                        MyApplication.getInstance().getPackageName() +
                                                                                                ".fileprovider", new File(picPath)));
                    startActivityForResult(intent, 10002);
                }
                MobclickAgent.onEvent(mActivity, "picture_watermark", "选择照片_拍摄");

            }

            @Override
            public void onOpenPhoto() {
                // Opens the in-app picker limited to one item; its result returns as request
                // 10001.
                Intent intent = new Intent(mActivity, ChooseVideoActiviy.class);
                intent.putExtra("count", 1);
                startActivityForResult(intent, 10001);
                MobclickAgent.onEvent(mActivity, "picture_watermark", "选择照片_从相册选择");
            }

            @Override
            public void onCancel() {
                MobclickAgent.onEvent(mActivity, "picture_watermark", "选择照片_取消");
            }
        });
    }

    /**
     * Reuses one tip dialog and sets its text after show, so each call can change the message.
     */
    private void showPermisssTipDialog(String content) {
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(mActivity);
        }
        permissionTipDialog.show();
        permissionTipDialog.setTvTip(content);
    }

    /**
     * Opened from the start panel's start button; onUnlock opens ImgSucceedActivity with
     * intent_key 2.
     */
    private void showAd2Dialog() {
        if (advertising2Dialog == null) {
            advertising2Dialog = new Advertising2Dialog(this);
        }
        advertising2Dialog.show();
        advertising2Dialog.setAdvertisingListener(new Advertising2Dialog.OnAdvertisingListener() {
            @Override
            public void onUnlock() {
                Intent intent = new Intent(ImgWatermarkActivity.this, ImgSucceedActivity.class);
                intent.putExtra("intent_key", 2);
                startActivity(intent);
            }

            @Override
            public void onStartVIP() {

            }
        });
    }

    /**
     * The inflate field guards the stub, since a ViewStub can be inflated only once; later calls
     * do nothing.
     */
    private void initStartView() {
        if (inflate == null) {
            inflate = vsImgStart.inflate();
            ImageView img = inflate.findViewById(R.id.img);
            TextView tvRotate = inflate.findViewById(R.id.tv_rotate);
            TextView tvStart = inflate.findViewById(R.id.tv_start);
            // rotate += 90 yields the new value, so successive taps give 180, 270, 360 and so on,
            // with no wrap-around.
            tvRotate.setOnClickListener(view -> img.setRotation(rotate += 90));
            tvStart.setOnClickListener(view -> showAd2Dialog());
        }
    }

    /**
     * Subscribes broadcastReceiver to go_finish, so a later go_finish broadcast closes this
     * screen.
     */
    private void registReciver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("go_finish");
        registerReceiver(broadcastReceiver, intentFilter);
    }
}
