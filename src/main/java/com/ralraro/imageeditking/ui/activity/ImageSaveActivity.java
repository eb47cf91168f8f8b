/*
 * Result screen after an editor saves: initData reads "imgPath" and "layoutId", initView shows the
 * image and hides the collect and VIP rows when they do not apply, and onViewClicked dispatches
 * the buttons. Sharing goes either straight to WeChat's own share screens or through Umeng's
 * ShareAction; collecting toggles the template on the server and flips the local isCollect flag on
 * each reply. The home button broadcasts "tohome" so the screens that opened this one close too.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.CollectBean;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.utils.ImageLoader;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.utils.PageJumpPresenter;

import java.io.File;

/**
 * 保存成功页: shows the image an editor saved ("imgPath"), shares it, collects its template
 * ("layoutId", 0 when the editor had none) and leads back home.
 */
public class ImageSaveActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_go_home)
    ImageView ivGohome;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.lay_vip)
    LinearLayout layVip;
    @BindView(R.id.iv_vip_tip)
    ImageView ivVipTip;
    @BindView(R.id.lay_collect)
    LinearLayout layCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.lay_ad)
    FrameLayout layAd;
    @BindView(R.id.iv_ad)
    ImageView ivAd;

    /**
     * Path of the saved file; it is shown, shared, decoded and handed to the watermark screen.
     */
    String imgPath;
    /**
     * Template id, sent to the collection API as a string; 0 means the editor had none.
     */
    int layoutId;
    /**
     * Local collected state, set only through setCollect; it starts false, so the first tap sends
     * addCollection.
     */
    boolean isCollect;

    /**
     * Only logs success or failure; start and cancel are ignored, and the user gets no message
     * from here.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {}

        @Override
        public void onResult(SHARE_MEDIA media) {
            LogUtils.log("shareListener:成功");
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {
            LogUtils.log("shareListener:失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {}
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_save;
    }

    @Override
    protected void initData() {
        imgPath = getIntent().getStringExtra("imgPath");
        layoutId = getIntent().getIntExtra("layoutId", 0);
    }

    @Override
    protected void initView() {
        ImageLoader.getInstance().loadImage(mActivity, imgPath, ivImage);
        // Free collages have no template to collect; VIPs are not offered VIP.
        if (layoutId == 0) layCollect.setVisibility(View.GONE);
        // The user is checked for null before isVip is read, so a logged-out user still sees the
        // VIP row.
        if (UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().getIsVip() == 1) {
            layVip.setVisibility(View.GONE);
        }
        layVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageJumpPresenter.junmp(mActivity, PayActivity.class, false);
            }
        });
    }

    @Override
    protected void getDatas() {
    }

    @OnClick({R.id.iv_go_home, R.id.tv_more, R.id.lay_collect, R.id.iv_ad, R.id.iv_back, R.id.iv_pqy,
            R.id.iv_wx, R.id.iv_qzong, R.id.iv_qq, R.id.tv_save, R.id.tv_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The editors and pickers under this screen close on "tohome".
            case R.id.iv_go_home:
                sendBroadcast(new Intent("tohome"));
                finish();
                break;
            case R.id.tv_more:
                // PosterActivity reads its title under the key "title".
                Bundle bundle = new Bundle();
                bundle.putString("title", "海报");
                PageJumpPresenter.junmp(mActivity, PosterActivity.class, bundle, false);
                break;
            case R.id.tv_save:
                showToast("图片已保存到相册");
                break;
            case R.id.tv_remove:
                // The watermark screen receives the saved path under "data".
                Intent intent = new Intent(mActivity, ImgWatermarkSubActivity.class);
                intent.putExtra("data", imgPath);
                startActivity(intent);
                break;
            case R.id.lay_collect:
                collect();
                break;
            // The two WeChat buttons differ only in which of WeChat's share activities the intent
            // is sent to.
            case R.id.iv_wx:
                shareToWeChat("com.tencent.mm.ui.tools.ShareImgUI");
                break;
            case R.id.iv_pqy:
                shareToWeChat("com.tencent.mm.ui.tools.ShareToTimeLineUI");
                break;
            case R.id.iv_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_qzong:
                share(SHARE_MEDIA.QZONE);
                break;
        }
    }

    /**
     * Adds or removes the template from the user's collection; the label turns on the reply.
     */
    private void collect() {
        // Collecting needs a login; the user is sent to LoginActivity and this tap is dropped, so
        // they must tap again after logging in.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        // One listener serves both add and delete: success and no-data both count as done and flip
        // the state, while a failure leaves isCollect as it was and shows the server's message.
        ResponeListener<CollectBean> listener = new ResponeListener<CollectBean>() {
            @Override
            public void onSuccess(CollectBean data) {
                setCollect(!isCollect);
            }

            @Override
            public void onNoData(String msg) {
                setCollect(!isCollect);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        };
        // The call is chosen from the local state, e.g. isCollect false and layoutId 42 sends
        // addCollection("42").
        if (isCollect) {
            ApiManager.getInstance().deldeteCollection(layoutId + "", listener);
        } else {
            ApiManager.getInstance().addCollection(layoutId + "", listener);
        }
    }

    private void setCollect(boolean collect) {
        isCollect = collect;
        tvCollect.setText(collect ? "已收藏" : "收藏");
    }

    /**
     * Hands the file to one of WeChat's own share screens; nothing happens without WeChat.
     */
    private void shareToWeChat(String className) {
        try {
            // getPackageInfo throws NameNotFoundException when WeChat is not installed; the catch
            // turns that into a log line and the share is skipped.
            getPackageManager().getPackageInfo("com.tencent.mm", 0);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setComponent(new ComponentName("com.tencent.mm", className));
            intent.setType("image/*");
            // The file is passed as a content URI built by ImgSucceedActivity.getImageContentUri,
            // not as a file path.
            intent.putExtra(Intent.EXTRA_STREAM, ImgSucceedActivity.getImageContentUri(mActivity, new File(imgPath)));
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.log("shareToWeChat" + e.toString());
        }
    }

    private void share(SHARE_MEDIA media) {
        // The same decoded bitmap serves as both the shared image and its thumbnail; results
        // arrive on shareListener.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        UMImage image = new UMImage(mActivity, bitmap);
        image.setThumb(new UMImage(mActivity, bitmap));
        new ShareAction(mActivity).setPlatform(media).withMedia(image).setCallback(shareListener).share();
    }
}
