/*
 * Lists VideoInfo items as center-cropped thumbnails loaded from each item's path, with remove,
 * image and move controls on every row. Clicks on the remove and image views go through the base
 * adapter's child-click handling. The move view instead calls the OnItemDragListener set on this
 * adapter, passing the row's holder and its current position.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.utils.ImageLoader;

public class LongImageAdapter extends BaseSingleRecycleviewAdapter<VideoInfo> {
    int selectPosition;
    Context mContext;

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public LongImageAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageView iv_move = helper.getView(R.id.iv_move);
        // These registered child clicks reach the item child click listener that the owner sets on
        // the adapter, not the drag listener below.
        helper.addOnClickListener(R.id.iv_remove);
        helper.addOnClickListener(R.id.iv_img);
        ImageLoader.getInstance().loadCenterCrop(mContext, item.getPath(), iv_img);
        iv_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so after rows move the listener gets the
                // current index; with no listener set, the tap does nothing.
                if (onItemDragListener != null) {
                    onItemDragListener.OnItemListener(helper, helper.getAdapterPosition());
                }
            }
        });
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_long_image;
    }

    public interface OnItemDragListener {

        void OnItemListener(RecyclerView.ViewHolder viewHolder, int adapterPosition);
    }

    private OnItemDragListener onItemDragListener;

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        this.onItemDragListener = onItemDragListener;
    }
}
