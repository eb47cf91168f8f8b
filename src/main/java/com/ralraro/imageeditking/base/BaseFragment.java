/*
 * Caches the inflated root view so that repeated onCreateView calls, such as after returning from
 * the back stack, reuse the same view instead of rebuilding it. On the first call only, it runs
 * initData, inflates the layout, binds views with ButterKnife, then calls bindview and loadData in
 * that order.
 */
package com.ralraro.imageeditking.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    View mRootView;
    protected final String TAG = getClass().getName();
    public boolean isInitView = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            initData();
            mRootView = inflater.inflate(getLayoutId(), null);
            ButterKnife.bind(this, mRootView);
            bindview();
            loadData();
        }
        // A reused root may still be attached to its previous container, and a view that has a
        // parent cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) parent.removeView(mRootView);
        isInitView = true;
        return mRootView;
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
     * view和数据绑定
     */
    protected abstract void bindview();

    /**
     * 加载数据
     */
    protected abstract void loadData();




    protected void showToast(String msg){
        Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
    }


}
