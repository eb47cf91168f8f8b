/*
 * Lists text styles, drawing each name in its own typeface, white on the row whose adapter
 * position equals selection and grey elsewhere. The isSelected map and delete keep one position
 * the same way ShadingAdapter does: every recorded position other than the kept one is cleared and
 * its row rebound. setOnCheckBoxListener only stores the listener.
 */
package com.ralraro.imageeditking.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.TextStyleBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StyleAdapter extends BaseSingleRecycleviewAdapter<TextStyleBean> {

    // 用来保存CheckBox的选中状态
    public HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
    private StyleAdapter.OnCheckBoxListener onChangeListener;
    private Activity mActivity;


    /**
     * Starts at 0, so the first style is drawn white until setSelection is called.
     */
    private int selection;

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public StyleAdapter(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, TextStyleBean item) {

        final CheckBox checkBox = holder.getView(R.id.checked);

       TextView  tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.getName());
        // The typeface comes from the bean; TextstyleAdpater.convert is where this code stores one
        // on a TextStyleBean, with Typeface.DEFAULT as its fallback.
        tvName.setTypeface(item.getTypeface());
        if (holder.getAdapterPosition()==selection){
            tvName.setTextColor(mActivity.getResources().getColor(R.color.color_white));
        }else {
            tvName.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
        }

    }

    //删除未被选中的记录
    public void delete(int position) {
        // Example: with {1=true, 4=true}, delete(4) removes key 1, clears bean 1's select flag and
        // rebinds row 1, leaving {4}.
        Iterator<Map.Entry<Integer, Boolean>> iter = isSelected.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, Boolean> entry = iter.next();
            Integer key = entry.getKey();
            if (position != key) {
                iter.remove();
                // 通知某个位置的消息有改变
                getData().get(key).setSelect(false);
                notifyItemChanged(key);
            }
        }
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_style;
    }

    public interface OnCheckBoxListener {
        void OnSytleChangeListener(Typeface item, int position);
    }

    public void setOnCheckBoxListener(StyleAdapter.OnCheckBoxListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

}
