/*
 * Feeds search history entries into a flow layout of tags, inflating one TextView per entry with
 * its history text. When the flow layout reports a tag as selected, the optional listener receives
 * the matching bean, looked up by position in the same list handed to the superclass.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.SearchHistoryBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SearchHistoryAdpater extends TagAdapter<SearchHistoryBean> {
    private List<SearchHistoryBean> datas;
    private OnClickListener listener;
    private LayoutInflater inflater;
    /**
     * Holds only the most recently inflated tag; each getView call replaces it.
     */
    private TextView textView;

    public SearchHistoryAdpater(Context context, List<SearchHistoryBean> datas) {
        super(datas);
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchHistoryBean s) {
        //设置item的布局
        textView = (TextView) inflater.inflate(R.layout.item_search_history,
                parent, false);
        textView.setText(s.getHistory());//设置item的内容
        return textView;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        view.setBackgroundResource(R.drawable.shape_f6f6f6_c12);
        // The listener is optional; without one, selection only sets the background.
        if (listener!=null){
            listener.onSelete(datas.get(position));
        }
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        view.setBackgroundResource(R.drawable.shape_f6f6f6_c12);
    }


    public void setOnClick(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onSelete(SearchHistoryBean item);
    }

}
