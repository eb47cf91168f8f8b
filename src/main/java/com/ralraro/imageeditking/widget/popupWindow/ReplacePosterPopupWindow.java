/*
 * Shows a bottom popup with a horizontal row of poster templates loaded from the server during
 * construction. The count argument selects one of two getTemplateListCid overloads: -1 calls the
 * overload without a count. On success the optional OnCompleteListener is notified and then the
 * adapter is filled. With no data or on failure nothing is shown and no callback fires. Template
 * clicks go to the caller's listener.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.ReplaceAdapter;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;

import java.util.List;

/**
 * 更换海报样式
 */
public class ReplacePosterPopupWindow extends PopupWindow {

    private View mView;
    RecyclerView rv;
    private List<String> mItemNames;
    private Activity mActivity;
    private final LayoutInflater minflater;
    BaseQuickAdapter.OnItemClickListener mItemClickListener;
    /**
     * Passed unchanged to getTemplateListCid as the template type.
     */
    int type;
    /**
     * A value of -1 selects the request without a count; any other value is sent as the count
     * filter.
     */
    int count;
    private OnCompleteListener onCompleteListener;

    /**
     * @param activity
     * @param itemClickListener
     * @param type              获取数据类型
     * @param count             获取数据筛选
     */
    public ReplacePosterPopupWindow(Activity activity, BaseQuickAdapter.OnItemClickListener itemClickListener, int type, int count) {
        this.mActivity = activity;
        this.mItemClickListener = itemClickListener;
        minflater = activity.getLayoutInflater();
        this.type = type;
        this.count = count;
        // init reads type and count to pick the request, so both must be assigned before this
        // call.
        init();
    }

    private void init() {
        mView = minflater.inflate(R.layout.pop_replace_poster, null);
        rv = mView.findViewById(R.id.rv);

        FrameLayout frameLayout = mView.findViewById(R.id.lay_close);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        update();
        setAnimationStyle(R.style.PopAnimation);

        ReplaceAdapter layoutAdapter = new ReplaceAdapter(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        // Turning off nested scrolling stops the row from passing scroll events to an enclosing
        // scrolling parent.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(layoutAdapter);
        layoutAdapter.setOnItemClickListener(mItemClickListener);


        // For example, count 5 calls getTemplateListCid(type, 5, 0, …), while count -1 calls
        // getTemplateListCid(type, 0, …). Both branches handle the result the same way.
        if (count != -1) {
            ApiManager.getInstance().getTemplateListCid(type, count, 0, new ResponeListener<List<LayoutBean>>() {
                @Override
                public void onSuccess(List<LayoutBean> data) {
                    // The request starts inside the constructor, so setOnCompleteListener must be
                    // called before the response arrives, or the notice is missed. The listener
                    // fires before the adapter receives the data.
                    if (null != onCompleteListener)
                        onCompleteListener.OnComplete();
                    layoutAdapter.setNewData(data);
                }

                // With no data, and also on failure, the row stays empty and neither a message nor
                // a callback is given.
                @Override
                public void onNoData(String msg) {

                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });
        } else {
            ApiManager.getInstance().getTemplateListCid(type, 0, new ResponeListener<List<LayoutBean>>() {
                @Override
                public void onSuccess(List<LayoutBean> data) {
                    if (null != onCompleteListener)
                        onCompleteListener.OnComplete();
                    layoutAdapter.setNewData(data);
                }

                @Override
                public void onNoData(String msg) {

                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });
        }

    }

    /**
     * The listener is stored and read when the response arrives, so it can be set after
     * construction.
     */
    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * Signals only that the templates arrived; the data itself goes to the adapter.
     */
    public interface OnCompleteListener {
        void OnComplete();
    }
}
