/*
 * Lists chosen videos as tiles showing a thumbnail read from the local file path, the duration
 * text and a delete button. Taps on the delete button are registered as child clicks, so the
 * hosting screen handles removal through the adapter's item child click listener.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.utils.ImageLoader;

public class SelectedVideoAdapter extends BaseSingleRecycleviewAdapter<VideoInfo> {

    Context mContext;

    boolean scrolling;

    public boolean isScrolling() {
        return scrolling;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public SelectedVideoAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoInfo item) {
        ImageView ivCover = holder.getView(R.id.iv_cover);
        TextView tvDuration = holder.getView(R.id.tv_durtion);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        // getDuration() is shown as returned, so any formatting must already be done in the bean.
        tvDuration.setText(item.getDuration());
        // Requested on every bind with the row's own path, so a recycled tile is pointed at the
        // new video's cover.
        ImageLoader.getInstance().loadLocalVideoThumb(mContext, item.getPath(), ivCover);
        holder.addOnClickListener(R.id.iv_delete);

    }

    @Override
    protected int attachLayout() {
        return R.layout.item_selected_video;
    }
}
