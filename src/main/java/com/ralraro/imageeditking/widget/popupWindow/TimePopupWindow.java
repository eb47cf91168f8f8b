/*
 * Builds a full-width popup that lists five fixed time options in a RecyclerView and marks the one
 * equal to the time passed in. The constructor stores the activity, its inflater, the caller's
 * click listener and the time, then calls init, which inflates the layout, sets up the window,
 * fills the AdjustTimeAdapter and picks the selected row. Item clicks go straight to the listener
 * supplied at construction. A separate OnCheckedListener can be stored through
 * seOnTextChangeListener.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.AdjustTimeAdapter;
import com.ralraro.imageeditking.bean.TimeBean;

import java.util.ArrayList;
import java.util.List;

public class TimePopupWindow extends PopupWindow {

    private Activity mActivity;
    private OnCheckedListener onCheckedListener;
    RecyclerView rv;
    AdjustTimeAdapter adjustTimeAdapter;
    private List<String> mItemNames;
    int time;
    private View mView;
    private final LayoutInflater minflater;

    BaseQuickAdapter.OnItemClickListener onItemClickListener;

    /**
     * The time argument must equal one of the listed option values for a row to start selected.
     */
    public TimePopupWindow(Activity activity, int time, BaseQuickAdapter.OnItemClickListener onItemClickListener) {


        this.mActivity = activity;
        this.minflater = activity.getLayoutInflater();
        this.onItemClickListener = onItemClickListener;
        this.time = time;
        init();
    }

    private void init() {
        mView = minflater.inflate(R.layout.pop_time, null);
        rv = mView.findViewById(R.id.rv);

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        adjustTimeAdapter = new AdjustTimeAdapter(mActivity);
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(llm);
        rv.setAdapter(adjustTimeAdapter);

        // The -1 entry is matched against the time argument like any other value.
        List<TimeBean> timeBeans = new ArrayList<>();
        timeBeans.add(new TimeBean(15));
        timeBeans.add(new TimeBean(30));
        timeBeans.add(new TimeBean(60));
        timeBeans.add(new TimeBean(120));
        timeBeans.add(new TimeBean(-1));

        // The caller's listener receives the adapter and the clicked position, so it must map
        // positions to this list's order.
        adjustTimeAdapter.setOnItemClickListener(onItemClickListener);


        adjustTimeAdapter.setNewData(timeBeans);

        // Selects the first entry whose value equals time, so time 60 selects position 2. With no
        // match, setSelectPosition is never called and the adapter keeps its own default.
        for (int i = 0; i < timeBeans.size(); i++) {
            if (timeBeans.get(i).getTime() == time) {

                adjustTimeAdapter.setSelectPosition(i);
                // The data was already set, so the list is refreshed here to redraw the rows with
                // the new selection.
                adjustTimeAdapter.notifyDataSetChanged();
                break;
            }
        }

    }




    public void seOnTextChangeListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    public interface OnCheckedListener {
        void OnCheckedListener(int time, int position);
    }
}
