/*
 * Binds VideoInfo items into album grid cells and forwards taps to this class's own
 * OnItemClickListener. For each cell, convert loads an image thumbnail or a video frame through
 * ImageLoader, fills the duration text, toggles the pick mark, and attaches a click handler. The
 * handler reads the cell's position at tap time and passes it to the registered listener.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.utils.ImageLoader;

/**
 * 相册网格: a thumbnail per picture or video, the duration for videos and a mark on picked ones.
 * A tap goes to the OnItemClickListener of this class with the cell's position.
 */
public class ChooseVideoAdapter extends BaseSingleRecycleviewAdapter<VideoInfo> {
    /**
     * May stay null. Taps are then ignored, because the click handler checks it each time.
     */
    private OnItemClickListener listener;

    public ChooseVideoAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoInfo item) {
        ImageView ivCover = holder.getView(R.id.iv_cover);
        // A false isImage, the default, means video, so the cell loads a video thumbnail instead
        // of the picture itself.
        if (item.isImage()) {
            ImageLoader.getInstance().loadCenterCrop(mContext, item.getPath(), ivCover);
        } else {
            ImageLoader.getInstance().loadLocalVideoThumb(mContext, item.getPath(), ivCover);
        }
        // Images get an empty string so that a recycled cell that last showed a video loses its
        // old duration text.
        holder.setText(R.id.tv_durtion, item.isImage() ? "" : item.getDuration());
        // Set in both directions on every bind because cells are recycled and would otherwise keep
        // the previous item's mark.
        holder.getView(R.id.v_select).setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        // A new handler is attached on every bind, replacing the one left from the cell's previous
        // item.
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the cell was bound, so it
            // reflects later moves. It can be RecyclerView.NO_POSITION (-1) while the item is
            // being removed.
            if (listener != null) listener.OnItemClickListener(v, holder.getAdapterPosition());
        });
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_choose_video;
    }

    public interface OnItemClickListener {
        void OnItemClickListener(View view, int position);
    }
}
