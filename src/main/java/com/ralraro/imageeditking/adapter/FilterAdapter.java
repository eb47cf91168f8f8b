/*
 * Shows filter previews in numbered rows. For each bean with a type above 0, the shared default
 * drawable is decoded and passed through BitmapFilter.changeStyle with that type. A type of 0 or
 * less shows a fixed "not selected" image instead. The row at selectPosition gets a visible
 * highlight view and a green label, and every other row gets a white label. delete trims the
 * isSelected map down to one position and clears the select flag of the beans it drops.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.FiltersBitmapBean;
import com.ralraro.imageeditking.utils.filter.BitmapFilter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FilterAdapter extends BaseSingleRecycleviewAdapter<FiltersBitmapBean> {
    /**
     * Held only for callers through its getter and setter; convert does not read it.
     */
    private Bitmap bitmapNew;
    private Context mContext;

    /**
     * Defaults to 0, so row 0 is highlighted until a caller sets another position.
     */
    private int selectPosition;
    private HashMap<Integer, Boolean> isSelected = new HashMap<>();
    /**
     * These two fields are overwritten by every bind of a filtered row, so they hold only the most
     * recent decode and result.
     */
    private Bitmap bitmapFilter;
    private Bitmap bitmap;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public Bitmap getBitmapNew() {
        return bitmapNew;
    }

    public void setBitmapNew(Bitmap bitmapNew) {
        this.bitmapNew = bitmapNew;
    }


    public FilterAdapter(Context context) {
        super(context);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, FiltersBitmapBean filtersBitmapBean) {
        View v_selected = holder.getView(R.id.v_selected);
        ImageView iv_filter = holder.getView(R.id.iv_filter);
        CheckBox checkBox = holder.getView(R.id.checked);
        TextView tv_position = holder.getView(R.id.tv_position);

        if (filtersBitmapBean.getType() > 0) {

            // The default drawable is decoded again on every bind. Each filtered row therefore
            // starts from a fresh source bitmap.
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.filter_default);

            bitmapFilter = BitmapFilter.changeStyle(bitmap, filtersBitmapBean.getType());
            iv_filter.setImageBitmap(bitmapFilter);
        } else {
            iv_filter.setImageResource(R.drawable.filite_not_selected);
        }

        // Row 0 hides its label, and every other row shows its raw position, so row 1 shows "1".
        // This numbers the filters after the first row.
        if (holder.getAdapterPosition() != 0) {
            tv_position.setVisibility(View.VISIBLE);
            tv_position.setText("" + holder.getAdapterPosition());
        }else {
            tv_position.setVisibility(View.GONE);
        }
        // Label colour and background are reset in both branches, so a recycled row never keeps
        // the highlight of its old position.
        if (selectPosition == holder.getAdapterPosition()) {
            v_selected.setVisibility(View.VISIBLE);
            tv_position.setTextColor(mContext.getResources().getColor(R.color.color_242424));
            tv_position.setBackgroundResource(R.drawable.shape_green_c15_b1);
        } else {
            v_selected.setVisibility(View.GONE);
            tv_position.setTextColor(mContext.getResources().getColor(R.color.color_white));
            tv_position.setBackgroundResource(R.drawable.shape_white_c15_b1);
        }
    }

    /**
     * Removes every map entry whose key differs from position. For each removed entry it clears
     * that bean's select flag and refreshes the row.
     */
    public void delete(int position) {
        Iterator<Map.Entry<Integer, Boolean>> iterator = isSelected.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Boolean> entry = iterator.next();
            Integer key = entry.getKey();
            if (position != key) {
                iterator.remove();//使用迭代器的remove()方法删除元素
                // Keys are used as indices into getData(), so each key must be a valid row index.
                getData().get(key).setSelect(false);
                notifyItemChanged(key);
            }
        }
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_filter;
    }

    /**
     * Callback carrying a colour value and the row position it came from.
     */
    public interface OnCheckBoxListener {
        void OnColorCheckListener(int color, int position);
    }

    private OnCheckBoxListener onChangeListener;

    /**
     * Stores a single listener and replaces any set before.
     */
    public void setOnCheckBoxListener(OnCheckBoxListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }
}
