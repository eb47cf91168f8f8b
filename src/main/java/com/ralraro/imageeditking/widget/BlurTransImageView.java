/*
 * Shows a video's frame as a blurred background sized to the video's dimensions, with a content
 * container layered above it, both inflated from one layout. updateUi only starts a Glide load
 * when the background ImageView has no drawable yet. That load blurs the file and stores the
 * result back into the VideoInfo, so later calls set that stored drawable directly and skip a
 * second blur. A listener with click and add callbacks can be registered on the view.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.utils.BlurTransformation;
import com.ralraro.imageeditking.utils.LogUtils;

import java.io.File;

/**
 * 背景可模糊的ImageView
 *
 */
public class BlurTransImageView extends FrameLayout {

    Context mContext;
    /**
     * 背景
     */
    ImageView ivBg;
    /**
     * 内容
     */
    FrameLayout layContent;

    private OnItemListener mOnItemListener;

    private int position;

    public BlurTransImageView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        init(mContext);
    }

    public BlurTransImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(mContext);
    }

    public BlurTransImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(mContext);
    }

    /**
     * Every constructor ends here, so ivBg and layContent are set before updateUi can be called.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_blurtrans_image, this);

        layContent = findViewById(R.id.lay_content);
        ivBg = findViewById(R.id.iv_bg);
    }

    public void updateUi(VideoInfo videoInfo){
        //设置尺寸
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivBg.getLayoutParams();
        // The cast to int truncates, so a width of 720.9 becomes 720 pixels.
        params.width = (int) videoInfo.getWidth();
        params.height = (int) videoInfo.getHeight();
        ivBg.setLayoutParams(params);

        //设置背景图
        if(ivBg.getDrawable()==null){
            RequestOptions options = new RequestOptions();
            // Each frame is blurred by BlurTransformation; the memory cache is skipped while the
            // disk cache keeps both the source and the transformed result.
            options = RequestOptions.bitmapTransform(new BlurTransformation(mContext)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL);
            Uri uri = Uri.fromFile(new File(videoInfo.getPath()));
            // Loads from a file Uri built from the video path, so the path must point to a local
            // file.
            Glide.with(mContext)
                    .load(uri)
                    .apply(options)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its own failure handling
                            // for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            LogUtils.log("onResourceReady");
                            // Storing the loaded drawable in the VideoInfo lets the else branch
                            // reuse it once the ImageView already shows an image.
                            videoInfo.setDrawable(resource);
                            return false;
                        }
                    })
                    .into(ivBg);
        }else{
            if(videoInfo.getDrawable()==null){
                LogUtils.log("setImageDrawable==null");
            }else{
                LogUtils.log("setImageDrawable!=null");
            }
            // If the stored drawable is null, as logged just above, this call clears the
            // background image.
            ivBg.setImageDrawable(videoInfo.getDrawable());
        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    /**
     * Callback contract that hands back the item position, plus the VideoInfo for add events.
     */
    public interface OnItemListener {

        void OnClickListner(View view, int position);

        void OnItemAddListener(int position, VideoInfo videoInfo);
    }

}
