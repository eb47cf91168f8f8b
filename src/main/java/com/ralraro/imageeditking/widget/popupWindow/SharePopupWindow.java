/*
 * Shows a full-screen share sheet as soon as it is constructed, with four platform buttons and a
 * cancel button. The constructor calls init. init inflates the layout into a separate local
 * PopupWindow and routes the root layout and every button through one click listener. It then dims
 * the host activity's window and shows the popup. Each platform button calls share with its
 * SHARE_MEDIA value, records a "share_to" analytics event and dismisses. Any dismissal restores
 * the window alpha to 1 through the dismiss listener.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.utils.LogUtils;

/**
 * 分享
 * */
public class SharePopupWindow extends PopupWindow {
    private LayoutInflater minflater;
    private View mView;
    /**
     * Host activity; it supplies the inflater context, the analytics context, the ShareAction
     * context and the window whose alpha is changed.
     */
    private Activity mActivity;

    public SharePopupWindow(Activity activity){
        this.mActivity = activity;
        init();
    }
    private void init(){
        @SuppressLint("InflateParams") final View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_share_to, null);
        LinearLayout lyPop = view.findViewById(R.id.linearlayou);
        TextView tvShareWx = view.findViewById(R.id.tv_share_to_wx);
        TextView tvShareQq = view.findViewById(R.id.tv_share_to_qq);
        TextView tvShareQzong = view.findViewById(R.id.tv_share_to_qzong);
        TextView tvSharePyq = view.findViewById(R.id.tv_share_to_pyq);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // All showing and dismissing goes through this local popup, not through this instance; the
        // true argument makes it focusable so it receives key and touch events.
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    // Taps on the layout container land here as well, so they close the sheet the
                    // same way cancel does.
                    case R.id.linearlayou:
                    case R.id.tv_cancel:
                        popupWindow.dismiss();
                        break;
                    // Each platform case shares, records the analytics event with that platform's
                    // label, then dismisses; none of this waits for the share result, which
                    // arrives later in shareListener.
                    case R.id.tv_share_to_wx:
                        share(SHARE_MEDIA.WEIXIN);
                        MobclickAgent.onEvent(mActivity, "share_to", "微信好友");
                        popupWindow.dismiss();
                        break;
                    case R.id.tv_share_to_qq:
                        share(SHARE_MEDIA.QQ);
                        MobclickAgent.onEvent(mActivity, "share_to", "QQ");
                        popupWindow.dismiss();
                        break;
                    case R.id.tv_share_to_qzong:
                        share(SHARE_MEDIA.QZONE);
                        MobclickAgent.onEvent(mActivity, "share_to", "QQ空间");
                        popupWindow.dismiss();
                        break;

                    case R.id.tv_share_to_pyq:
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        MobclickAgent.onEvent(mActivity, "share_to", "朋友圈");
                        popupWindow.dismiss();
                        break;
                }
            }
        };
        lyPop.setOnClickListener(clickListener);
        tvShareWx.setOnClickListener(clickListener);
        tvShareQq.setOnClickListener(clickListener);
        tvShareQzong.setOnClickListener(clickListener);
        tvSharePyq.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);

        // 设置背景颜色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置可以获取点击事件
        popupWindow.setOutsideTouchable(true);
        // Dims the host window to half opacity before the sheet is shown; the dismiss listener
        // below sets it back to 1.
        backgroundAlpha(0.5f);

        // 从底部居中弹出
        popupWindow.showAtLocation(LayoutInflater.from(mActivity).
                inflate(R.layout.fragment_mine, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //popupWindow关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal path, whether cancel, a platform tap or a container tap,
                // so the activity never stays dimmed after the sheet closes.
                backgroundAlpha(1f);
            }
        });

    }
    /**
     * 分享事件
     */
    private UMShareListener shareListener = new UMShareListener() {
        // Only success and error are logged; start and cancel are ignored.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.log("shareListener:" + "成功");
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // If t.getMessage() is null, string concatenation turns it into the text "null" in the
            // log line.
            LogUtils.log("shareListener:" + "失败" + t.getMessage());
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * Builds a web-link share with a fixed URL, title, share_logo thumbnail and description, and
     * sends it to the given platform; the outcome is reported to shareListener.
     */
    private void share(SHARE_MEDIA post){
        UMWeb web = new UMWeb("http://www.share-site.example:8080/official_website/index.html");
        web.setTitle("照片拼图王-多格图片合成软件");//标题
        web.setThumb(new UMImage(mActivity, R.drawable.share_logo));  //缩略图
        web.setDescription("海量炫酷模板，老照片高清修复");//描述

        new ShareAction(mActivity).setPlatform(post).withMedia(web)
                .setCallback(shareListener).share();
    }

    /**
     * Sets the alpha of the activity's whole window, from 0 (transparent) to 1 (opaque); this
     * class uses 0.5 while the sheet is open.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp;
        lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }
}
