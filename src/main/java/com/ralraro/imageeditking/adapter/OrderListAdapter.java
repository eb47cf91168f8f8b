/*
 * Binds purchase plans into selectable rows showing a name, a price, an optional crossed-out
 * original price and a recommend tag. Amounts are divided by 100 and shown as whole numbers. The
 * row at the stored current position gets the highlighted background, and every other row gets the
 * plain one.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.OrderInfo;

import java.text.DecimalFormat;

public class OrderListAdapter extends BaseSingleRecycleviewAdapter<OrderInfo> {

    /**
     * Adapter position to highlight. It starts at 1, so the second row is highlighted before any
     * SetPosition call.
     */
    private int current = 1;
    public OrderListAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the position. The old and new rows change background only after they are
     * rebound.
     */
    public void SetPosition(int position) {
        this.current = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo data) {

        TextView itemdesc = helper.getView(R.id.itemdesc);
        TextView moneydesc = helper.getView(R.id.moneydesc);
        TextView tv_recomend = helper.getView(R.id.tv_recomend);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_money_old = helper.getView(R.id.tv_money_old);
        LinearLayout rl_item = helper.getView(R.id.rl_item);

        itemdesc.setText(data.getProductName());
        tv_money.setText("\uffe5");
        // Multi-month plans show the original price struck through. For example, an origAmount of
        // 2990 shows 29, because the value is cast to int before the integer division by 100,
        // which truncates.
        if(data.getMonths() > 1) {
            tv_money_old.setVisibility(View.VISIBLE);
            DecimalFormat df= new DecimalFormat("0.0");
            String ave = df.format(data.getAmount() / data.getMonths() / 100.0F);
            tv_money_old.setText("原价\uffe5" + (int)data.getOrigAmount()/100);
            tv_money_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_money_old.getPaint().setAntiAlias(true);

        } else {
            // INVISIBLE rather than GONE, so the row keeps the same layout whether or not the old
            // price is shown.
            tv_money_old.setVisibility(View.INVISIBLE);
        }

        // Same truncation as above: an amount of 1999 is shown as 19.
        moneydesc.setText(""+(int)data.getAmount()/100);
        if (helper.getAdapterPosition() == current) {
            rl_item.setBackgroundResource(R.drawable.shape_a3f903_c5_b1);
        } else {
            rl_item.setBackgroundResource(R.drawable.shape_e5e5e5_c5);
        }

        // The tag shows when getIsRecommend() returns 0 and is hidden for any other value.
        if (data.getIsRecommend() == 0){
            tv_recomend.setVisibility(View.VISIBLE); }
        else{
            tv_recomend.setVisibility(View.GONE); }
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_orderlist;
    }
}
