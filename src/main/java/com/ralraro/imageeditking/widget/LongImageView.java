/*
 * A frame that inflates view_long_image and shows one image at the full screen width, with its
 * height scaled to keep the aspect ratio. updateUi sets the widths on the calling thread, then
 * loads the bitmap with Glide on a new background thread and computes the matching height there.
 * It posts back to the view's handler to apply that size and set the bitmap as the image view's
 * background. Separately, onMeasure records the first positive height measure spec it receives.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.utils.LogUtils;

/**
 * 长图
 */
public class LongImageView extends FrameLayout {
    Context mContext;

    ImageView ivImg;
    FrameLayout layContent;
    ViewGroup.LayoutParams layoutParams;
    SeekBar seekBar;

    public LongImageView(Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }

    public LongImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context);
    }

    public LongImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as the root attaches the layout's children directly, so the
        // lookups below find them.
        View.inflate(context, R.layout.view_long_image, this);

        ivImg = (ImageView) findViewById(R.id.iv_img);

        layContent = (FrameLayout) findViewById(R.id.lay_content);

    }


    float y;
  boolean first;
    int count;
    boolean isTwo;
    int height;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        LogUtils.log("heightMeasureSpec"+heightMeasureSpec+"==="+getHeight());

        // 只记录第一次有效的高度
        if(!first&&heightMeasureSpec>0){
            height=heightMeasureSpec;
            first=true;
        }

    }


    public void updateUi(String path) {
        layoutParams = getLayoutParams();
        // getLayoutParams is read and changed in place, so the view must already have layout
        // params from a parent.
        layoutParams.width=ScreenUtils.getScreenWidth();
        setLayoutParams(layoutParams);


        final ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();

        new Thread(new Runnable() {
            @Override
            public void run() {
                //开启代码执行的线程
                //bitmap为得到的bitmap
                FutureTarget<Bitmap> future = Glide.with(mContext).asBitmap().load(path).submit();//这里为得到bitmap且开启线程需要
                //注意这里的异常需要处理

                try {
                    final  Bitmap bitmap1 = future.get();
                    // The multiplication comes before the division in integer math. Example: a
                    // 1000x3000 bitmap on a 1080 px wide screen gives 3000 * 1080 / 1000 = 3240
                    // px.
                    layoutParams.height = bitmap1.getHeight() * ScreenUtils.getScreenWidth() / bitmap1.getWidth();

                    // Layout changes must happen on the UI thread, so they are posted to the
                    // view's handler.
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            //然后使用此bitmap进行操作，因为此处运行在主线程，所以适合对view等直接进行操作
                            ivImg.setLayoutParams(layoutParams);
                            ivImg.setBackground(new BitmapDrawable(bitmap1));


                        }
                    });

                } catch (Exception e) {
                    // Any failure, including a failed or interrupted load, is only logged, and the
                    // image view keeps its earlier size and background.
                    e.printStackTrace();
                    LogUtils.log("Exception"+e.toString());
                }
            }
        }).start();

    }
}
