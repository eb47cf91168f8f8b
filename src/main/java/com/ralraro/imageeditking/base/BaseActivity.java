/*
 * Gives each screen a fixed startup order in onCreate: an optional full-screen window setup before
 * the superclass call, then subclass data setup, layout inflation with view binding, status-bar
 * helper creation, view setup and data loading. It also reports resume and pause to an analytics
 * manager under the concrete class name. It keeps one loading dialog, created lazily and reused
 * across show calls, which is dismissed on destroy.
 */
package com.ralraro.imageeditking.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.ralraro.imageeditking.umeng.UmengManager;
import com.ralraro.imageeditking.widget.dialog.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;
    private LoadingDialog mLoadingDialog;
    protected ImmersionBar immersionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mActivity = this;
        // Runs before super.onCreate because requestWindowFeature must be called before
        // setContentView, which bindView calls a few steps later.
        setFullScreen();
        super.onCreate(savedInstanceState);
        // initData runs before the layout is set and bound, so subclass fields prepared here are
        // ready for initView, but injected views are still unset at this point.
        initData();
        bindView();
        initStatus();
        initView();
        getDatas();
    }



    @Override
    protected void onResume() {
        super.onResume();
        UmengManager.getInstance().UAppOnResume(this,getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengManager.getInstance().UAppOnPause(this,getClass().getName());

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive its activity;
        // skipped if no dialog was ever created.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 设置布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 获取数据
     */
    protected abstract void getDatas();
    /**
     * 绑定视图
     */
    private void bindView() {
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    protected void showLoadingDialog(String msg) {
        if (mLoadingDialog == null) {
            // Created once with the first message; later calls reuse the same dialog and only
            // change its text through setDesTxt.
            mLoadingDialog = new LoadingDialog(this, msg);
        }
        if (isFinishing()) return;
        mLoadingDialog.show();
        mLoadingDialog.setDesTxt(msg);
    }

    protected void hideLoadingDialog() {
        if (mLoadingDialog == null) return;
        if (isFinishing()) return;
        mLoadingDialog.dismiss();
    }


    private void initStatus() {
        immersionBar = ImmersionBar.with(this);
    }

    /**
     * 配置全屏
     */
    private void setFullScreen() {
        if (isSetFullScreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
    /**
     * Subclasses override this to return true for a title-less full-screen window; it is read
     * once, inside onCreate.
     */
    public boolean isSetFullScreen() {
        return false;
    }


    protected void showToast(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    protected void showShortToast(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

}
