/*
 * Shows an update screen built from an UpgradeBean.DataBean passed in the intent's "bundle" extra,
 * then downloads the new APK and launches its install. initView uses the bean read in initData to
 * fill the labels, starts a thread that fetches the file size, and wires both buttons. The start
 * button installs an already cached APK at fileHead + apkName, otherwise shows the progress row
 * and downloads through FileDownloader. The listener writes the shared progress field and calls
 * setProgress; on completion it reports the bean id, opens the installer and finishes.
 */
package com.ralraro.imageeditking.bugly;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.analytics.MobclickAgent;
import com.ralraro.imageeditking.MyApplication;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.UpgradeBean;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.utils.ClickUtil;
import com.ralraro.imageeditking.utils.FileUtils;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.widget.dialog.PermissionDialog;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

public class UpgradeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_version)
    TextView version;
    @BindView(R.id.tv_size)
    TextView size;
    @BindView(R.id.tv_time)
    TextView time;
    @BindView(R.id.tv_content)
    TextView content;
    @BindView(R.id.tv_cancel)
    TextView cancel;
    @BindView(R.id.tv_start)
    TextView start;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.lay_progress)
    LinearLayout layProgress;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;

    /**
     * Null when the intent has no "bundle" extra or the bundle has no "data"; initView then skips
     * filling the labels.
     */
    private UpgradeBean.DataBean dataBean;
    /**
     * Folder under the app cache dir; downloads are written to fileHead + apkName and installs
     * read from that same path. It is built from MyApplication.context when the activity object is
     * created, so that context must already be set.
     */
    private String fileHead = MyApplication.context.getCacheDir().getPath() + File.separator+"APK/";
    /**
     * Set in initView as a fixed prefix, the version name and ".apk", so each version gets its own
     * file; stays null if dataBean is null.
     */
    private String apkName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                dataBean = (UpgradeBean.DataBean) bundle.getSerializable("data");
            }

        }

    }

    @Override
    protected void initView() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        if (dataBean != null) {
            // Runs on its own thread, so the size label is filled in later, once the request
            // answers.
            checkFileLenth(dataBean.getApkUrl());
            title.setText(dataBean.getTitle());
            // Appends to the label's existing text rather than replacing it; the size label is
            // filled the same way.
            version.setText(version.getText().toString() + dataBean.getVersionName());
            // Splits the explanation into lines, using the ASCII bar if present and otherwise the
            // full-width bar, e.g. "a|b" shows as "a" and "b" on two lines.
            content.setText(dataBean.getExplain().contains("|") ? dataBean.getExplain().replace("|", "\n") : dataBean.getExplain().replace("｜", "\n"));
            apkName = "zpptw" + dataBean.getVersionName() + ".apk";
            // A file left by an earlier download of this version switches the button to the same
            // label the completed callback sets, and a tap then installs instead of downloading.
            if (FileUtils.isFileExist(fileHead + apkName)) {
                start.setText("立即安装");
            }
            // A force value of 1 hides the cancel button and restyles the start button, so the
            // screen cannot be dismissed with cancel.
            if (dataBean != null && dataBean.getForce() == 1) {
                cancel.setVisibility(View.GONE);
                start.setBackgroundResource(R.drawable.shape_upgrade_bottom_bg);
            }
        }
        start.setOnClickListener(v -> {
            MobclickAgent.onEvent(MyApplication.context, "main_record", "升级弹窗_立即更新");
            if (FileUtils.isFileExist(fileHead + apkName)) {
                installProcess();
            } else {
                //先创建到应用缓存文件
                if (dataBean != null) {
                    startDownload(dataBean.getApkUrl());
                }
            }
        });
        cancel.setOnClickListener(v -> {
            MobclickAgent.onEvent(MyApplication.context, "main_record", "升级弹窗_下次再说");
            finish();
        });

    }

    @Override
    protected void getDatas() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this returns false without calling super, so the superclass's back
        // handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 10086 leads to a new install attempt.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            installProcess();
        }
    }

    private void installProcess() {
        // The finish right after means the screen closes whether or not an installer was found,
        // since openAPKFile swallows its errors.
        openAPKFile(mActivity, fileHead + apkName, true);
        finish();
    }

    private void startDownload(String url) {
        // Returns without showing progress or downloading when ClickUtil.isClick() is false.
        if (!ClickUtil.isClick()) {
            return;
        }
        layBottom.setVisibility(View.GONE);
        layProgress.setVisibility(View.VISIBLE);
        downloadApk(url);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1, any denial or an empty result opens PermissionDialog, whose
        // permission button opens this app's system settings page; a full grant shows the progress
        // row and downloads the bean's APK URL.
        if (requestCode == 1) {
            if (!hasAllPermissionsGranted(grantResults)) {
                PermissionDialog dialog = new PermissionDialog(mActivity);
                dialog.setListener(new PermissionDialog.OnClickListener() {
                    @Override
                    public void onNo() {
                    }

                    @Override
                    public void onPermission() {
                        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(localIntent);
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                layBottom.setVisibility(View.GONE);
                layProgress.setVisibility(View.VISIBLE);
                downloadApk(dataBean.getApkUrl());
            }
        }
    }

    /**
     * An empty array counts as not granted, and a single PERMISSION_DENIED entry is enough to
     * return false.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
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

    private void downloadApk(String url) {
        FileDownloader.setup(this);
        // Writes to fileHead + apkName and forces a fresh download even if the downloader already
        // holds a file for that path; progress and results go to fileDownloadListener.
        FileDownloader.getImpl().create(url).setPath(fileHead + apkName)
                .setForceReDownload(true)
                .setListener(fileDownloadListener).start();
    }

    private void checkFileLenth(String url) {
        new Thread(() -> {
            URL urlall = null;
            try {
                urlall = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                LogUtils.log("rao printStackTrace：" + e.toString());
                return;
            }
            HttpURLConnection conection = null;
            int length = 0;
            try {
                conection = (HttpURLConnection) urlall.openConnection();
                // Opens the connection to read the headers; the finally block disconnects whether
                // or not this succeeds.
                length = conection.getContentLength();
                int finalLength = length;
                LogUtils.log("rao 文件大小为：" + length + "btye");
                runOnUiThread(() -> size.setText(size.getText().toString() + formetFileSize((long) finalLength)));
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.log("rao IOException：" + e.toString());
            } finally {
                if (conection != null) {
                    conection.disconnect();
                }
            }
        }).start();
    }

    /**
     * Picks the largest unit the size reaches, dividing by 1024 per step, and formats two
     * decimals: 1536 gives "1.50KB", 3145728 gives "3.00MB", 500 gives "500.00B"; exactly 0
     * returns "0B".
     */
    public String formetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    FileDownloadListener fileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtils.i("pending");
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Casts to float before dividing so int division doesn't truncate the ratio to 0: 512
            // of 2048 bytes gives 0.25 * 100 = 25.
            int progress = (int) ((soFarBytes) / (float) (totalBytes) * 100);
            LogUtils.i("下载进度回调1" + soFarBytes + " --" + totalBytes + "  下载进度-" + progress);
            UpgradeActivity.this.progress = progress;
            setProgress();
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            LogUtils.i("完成下载+" + task.getPath());
            // Set to 100 so the bar shows full before the installer opens.
            UpgradeActivity.this.progress = 100;
            if (dataBean != null) {
                // Reports the finished download by bean id; all three response callbacks are
                // empty, so the answer does not change the flow.
                getBuglyDown(dataBean.getId());
            }
            // start is null if the view bindings were cleared before the download finished.
            if (start != null) {
                start.setText("立即安装");
            }
            setProgress();
            installProcess();
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtils.i("暂停");
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // Clears the downloader's task records and unbinds its service, then brings back the
            // buttons with a retry label; any exception from this cleanup is only printed.
            try {
                LogUtils.i("下载出错" + e.toString());
                FileDownloader.getImpl().clearAllTaskData();
                FileDownloader.getImpl().unBindService();
                layBottom.setVisibility(View.VISIBLE);
                layProgress.setVisibility(View.GONE);
                start.setText("重新下载");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            LogUtils.i("已存在相同下载");
        }
    };
    private int progress;

    private void setProgress() {
        tvProgress.setText(progress + "%");
        progressBar.setProgress(progress);
    }

    /**
     * url is a local file path here. On Android N and above the file is exposed through
     * FileProvider with authority package name + ".fileprovider" and read permission granted;
     * below N a file Uri is used with FLAG_ACTIVITY_NEW_TASK.
     */
    public void openAPKFile(Context context, String url, boolean isHigh) {
        if (url != null) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                File file = new File(url);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(
                            context, context.getPackageName() + ".fileprovider", file);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    // When isHigh is true on Android O and above and the app cannot request
                    // package installs, it calls itself with isHigh false; that second call skips
                    // this check and goes on to launch the installer.
                    if (isHigh && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                        if (!hasInstallPermission) {
                            LogUtils.log("!hasInstallPermission");
                            openAPKFile(mActivity, url, false);
                            return;
                        }
                    }
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Starts the installer only if some activity can handle the intent; otherwise
                // nothing happens and no message is shown.
                if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    context.startActivity(intent);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtils.log("e.printStackTrace()" + e.toString());
            }
        }
    }

    private void getBuglyDown(int id) {
        // Success, failure and no-data responses are all ignored.
        ApiManager.getInstance().getBuglyDown(id, new ResponeListener<String>() {

            @Override
            public void onSuccess(String data) {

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
