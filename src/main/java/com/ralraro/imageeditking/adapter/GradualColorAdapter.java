/*
 * A single-choice colour picker built on BaseQuickAdapter. Each row's checkbox mirrors
 * ColorBean.isSelect. When a row is checked, its position is recorded in isSelected and delete
 * clears every other recorded row's flag and rebinds it. The listener then gets the colour
 * resource and position. isSelected is the state shared between the click handler and delete, and
 * its keys are row indices into getData().
 */
package com.ralraro.imageeditking.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.ColorBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GradualColorAdapter extends BaseQuickAdapter<ColorBean, BaseViewHolder> {

    public GradualColorAdapter(List<ColorBean> data) {
        super(R.layout.item_color, data);
        isSelected = new HashMap<Integer, Boolean>();
        // Row 0 and any bean already marked selected are recorded, so a later pick clears them.
        // Row 0 draws as checked only if its ColorBean has isSelect set.
        isSelected.put(0, true);
        for (int i = 0; i < data.size(); i++) if (data.get(i).isSelect()) isSelected.put(i, true);
    }

    @Override
    protected void convert(BaseViewHolder holder, ColorBean item) {
        CheckBox checkBox = holder.getView(R.id.checked);

        checkBox.setBackgroundResource(item.getBgColor());
        // The old listener is detached before the checked state is restored. Otherwise, setChecked
        // on a recycled view would fire the previous item's handler and change the selection.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelect());
        if (item.isSelect()) {
            holder.setBackgroundRes(R.id.ll_check2, R.color.color_A3F903);
        } else {
            holder.setBackgroundRes(R.id.ll_check2, R.color.color_242424);
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelect(isChecked);
                // Unchecking clears the item's flag, its map entry and its frame. The listener is
                // not told.
                if (isChecked) {
                    // The new position is added before delete runs, and delete keeps only the key
                    // equal to it. For example, with {0, 3} recorded, checking row 5 removes 0 and
                    // 3, clears their beans, rebinds those rows, and leaves {5}.
                    isSelected.put(holder.getLayoutPosition(), isChecked);
                    delete(holder.getLayoutPosition());
                    holder.setBackgroundRes(R.id.ll_check2, R.color.color_A3F903);
                    if (onChangeListener != null)
                        onChangeListener.OnColorCheckListener(item.getBgColor(), holder.getLayoutPosition());

                } else {
                    isSelected.remove(holder.getLayoutPosition());
                    holder.setBackgroundRes(R.id.ll_check2, R.color.color_242424);
                }
            }
        });

        // Tapping the row container flips the checkbox, which then runs the change listener above.
        holder.setOnClickListener(R.id.ll_check, v -> {
            checkBox.setChecked(!checkBox.isChecked());
        });
    }

    /**
     * This field is public, so outside code can add keys. Any key it adds must be a valid index
     * into getData(), or delete will throw.
     */
    public HashMap<Integer, Boolean> isSelected;

    public void delete(int position) {
        Iterator<Map.Entry<Integer, Boolean>> iterator = isSelected.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Boolean> entry = iterator.next();
            Integer key = entry.getKey();
            // The Integer key is unboxed for this comparison, so values are compared, not
            // references.
            if (position != key) {
                iterator.remove();//使用迭代器的remove()方法删除元素
                getData().get(key).setSelect(false);
                notifyItemChanged(key);
            }
        }
    }

    public interface OnCheckBoxListener {
        void OnColorCheckListener(int color, int position);
    }

    private OnCheckBoxListener onChangeListener;

    /**
     * Holds one listener and replaces any earlier one. It is called only when a row becomes
     * checked.
     */
    public void setOnCheckBoxListener(OnCheckBoxListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }
}
