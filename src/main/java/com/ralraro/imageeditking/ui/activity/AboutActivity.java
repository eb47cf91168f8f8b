/*
 * Shows the app's about screen and holds helpers that write and read a text trailer in an APK's
 * zip comment area. initData reads the package, version and name, initView shows them with the
 * channel meta-data, and clicks open policy pages, close the screen or check for an upgrade. The
 * upgrade check asks ApiManager for upgrade info for the channel and opens UpgradeActivity only
 * when the server's version code is higher than the installed one. writeApk and readApk share one
 * layout: comment bytes followed by their two-byte little-endian length at the very end of the
 * file, so readApk can find them from the end.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.ralraro.imageeditking.MyApplication;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.UpgradeBean;
import com.ralraro.imageeditking.bugly.UpgradeActivity;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.utils.AppUtils;
import com.ralraro.imageeditking.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.ZipFile;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.about_applogo)
    ImageView aboutApplogo;
    @BindView(R.id.about_appname)
    TextView aboutAppname;
    @BindView(R.id.about_appversion)
    TextView aboutAppversion;
    @BindView(R.id.iv_test)
    ImageView ivTest;
    @BindView(R.id.iv_test_bg)
    ImageView ivTestBg;
    @BindView(R.id.tv_check_version)
    TextView tvCheckVersion;

    String packageName;
    int versionCode;
    String versionName;
    String appName;

    public static void open(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        packageName = AppUtils.getPackageName(this);
        versionCode = AppUtils.getVersionCode(this);
        versionName = AppUtils.getVersionName(this);
        appName = AppUtils.getAppName(this, packageName);
    }

    @Override
    protected void initView() {
        immersionBar.fitsSystemWindows(true)
                .fullScreen(false)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true).init();
        aboutAppname.setText(appName);
        // versionName 1.2 with channel abc is shown as 1.2_abc.
        aboutAppversion.setText(versionName + "_" + AppUtils.getAppMetaData(this, "UMENG_CHANNEL"));
    }


    @Override
    protected void getDatas() {

    }


    /**
     * The last two bytes give the trailer length as a little-endian short, and that many bytes
     * just before them are decoded as UTF-8. For a file ending in 'a' 'b' 'c' 03 00 the length is
     * 3 and the result is "abc". Returns null when the file cannot be opened or read.
     */
    public static String readApk(File file) {
        RandomAccessFile accessFile = null;
        try {
            accessFile = new RandomAccessFile(file, "r");
            long index = accessFile.length();
            byte[] bytes = new byte[2];
            long p = index - 2;
            accessFile.seek(p);
            accessFile.readFully(bytes);
            short length = stream2Short(bytes, 0);
            String comment = "";
            bytes = new byte[length];
            accessFile.seek(p - length);
            accessFile.readFully(bytes);
            comment = new String(bytes, "utf-8");
            return comment;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != accessFile) {
                    accessFile.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Writes newComment as the zip comment, only when the archive has none yet. The last two bytes
     * of a zip with no comment are the comment-length field; they are overwritten with the byte
     * length of newComment plus two, then the bytes and their own two-byte length follow. For
     * "abc" the file ends in 05 00 'a' 'b' 'c' 03 00, which readApk turns back into "abc". Errors
     * are only logged.
     */
    public static void writeApk(File file, String newComment) {
        ZipFile zipFile = null;
        ByteArrayOutputStream bais = null;
        RandomAccessFile fis = null;
        try {
            zipFile = new ZipFile(file);
            String comment = null;
            // zipFile.getComment()>API 19
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                comment = zipFile.getComment();
            } else {
                LogUtils.log("SDK_INT<19");
            }
            // 已有注释时不再写入
            if (comment != null) {
                return;
            }
            byte[] newCommentBytes = newComment.getBytes();
            // The length is cast to short, so newComment's bytes must fit in 32767 for the header
            // to hold the true size.
            byte[] newCommentHeader = short2Stream((short) newCommentBytes.length);
            byte[] sum = null;
            bais = new ByteArrayOutputStream();
            fis = null;
            bais.write(newCommentBytes);
            bais.write(newCommentHeader);
            sum = bais.toByteArray();

            fis = new RandomAccessFile(file, "rw");
            fis.seek(file.length() - 2);
            fis.write(short2Stream((short) sum.length));
            fis.write(sum);
            LogUtils.log("write:succ");
        } catch (IOException e) {
            LogUtils.log("write:" + e.toString());
            e.printStackTrace();
        } finally {
            try {
                if (null != zipFile) {
                    zipFile.close();
                }
                if (null != bais) {
                    bais.close();
                }
                if (null != fis) {
                    fis.close();
                }
            } catch (Exception e2) {
                LogUtils.log("write:" + e2.toString());
            }
        }
    }

    /**
     * Reads two bytes from index as a little-endian short, e.g. {0x03, 0x00} gives 3.
     */
    private static short stream2Short(byte[] buffer, int index) {
        ByteBuffer temp = ByteBuffer.allocate(2);
        temp.order(ByteOrder.LITTLE_ENDIAN);
        temp.put(buffer[index]);
        temp.put(buffer[index + 1]);
        return temp.getShort(0);
    }

    /**
     * Inverse of stream2Short, e.g. 5 gives {0x05, 0x00}; array() returns the whole two-byte
     * backing array whatever the position after flip.
     */
    private static byte[] short2Stream(short s) {
        ByteBuffer temp = ByteBuffer.allocate(2);
        temp.order(ByteOrder.LITTLE_ENDIAN);
        temp.putShort(s);
        temp.flip();
        return temp.array();
    }


    private UpgradeBean.DataBean bean;

    @OnClick({R.id.about_appversion, R.id.tv_check_version, R.id.back, R.id.tv_privacy, R.id.tv_server, R.id.tv_beian})
    public void onViewClicked(View view) {
        // The version text and the check button share one path: use bean when it is set, otherwise
        // request upgrade info from the server.
        switch (view.getId()) {
            case R.id.about_appversion:
            case R.id.tv_check_version:
                if (bean != null) {
                    openBugly(bean);
                } else {
                    getBugly();
                }

                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_privacy:
                PrivacyProtocolActivity.open(this, 2);
                break;
            case R.id.tv_server:
                PrivacyProtocolActivity.open(this, 1);
                break;
            case R.id.tv_beian:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")));
                MobclickAgent.onEvent(MyApplication.context, "Mine", "备案");
                break;
            default:
                break;
        }
    }

    /**
     * 获取升级信息
     */
    private void getBugly() {
        // The channel comes from the UMENG_CHANNEL manifest meta-data and is sent with the
        // request; failures and empty responses are ignored, so the user sees nothing when the
        // check fails.
        String channel = AppUtils.getAppMetaData(MyApplication.context, "UMENG_CHANNEL");
        LogUtils.i("渠道：" + channel);
        ApiManager.getInstance().getBugly(channel, new ResponeListener<UpgradeBean.DataBean>() {
            @Override
            public void onSuccess(UpgradeBean.DataBean dataBean) {
                if (dataBean != null)
                    openBugly(dataBean);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onNoData(String errMsg) {

            }
        });
    }

    /**
     * 接口 返回的
     *
     * @param dataBean
     */
    private void openBugly(UpgradeBean.DataBean dataBean) {
        if (dataBean == null) return;
        // The response's version code must be numeric text, since Integer.valueOf throws
        // otherwise; an equal or lower server version opens nothing.
        if (AppUtils.getVersionCode(MyApplication.context) < Integer.valueOf(dataBean.getVersionCode())) {
            Bundle bundle = new Bundle();


            // The bean travels as a Serializable under "data" inside a Bundle stored in the
            // "bundle" extra.
            bundle.putSerializable("data", dataBean);
            Intent intent = new Intent();
            intent.setClass(MyApplication.context, UpgradeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }
}
