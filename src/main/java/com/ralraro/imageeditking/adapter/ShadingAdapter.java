/*
 * Shows background swatches as checkboxes and keeps at most one checked. On bind, each bean's
 * isSelect flag drives its checkbox, while the isSelected map records checked positions. Checking
 * a row adds its position to the map; delete then drops every other position, unchecks those beans
 * and rebinds them. The optional listener is told last.
 */
package com.ralraro.imageeditking.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.BackgroundBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShadingAdapter extends BaseQuickAdapter<BackgroundBean, BaseViewHolder> {

    private OnCheckBoxListener onChangeListener;
    // 用来保存CheckBox的选中状态
    public HashMap<Integer, Boolean> isSelected;

    public ShadingAdapter(List<BackgroundBean> data) {
        super(R.layout.item_color, data);
        isSelected = new HashMap<Integer, Boolean>();
        // Row 0 is recorded as checked from the start, so the first later check clears row 0's
        // bean and rebinds it.
        isSelected.put(0, true);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BackgroundBean item) {
        final CheckBox checkBox = helper.getView(R.id.checked);
        checkBox.setBackgroundResource(item.getSrcImgResource()); // 设置背景色
        // The old listener is removed before setChecked; otherwise restoring a recycled checkbox's
        // state would fire the previous row's listener and change that row's bean.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelect());
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.ll_check2, R.color.color_A3F903);
        } else {
            helper.setBackgroundRes(R.id.ll_check2, R.color.color_242424);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelect(isChecked);
                if (isChecked == true) {
                    isSelected.put(helper.getLayoutPosition(), isChecked);
                    delete(helper.getLayoutPosition());
                    helper.setBackgroundRes(R.id.ll_check2, R.color.color_A3F903);

                    // 通知监听者选中项已改变
                    if (onChangeListener != null) {
                        onChangeListener.OnColorCheckListener(item, helper.getLayoutPosition());
                    }
                } else {
                    isSelected.remove(helper.getLayoutPosition());
                    helper.setBackgroundRes(R.id.ll_check2, R.color.color_242424);
                }
            }
        });
        // Tapping the surrounding ll_check area toggles the checkbox, which fires the change
        // listener above.
        helper.setOnClickListener(R.id.ll_check, v -> {
            checkBox.setChecked(!checkBox.isChecked());
        });
    }

    //删除未被选中的记录
    public void delete(int position) {
        // Example: with {0=true}, checking row 3 puts 3 to give {0,3}, then delete(3) removes key
        // 0, clears data[0] and rebinds row 0, leaving {3}. Entries are removed through the
        // iterator so the loop does not throw ConcurrentModificationException.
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

    public interface OnCheckBoxListener {
        void OnColorCheckListener(BackgroundBean colorCheckBean, int position);
    }

    public void setOnCheckBoxListener(OnCheckBoxListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

}
