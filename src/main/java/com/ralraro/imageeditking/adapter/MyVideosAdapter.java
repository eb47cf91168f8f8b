/*
 * Binds each video or image entry into a row: a thumbnail loaded from its local path, its duration
 * text, its last-modified date and two overlay icons. An edit flag held by the adapter decides
 * whether selection checkmarks may show at all, and each item's own select flag decides which rows
 * show one.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.utils.ImageLoader;

import java.text.SimpleDateFormat;

public class MyVideosAdapter extends BaseSingleRecycleviewAdapter<VideoInfo>{

    Context mContext;
    /**
     * A single yyyy-MM-dd formatter per adapter, built once in the constructor and reused on every
     * bind.
     */
    SimpleDateFormat formatter;
    boolean isEdit;
    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Only stores the flag. Rows already on screen keep their checkbox state until they are bound
     * again, so a refresh is needed after changing it.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public MyVideosAdapter(Context context) {
        super(context);
        mContext=context;
        formatter = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {

        ImageView iv_thumb =helper.getView(R.id.iv_thumb);
        TextView tv_durtion=helper.getView(R.id.tv_durtion);
        TextView tv_create_time=helper.getView(R.id.tv_create_time);
        ImageView iv_chexbox=helper.getView(R.id.iv_chexbox);
        ImageView iv_play=helper.getView(R.id.iv_play);

        tv_durtion.setText(item.getDuration());
        ImageLoader.getInstance().loadLocalVideoThumb(mContext, item.getPath(),iv_thumb);
        // DateFormat.format(Object) accepts either a Date or a Number of epoch milliseconds. For
        // example, 0 gives 1970-01-01 when the default time zone is UTC.
        tv_create_time.setText(formatter.format(item.getLastModified()));
        // The checkbox is visible only when edit mode is on and the item is selected. Both other
        // cases hide it with GONE.
        if(isEdit){
            if(item.isSelect()){
                iv_chexbox.setVisibility(View.VISIBLE);
            }else{
                iv_chexbox.setVisibility(View.GONE);
            }
        }else{
            iv_chexbox.setVisibility(View.GONE);
        }
        // Images get no play icon; every other entry shows one.
        if(item.isImage()){
            iv_play.setVisibility(View.GONE);
        }else{
            iv_play.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_my_videos;
    }
}
