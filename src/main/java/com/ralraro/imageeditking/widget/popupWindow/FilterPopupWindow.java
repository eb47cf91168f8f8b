/*
 * Shows a full-width popup holding a horizontal strip of filter choices and reports which one the
 * user taps. The constructor inflates pop_filter, sets up the popup window, then fills a
 * FilterAdapter with a fixed list of FiltersBitmapBean items; only the first is built with a true
 * flag. A tap marks that row selected in the adapter, redraws the strip, and passes the item's
 * type and position to the OnChangeListener given through setOnChangeListener. setAdapterThumb
 * hands the adapter a bitmap for its rows, and backgroundAlpha dims the host activity's window.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.FilterAdapter;
import com.ralraro.imageeditking.bean.FiltersBitmapBean;
import com.ralraro.imageeditking.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupWindow extends PopupWindow {

    private Activity mActivity;
    private View mView;
    private FilterAdapter layoutAdapter;
    private RecyclerView rv;
    private OnChangeListener onChangeListener;
    private final LayoutInflater minflater;

    public FilterPopupWindow(Activity activity) {
        mActivity = activity;
        // The inflater must be assigned before init runs, because init inflates the layout with
        // it.
        minflater = activity.getLayoutInflater();
        init();
    }

    private void init() {
        mView = minflater.inflate(R.layout.pop_filter, null);
        rv = mView.findViewById(R.id.rv);
        ImageView ivDown = mView.findViewById(R.id.iv_down);
        ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a touch outside the popup dismiss it, and lets the
        // popup receive keys such as back.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setAnimationStyle(R.style.PopAnimation);
        initFiltersAdapter();

    }

    private void initFiltersAdapter() {
        // Declared final so the click listener below can read it; the order of adds is the order
        // shown in the strip and the index the listener receives.
        final List<FiltersBitmapBean> list = new ArrayList<>();
        list.add(new FiltersBitmapBean(0, true));
        list.add(new FiltersBitmapBean(41));
        list.add(new FiltersBitmapBean(47));
        list.add(new FiltersBitmapBean(81));
        list.add(new FiltersBitmapBean(26));
        list.add(new FiltersBitmapBean(25));
        list.add(new FiltersBitmapBean(27));
        list.add(new FiltersBitmapBean(39));
        list.add(new FiltersBitmapBean(38));
        list.add(new FiltersBitmapBean(57));
        list.add(new FiltersBitmapBean(94));
        list.add(new FiltersBitmapBean(95));
        list.add(new FiltersBitmapBean(96));
        list.add(new FiltersBitmapBean(32));
        list.add(new FiltersBitmapBean(51));
        list.add(new FiltersBitmapBean(80));
        list.add(new FiltersBitmapBean(76));
        list.add(new FiltersBitmapBean(3));
        list.add(new FiltersBitmapBean(1));

        layoutAdapter = new FilterAdapter(mActivity);
        // Horizontal and not reversed, so position 0 is the leftmost item.
        rv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        // Turning off nested scrolling keeps the strip's flings from being handed on to an
        // enclosing scrolling parent.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(layoutAdapter);
        layoutAdapter.setNewData(list);
        layoutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.log("filter:" + list.get(position).getType());
                // The whole data set is redrawn rather than one row, so the previously selected
                // row can drop its highlight as the new one gains it.
                layoutAdapter.setSelectPosition(position);
                layoutAdapter.notifyDataSetChanged();
                // Tapping the third item, for example, reports type 47 with position 2.
                onChangeListener.OnColorChangeListener(layoutAdapter.getData().get(position).getType(), position);
            }
        });
    }

    /**
     * Does nothing if the adapter is not built yet or the bitmap is null; otherwise every row is
     * redrawn with the new bitmap.
     */
    public void setAdapterThumb(Bitmap thumb) {
        if (layoutAdapter == null) return;
        if (thumb == null) return;
        layoutAdapter.setBitmapNew(thumb);
        layoutAdapter.notifyDataSetChanged();

    }

    public Bitmap getAdapterThumb() {
        return layoutAdapter.getBitmapNew();
    }

    /**
     * Sets the alpha of the whole activity window, not of the popup, so a later call with 1.0
     * restores full opacity.
     */
    public void backgroundAlpha(float bgAlpha) {
        mActivity.getWindowManager();
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(params);
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        void OnColorChangeListener(int filterType, int selectPosition);
    }
}
