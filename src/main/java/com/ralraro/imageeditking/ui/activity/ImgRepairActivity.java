/*
 * Shows two bundled drawables side by side in a BifacialView, each center-cropped on a background
 * thread to the view's aspect ratio. It then lets a logged-in user pick one photo, either from the
 * camera or from an in-app picker, and passes it on. The select button leads through a login
 * check, storage access, a picker dialog and the camera or picker. A chosen path is forwarded to
 * ImgRepairSubmitActivity, and an OK from that screen closes this one too. picPath is the state
 * shared across these steps: it is set before the camera launches, read when the result arrives,
 * and kept in the saved instance state.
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
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.widget.BifacialView;
import com.ralraro.imageeditking.widget.dialog.Advertising2Dialog;
import com.ralraro.imageeditking.widget.dialog.PermissionTipDialog;
import com.ralraro.imageeditking.widget.dialog.SelectImgDialog;
import com.ralraro.imageeditking.widget.dialog.SinggleBtnDialog2;

import java.io.File;
import java.util.List;

public class ImgRepairActivity extends BaseActivity {


    /**
     * Bound with an optional lookup by ImgRepairActivity_ViewBinding, so it is null when the
     * layout lacks this id.
     */
    @BindView(R.id.vs_imgStart)
    ViewStub vsImgStart;
    private View inflatedView;
    /**
     * Required binding; it receives the left and right cropped drawables posted from the layout
     * listener.
     */
    @BindView(R.id.bv)
    BifacialView bv;
    private Advertising2Dialog advertising2Dialog;

    private SelectImgDialog selectImgDialog;
    PermissionTipDialog permissionTipDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_repair;
    }

    @Override
    protected void initView() {


        // Runs on every layout pass of bv, not only the first, so each size change starts a new
        // thread that decodes both drawables again and recomputes the crops from the new width and
        // height.
        bv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {

                // Decoding and cropping run off the main thread; only the setDrawable calls are
                // posted back through runOnUiThread, because views may be changed only on the UI
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        Bitmap b1 = BitmapFactory.decodeResource(getResources(),
                                R.drawable.img_rapair_old2);
                        Bitmap b2 = BitmapFactory.decodeResource(getResources(),
                                R.drawable.img_rapair_new2);
                        BitmapDrawable drawable = null;
                        try {
                            //view控件的宽高
                            int vwidth = view.getWidth();
                            int vheight = view.getHeight();
                            //drawable的宽高
                            int dwidth = b1.getWidth();
                            int dheight = b1.getHeight();
                            float scale = 1;
                            float offset = 0;

                            Log.e("rao","vwidth:"+vwidth+"---vheight"+vheight+"---dwidth"+dwidth+"----dheight"+dheight);

                            Bitmap bit;
                            /*
                             * 缩放背景图片高度，使图片高度和view的一样高
                             */
                            if (dwidth * vheight > vwidth * dheight) {
                                scale = (float) vheight / (float) dheight;
                                float horizontalOffset = (vwidth - scale * dwidth) * 0.5f;
                                Log.e("rao","TYPE1:"+scale);
                                // horizontalOffset is zero or negative here, so the x origin is
                                // non-negative and the width shrinks by twice that amount in
                                // source pixels; the int casts truncate, so the crop can be off
                                // exact centre by a pixel.
                                bit = Bitmap.createBitmap(b1, 0 - (int) (horizontalOffset / scale), 0, (int) ((horizontalOffset * 2) / scale) + dwidth, dheight);
                            } else {//如果高度太小，那么缩放背景图片宽度，使图片宽度和view的一样宽
                                // Also taken when the ratios are equal, which gives offset 0 and
                                // the whole image. Example: view 1000x500, image 800x800: scale
                                // 1.25, offset -250, y = 200, height = 800 - 400 = 400, an 800x400
                                // crop.
                                scale = (float) vwidth / (float) dwidth;
                                offset = (vheight - scale * dheight) * 0.5f;
                                Log.e("rao","TYPE2:"+scale+"==="+offset);
                                bit = Bitmap.createBitmap(b1, 0, 0 - (int) (offset / scale), dwidth, (int) ((offset * 2) / scale) + dheight);
                            }

                            drawable = new BitmapDrawable(bit);


                            // drawable is assigned more than once, so the anonymous Runnable below
                            // can only capture this single-assignment copy; finalRight exists for
                            // the same reason.
                            BitmapDrawable finalDrawable = drawable;

                            int rdwidth = b2.getWidth();
                            int rdheight = b2.getHeight();
                            BitmapDrawable right = null;

                            Log.e("rao","vwidth:"+vwidth+"---vheight"+vheight+"---dwidth"+dwidth+"----dheight"+dheight);

                            Bitmap rightBit = b2;

                            // the logs use the left image's scale and offset
                            if (rdwidth * vheight > vwidth * rdheight) {
                                float rightScale = (float) vheight / (float) rdheight;
                                float rightOffset = (vwidth - rightScale * rdwidth) * 0.5f;
                                Log.e("rao","TYPE1:"+scale);
                                rightBit = Bitmap.createBitmap(rightBit, 0 - (int) (rightOffset / rightScale), 0, rdwidth + (int) ((rightOffset * 2) / rightScale), rdheight);
                            } else {//如果高度太小，那么缩放背景图片宽度，使图片宽度和view的一样宽
                                float rightScale = (float) vwidth / (float) rdwidth;
                                float rightOffset = (vheight - rightScale * rdheight) * 0.5f;
                                Log.e("rao","TYPE2:"+scale+"==="+offset);
                                rightBit = Bitmap.createBitmap(rightBit, 0, 0 - (int) (rightOffset / rightScale), rdwidth, rdheight + (int) ((rightOffset * 2) / rightScale));
                            }
                            right = new BitmapDrawable(rightBit);
                            BitmapDrawable finalRight = right;
                            // Both sides are set in one UI-thread task, so bv never shows a new
                            // left image beside an old right one from this pass.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bv.setDrawableLeft(finalDrawable);
                                    bv.setDrawableRight(finalRight);


                                }
                            });
                        } catch (Exception e) {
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
    protected void initData() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // picPath has to survive recreation because the activity can be destroyed while the camera
        // app is in front; without this the 10002 result would forward a null path.
        if (savedInstanceState != null) {
            picPath = savedInstanceState.getString("picPath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("picPath", picPath);
    }


    /**
     * Three request codes form a chain. 10001 from the picker and 10002 from the camera both
     * forward a file path to ImgRepairSubmitActivity under 10003, and an OK from that screen
     * finishes this one as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log("resultCode:" + resultCode);

        // The picker returns a serialized List of VideoInfo under "data". Only the first entry is
        // used, which matches the count of 1 requested in onOpenPhoto; an empty or missing list
        // does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001 && data != null) {
            List<VideoInfo> list = (List<VideoInfo>) data.getSerializableExtra("data");
            LogUtils.log("list:" + (list == null ? "null" : list.size()));
            if (list != null && list.size() > 0) {
                VideoInfo videoInfo = list.get(0);

                Intent intent = new Intent(mActivity, ImgRepairSubmitActivity.class);
                intent.putExtra("data", videoInfo.getPath());
                startActivityForResult(intent, 10003);
            }
        } else if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            LogUtils.log("requestCode == 10002" + picPath);
            LogUtils.log("res == " + resultCode);
            Intent intent = new Intent(mActivity, ImgRepairSubmitActivity.class);
            intent.putExtra("data", picPath);
            startActivityForResult(intent, 10003);
        } else if (requestCode == 10003 && resultCode == Activity.RESULT_OK) {
            finish();
        }


    }

    @OnClick({R.id.back, R.id.tv_selectImg, R.id.tv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.tv_report:
                startActivity(new Intent(mActivity, ReportActivity.class));
                break;
            case R.id.tv_selectImg:

                MobclickAgent.onEvent(mActivity, "old_photos","选择照片");
                // Login is checked before any permission prompt; a logged-out user is sent to
                // LoginActivity, and the click ends, so the user must tap again afterwards.
                if (!UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                // On Android 11 and later, all-files access can only be granted in system
                // settings. The dialog's button opens this app's settings page, and the click
                // stops here until the user returns and taps again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        SinggleBtnDialog2 dialog = new SinggleBtnDialog2(mActivity, "1", "由于政策要求，需要用户手动授权文件权限，才可保存图片文件。");
                        dialog.show();
                        dialog.setTitleShow(View.GONE);
                        dialog.setTvContent();
                        dialog.setBtnText("前往");
                        dialog.setListener(new SinggleBtnDialog2.OnClickListener() {
                            @Override
                            public void onOk() {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.setData(Uri.parse("package:" + MyApplication.getInstance().getPackageName()));
                                startActivity(intent);
                            }
                        });
                        return;
                    }
                }

                // Below Android 6, permissions are granted at install time, so the picker dialog
                // opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        // The tip dialog is shown together with the system prompt; when code 6
                        // comes back granted, onRequestPermissionsResult dismisses the tip and
                        // opens the picker dialog.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6);


                        String permissionDescription = "储存权限使用说明:\n" + "用于选择照片、保存照片等场景";
                        showPermisssTipDialog(permissionDescription);

                    } else {

                        showSelectImgDialog();
                    }
                } else {

                    showSelectImgDialog();

                }
                break;
        }
    }

    /**
     * One tip dialog is reused for both the storage and camera explanations; its text is set after
     * show, so each call replaces the previous message.
     */
    private void showPermisssTipDialog(String permissionDescription) {
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(mActivity);


        }
        permissionTipDialog.show();
        permissionTipDialog.setTvTip(permissionDescription);
    }

    /**
     * The dialog instance is reused, but a new listener is attached on every call and replaces the
     * previous one.
     */
    private void showSelectImgDialog() {

        if (selectImgDialog == null) {
            selectImgDialog = new SelectImgDialog(this);
        }
        selectImgDialog.show();
        selectImgDialog.setSelectImgListener(new SelectImgDialog.OnSelectImgListener() {
            @Override
            public void onOpenCamera() {
                // A missing camera permission is requested under code 1, and
                // onRequestPermissionsResult launches the capture once it is granted; otherwise
                // the capture starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED) {
                        String permissionDescription = "相机权限使用说明:\n" + "用于拍照等场景";
                        showPermisssTipDialog(permissionDescription);
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);


                    } else {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.Video.Thumbnails.MINI_KIND);
                        // The current time in milliseconds makes the file name unique per capture,
                        // giving IMG_<millis>.jpg under Constans.ROOT_PATH.
                        picPath = Constans.ROOT_PATH + "IMG_" + System.currentTimeMillis() + ".jpg";
                        LogUtils.log("picPath" + picPath);
                        // FileProvider turns the file into a content URI the camera app can write
                        // to. The authority, the package name plus ".fileprovider", must match a
                        // provider declared for this app, or getUriForFile throws.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, MyApplication.getInstance().getPackageName() + ".fileprovider", new File(picPath)));
                        startActivityForResult(intent, 10002);

                    }
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.Video.Thumbnails.MINI_KIND);
                    picPath = Constans.ROOT_PATH + "IMG_" + System.currentTimeMillis() + ".jpg";
                    LogUtils.log("picPath" + picPath);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, MyApplication.getInstance().getPackageName() + ".fileprovider", new File(picPath)));
                    startActivityForResult(intent, 10002);
                }

                MobclickAgent.onEvent(mActivity,"old_photos","选择照片_拍摄");

            }

            @Override
            public void onOpenPhoto() {

                // Opens the in-app picker limited to one item; the result returns under request
                // code 10001.
                Intent intent = new Intent(mActivity, ChooseVideoActiviy.class);
                intent.putExtra("count", 1);
                startActivityForResult(intent, 10001);

                MobclickAgent.onEvent(mActivity,"old_photos","选择照片_从相册选择");
            }

            @Override
            public void onCancel() {
                MobclickAgent.onEvent(mActivity,"old_photos","选择照片_取消");
            }


        });


    }

    /**
     * The file the camera is told to write to. It is set just before each capture launch, read in
     * onActivityResult for 10002, and saved and restored across recreation.
     */
    String picPath;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the camera request from onOpenCamera; code 6 is the storage request from the
        // select button.
        if (requestCode == 1) {
            if (hasAllPermissionsGranted(grantResults)) {

                if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                    permissionTipDialog.dismiss();
                }
                // A grant for code 1 starts the same camera capture as onOpenCamera, with a fresh
                // picPath, rather than reopening the select dialog.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.Video.Thumbnails.MINI_KIND);
                picPath = Constans.ROOT_PATH + "IMG_" + System.currentTimeMillis() + ".jpg";

                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, MyApplication.getInstance().getPackageName() + ".fileprovider", new File(picPath)));
                startActivityForResult(intent, 10002);

            }
        } else if (requestCode == 6) {
            if (hasAllPermissionsGranted(grantResults)) {

                if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                    permissionTipDialog.dismiss();
                }
                showSelectImgDialog();

            }
        }
    }

    /**
     * An explicit PERMISSION_DENIED fails the check, and so does an empty array.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // The system can deliver an empty result array when the request is interrupted, so an
        // empty array counts as not granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    private void showAd2Dialog() {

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
                Intent intent = new Intent(ImgRepairActivity.this, ImgSucceedActivity.class);
                intent.putExtra("intent_key", 0);
                startActivity(intent);
            }
        });
    }

    private void initStartView() {
        if (inflatedView == null) {

            inflatedView = vsImgStart.inflate();
            ImageView img = inflatedView.findViewById(R.id.img);
            TextView tvRotate = inflatedView.findViewById(R.id.tv_rotate);
            TextView tvStart = inflatedView.findViewById(R.id.tv_start);
            tvRotate.setOnClickListener(v -> {
                rotate=rotate+90;
                img.setRotation(rotate);
            });
            tvStart.setOnClickListener(v -> {
                showAd2Dialog();

            });
        }

    }


    private int rotate=90;

    private void registReciver() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("go_finish");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("go_finish")) {
                finish();
            }
        }
    };

}
