/*
 * Shows video thumbnails in a reorderable list, each labelled with its 1-based position. Label
 * views are kept in tvList, so setAsynchronous can show or hide all labels seen so far at once,
 * while convert applies the same flag to later binds. itemMove reorders mData and rebinds the
 * affected range so the labels renumber.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VideoOrderAdapter extends BaseSingleRecycleviewAdapter<VideoInfo> {
    List<TextView> tvList = new ArrayList<>();
    Context mContext;
    /**
     * Whether order numbers are visible; convert reads it on every bind, and setAsynchronous also
     * updates views already bound.
     */
    boolean isAsynchronous;

    public boolean isAsynchronous() {
        return isAsynchronous;
    }

    public void setAsynchronous(boolean asynchronous) {
        isAsynchronous = asynchronous;
        for (TextView tvOrder : tvList) {
            if (asynchronous) {
                tvOrder.setVisibility(View.VISIBLE);
            } else {
                tvOrder.setVisibility(View.GONE);
            }
        }

    }

    public List<TextView> getTvList() {
        return tvList;
    }

    public void setTvList(List<TextView> tvList) {
        this.tvList = tvList;
    }

    public VideoOrderAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_video_order;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        TextView tvOrder = helper.getView(R.id.tv_order);
        // Label is the adapter position plus one, so the first item reads 1.
        tvOrder.setText("" + (helper.getAdapterPosition() + 1));
        if (isAsynchronous) {
            tvOrder.setVisibility(View.VISIBLE);
        } else {
            tvOrder.setVisibility(View.GONE);
        }
        // Items without a path keep whatever image the recycled view already had.
        if (!TextUtils.isEmpty(item.getPath())) {
            ImageLoader.getInstance().loadLocalVideoThumb(mContext, item.getPath(), imageView);
        }

        // Each label view is listed once, however often its holder is rebound.
        if (!tvList.contains(tvOrder)) {
            tvList.add(tvOrder);
        }
    }

    /**
     * 移动
     */
    public void itemMove(int fromPosition, int toPosition) {
        //这个主要是直接修改了list的数据，所以在convert中的mList从新拿到的数据就是已经变了顺序的数据
        mData.add(toPosition, mData.remove(fromPosition));
        this.notifyItemMoved(fromPosition, toPosition);
        //这个就是刷新数据，因为在移动的时候position会越来越大，比如上的6 7需要刷新    如果不刷新的话    多一个position位置会点乱
        this.notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1);

    }


}
