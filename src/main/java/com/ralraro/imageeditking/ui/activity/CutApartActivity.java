/*
 * Lets the user lay a 2×2 or 3×3 grid over one image, add a mask that may be tinted, and save the
 * framed result as separate tiles. initView loads the image named by the launching intent into the
 * zoom view and fills a horizontal color strip and a five-column mask grid. Picks from those lists
 * go into mColorBean and mImgResources, and updateUi turns those two fields into the overlay image
 * and the grid lines' visibility. The four and nine buttons switch the line view, the mask
 * adapter's type and whether the second mask entry is present. Saving snapshots the content frame,
 * splits it on a worker thread and opens CutApartSaveActivity with the tile paths; loadRewardAd
 * runs that same save after an ad closes or fails to load.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.ad.TTAdManagerHolder;
import com.ralraro.imageeditking.adapter.CutApartMaskAdapter;
import com.ralraro.imageeditking.adapter.CutColorAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.ColorBean;
import com.ralraro.imageeditking.bean.ImagePiece;
import com.ralraro.imageeditking.bean.MaskSourcesBean;
import com.ralraro.imageeditking.utils.BitmapUtilis;
import com.ralraro.imageeditking.utils.ClickUtil;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.ImageLoader;
import com.ralraro.imageeditking.utils.ImageSplitter;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.utils.StringUtils;
import com.ralraro.imageeditking.widget.CutApartLineView;
import com.ralraro.imageeditking.widget.ZoomView;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotated fields are filled by CutApartActivity_ViewBinding, which looks each one up by id
 * and routes the back, save, four and nine views to onViewClicked.
 */
public class CutApartActivity extends BaseActivity{


    @BindView(R.id.zoomview)
    ZoomView zoomView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rv_mask)
    RecyclerView rvMask;
    /**
     * The frame whose current drawing is captured by saveImag, so whatever it shows at that moment
     * ends up in the tiles.
     */
    @BindView(R.id.lay_content)
    FrameLayout layContent;
    /**
     * Overlay that updateUi fills with the plain mask drawable, a recolored copy of it, or
     * nothing.
     */
    @BindView(R.id.iv_mask)
    ImageView ivMask;
    /**
     * Grid line view; the toggle buttons switch it between TYPE_FOUR and TYPE_NINE and updateUi
     * hides it for the solid mask.
     */
    @BindView(R.id.v_line)
    CutApartLineView cutApartLineView;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.iv_nine)
    ImageView ivNine;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    /**
     * File path read from the "path" extra; initView first tries to decode it directly as a
     * bitmap.
     */
    String imgPath;
    CutColorAdapter cutColorAdapter;
    /**
     * Selected tint, or null for none: null when the first color entry is picked, and forced to
     * null by updateUi while mask_ic20 is active.
     */
    ColorBean mColorBean;
    CutApartMaskAdapter cutApartMaskAdapter;
    /**
     * Drawable id of the chosen mask, 0 for no mask; it is also passed to the save screen as the
     * "type" extra.
     */
    int mImgResources;
    boolean isFour;
    /**
     * Shared mask_ic20 entry that getImageList puts at index 1. The four-grid button removes index
     * 1 and the nine-grid button reinserts this same object there.
     */
    MaskSourcesBean maskSourcesBean ;
    ArrayList<Uri> uriList = new ArrayList<>();//存放图片的Uri
    /**
     * Paths of the tiles written by the last save; cleared at the start of each save and passed to
     * the save screen.
     */
    ArrayList<String> imgList = new ArrayList<>();
    /**
     * Last loaded reward ad, kept here because a later callback, onRewardVideoCached, is the one
     * that shows it.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Created on the first loadRewardAd call and reused on later calls.
     */
    private TTAdNative mTTAdNative;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cutapart;
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras holding a "path" string, because getExtras()
        // returns null for an intent started without any extras.
        imgPath = getIntent().getExtras().getString("path");
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initView() {
        // Decoding from the path comes first; when it yields null, the image loader fills the zoom
        // view center-cropped instead.
        Bitmap bitmap1 = BitmapUtilis.getBitmapSD(mActivity,imgPath);
        if (bitmap1!=null){
            // The same 330dp, converted to pixels, is passed as both dimensions.
            zoomView.setImageBitmap(bitmap1, DisplayUtils.dip2px(mActivity,330), DisplayUtils.dip2px(mActivity,330));
        }else {
            ImageLoader.getInstance().loadCenterCrop(mActivity,imgPath,zoomView);
        }
        cutColorAdapter = new CutColorAdapter(mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(cutColorAdapter);
        // Built before getImageList runs, so that list and the four/nine toggle hold the same
        // object at index 1.
        maskSourcesBean = new MaskSourcesBean(R.drawable.mask_ic20);
        maskSourcesBean.setImgIcon(R.drawable.mask_ic1_src);
        cutColorAdapter.setNewData(getColorList());
        cutColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cutColorAdapter.setSelectPosition(position);
                cutColorAdapter.notifyDataSetChanged();
                // Position 0 stands for no tint, so the color is cleared instead of being stored.
                if (position==0){
                    mColorBean = null;
                }else {
                    mColorBean =  cutColorAdapter.getItem(position);
                }
                updateUi();
            }
        });

        // The screen opens in nine-grid mode, which matches the full mask list that still contains
        // the mask_ic20 entry.
        ivNine.setSelected(true);
       cutApartMaskAdapter = new CutApartMaskAdapter(mActivity);
       // Five columns: the 25-entry nine-grid list fills five rows, while the 24-entry four-grid
       // list leaves one cell empty.
       GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity,5);
        rvMask.setLayoutManager(gridLayoutManager);
        rvMask.setAdapter(cutApartMaskAdapter);
        cutApartMaskAdapter.setNewData(getImageList());
        cutApartMaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is shifted by one while
                // four-grid mode has removed index 1.
                mImgResources = cutApartMaskAdapter.getData().get(position).getImgResources();
                updateUi();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_four, R.id.iv_nine, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_four:
                // The selection check makes repeated taps do nothing; without it each tap would
                // remove another entry at index 1.
                if (!ivFour.isSelected()){
                    ivFour.setSelected(true);
                    ivNine.setSelected(false);
                    ivFour.setImageResource(R.drawable.cut_four_ic_selected);
                    ivNine.setImageResource(R.drawable.cut_nine_ic);
                    cutApartLineView.setType(CutApartLineView.TYPE_FOUR);
                    cutApartLineView.invalidate();
                    // Removes the mask_ic20 entry at index 1. This only holds because getImageList
                    // put it there and the nine branch puts it back at the same index.
                    cutApartMaskAdapter.remove(1);
                    // saveImag reads this type back to choose the split size, so it must change
                    // together with the line view.
                    cutApartMaskAdapter.setType(CutApartLineView.TYPE_FOUR);
                    cutApartMaskAdapter.notifyDataSetChanged();
                    // If the removed mask was the active one, clear it so the preview doesn't keep
                    // showing a mask that is no longer in the list.
                    if (mImgResources==R.drawable.mask_ic20){
                        mImgResources = 0;
                        updateUi();
                    }
                }
                break;
            case R.id.iv_nine:
                // Same guard as the four branch; without it a second tap would insert a duplicate
                // mask_ic20 entry.
                if (!ivNine.isSelected()){
                    ivNine.setSelected(true);
                    ivFour.setSelected(false);
                    ivFour.setImageResource(R.drawable.cut_four_ic);
                    ivNine.setImageResource(R.drawable.cut_nine_ic_selected);
                    cutApartLineView.setType(CutApartLineView.TYPE_NINE);
                    cutApartLineView.invalidate();
                    // Reinsert the shared entry at index 1, restoring the order that getImageList
                    // built.
                    cutApartMaskAdapter.addData(1,maskSourcesBean);
                    cutApartMaskAdapter.setType(CutApartLineView.TYPE_NINE);
                    cutApartMaskAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_save:
                // The analytics event is logged before the click check, so it also counts taps
                // that isClick3 turns away.
                MobclickAgent.onEvent(mActivity,"on_nine_grid","九宫格保存");
                // When ClickUtil.isClick3 returns false the tap is ignored and nothing is saved.
                if (!ClickUtil.isClick3()) {
                    return;
                }
                saveImag();
                break;
        }
    }

    /**
     * 获取颜色列表
     *
     */
    private List<ColorBean> getColorList() {
        // Order matters: the initView click handler treats position 0 as no tint, so this first
        // white entry is never stored in mColorBean. The list holds 31 entries in total.
        List<ColorBean> colorList = new ArrayList<>();

        colorList.add(new ColorBean(R.color.color_white , R.drawable.shape_color_white));
        colorList.add(new ColorBean(R.color.color_F29B76 , R.drawable.shape_color_f29b76));
        colorList.add(new ColorBean(R.color.color_CCE198,  R.drawable.shape_color_cce198));
        colorList.add(new ColorBean(R.color.color_84CCC9, R.drawable.shape_color_84ccc9));
        colorList.add(new ColorBean(R.color.color_8C97CB , R.drawable.shape_color_8c97cb));
        colorList.add(new ColorBean(R.color.color_F19EC2 , R.drawable.shape_color_f19ec2));
        colorList.add(new ColorBean(R.color.color_F19149 , R.drawable.shape_color_f19149));

        colorList.add(new ColorBean(R.color.color_5C3993 , R.drawable.shape_color_mask1));
        colorList.add(new ColorBean(R.color.color_C64C7F , R.drawable.shape_color_mask2));
        colorList.add(new ColorBean(R.color.color_307698 , R.drawable.shape_color_mask3));
        colorList.add(new ColorBean(R.color.color_ABA67C , R.drawable.shape_color_mask4));
        colorList.add(new ColorBean(R.color.color_22A8A7 , R.drawable.shape_color_mask5));
        colorList.add(new ColorBean(R.color.color_6EA25A , R.drawable.shape_color_mask6));
        colorList.add(new ColorBean(R.color.color_0A0A0A , R.drawable.shape_color_mask7));
        colorList.add(new ColorBean(R.color.color_A6A6A6 , R.drawable.shape_color_mask8));
        colorList.add(new ColorBean(R.color.color_F2F7BF , R.drawable.shape_color_mask9));
        colorList.add(new ColorBean(R.color.color_85A890 , R.drawable.shape_color_mask10));
        colorList.add(new ColorBean(R.color.color_5E0616 , R.drawable.shape_color_mask11));
        colorList.add(new ColorBean(R.color.color_789AD7 , R.drawable.shape_color_mask12));
        colorList.add(new ColorBean(R.color.color_2A915A , R.drawable.shape_color_mask13));
        colorList.add(new ColorBean(R.color.color_8ECD96 , R.drawable.shape_color_mask14));
        colorList.add(new ColorBean(R.color.color_E5CEBE , R.drawable.shape_color_mask15));
        colorList.add(new ColorBean(R.color.color_F89F9B , R.drawable.shape_color_mask16));
        colorList.add(new ColorBean(R.color.color_CA93BD , R.drawable.shape_color_mask17));
        colorList.add(new ColorBean(R.color.color_AA8B52 , R.drawable.shape_color_mask18));
        colorList.add(new ColorBean(R.color.color_BEB993 , R.drawable.shape_color_mask19));
        colorList.add(new ColorBean(R.color.color_29626D , R.drawable.shape_color_mask20));
        colorList.add(new ColorBean(R.color.color_617E60 , R.drawable.shape_color_mask21));
        colorList.add(new ColorBean(R.color.color_BFAEB4 , R.drawable.shape_color_mask22));
        colorList.add(new ColorBean(R.color.color_DE6315 , R.drawable.shape_color_mask23));
        colorList.add(new ColorBean(R.color.color_864E67 , R.drawable.shape_color_mask24));
        return colorList;
    }

    private List<MaskSourcesBean> getImageList() {
        // Index 0 holds resource 0, meaning no mask, and index 1 holds the shared maskSourcesBean;
        // the four/nine toggle depends on that second slot.
        List<MaskSourcesBean> imageList = new ArrayList<>();
        imageList.add(new MaskSourcesBean(0));
        imageList.add(maskSourcesBean);
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic30));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic21));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic22));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic23));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic1));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic2));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic3));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic4));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic5));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic6));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic7));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic8));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic9));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic10));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic11));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic12));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic13));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic14));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic15));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic16));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic17));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic18));
        imageList.add(new MaskSourcesBean(R.drawable.mask_ic19));

        return imageList;
    }

    /**
     * Captures the content frame and writes it out as grid tiles without blocking the UI. The
     * loading dialog opened here is closed by the UI-thread runnable once every tile has been
     * written.
     */
    private void saveImag() {
        showLoadingDialog("处理中...");
        layContent.setDrawingCacheEnabled(true);
        // The cache bitmap is copied before caching is turned off, because turning it off destroys
        // the cache; the copy is what the worker thread splits.
        final Bitmap saveBitmap = Bitmap.createBitmap(layContent.getDrawingCache());
        layContent.setDrawingCacheEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int vertical = 3;
                int horizontal = 3;
                // The grid size follows the mask adapter's type: TYPE_FOUR splits 2×2 into 4
                // tiles, and anything else splits 3×3 into 9.
                if (cutApartMaskAdapter.getType()==CutApartLineView.TYPE_FOUR){
                    vertical = 2;
                    horizontal = 2;
                }else {
                    vertical = 3;
                    horizontal = 3;
                }
                List<ImagePiece> split = ImageSplitter.split(saveBitmap,vertical,horizontal);
                uriList.clear();
                imgList.clear();
                // Tiles are walked in reverse: with 9 pieces, piece 8 is written first and becomes
                // imgList[0], and piece 0 ends up last.
                for (int i = split.size()-1; i >= 0; i--) {
                    ImagePiece imagePiece = split.get(i);
                    // The file name joins the current time, five random characters and the piece
                    // index, so tiles written within the same millisecond still get distinct
                    // names.
                    String path = BitmapUtilis.saveBitmap(System.currentTimeMillis()+ StringUtils.getStringRandom(5)+i+".png",imagePiece.bitmap);
                    imgList.add(path);
                    // Registers each file with the media store. Results arrive later in the
                    // callback and go to uriList, which is not passed to the next screen.
                    MediaScannerConnection.scanFile(mActivity, new String[]{path}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    uriList.add(uri);
                                }
                            });
                }
                // The dialog and the activity start must run on the main thread; this is posted
                // only after the loop has written every tile.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        Intent intent = new Intent(mActivity,CutApartSaveActivity.class);
                        intent.putStringArrayListExtra("intent_key",imgList);
                        // The chosen mask id is sent as "type", 0 when no mask is selected.
                        intent.putExtra("type",mImgResources);
                        startActivity(intent);
                    }
                });
            }
        }).start();
    }

    /**
     * Rebuilds the overlay from mImgResources and mColorBean. With no color, the mask drawable is
     * shown as it is; with a color, the drawable is decoded, made mutable and recolored at 330dp.
     * A mask id of 0 clears the overlay in both cases.
     */
    private void updateUi() {
        //更换蒙版
        if (mImgResources==R.drawable.mask_ic20){
            mColorBean = null;
        }
        if (mColorBean==null){
            if (mImgResources!=0){
                ivMask.setImageResource(mImgResources);
            }else {
                ivMask.setImageResource(0);
            }
        }else {
            LogUtils.log("color:"+mColorBean.getBgColor());
            if (mImgResources!=0){
                // copy(ARGB_8888, true) gives the recolor helper a mutable bitmap; the decoded
                // original itself is not kept.
                Bitmap origin = BitmapFactory.decodeResource(getResources(),mImgResources,null).copy(Bitmap.Config.ARGB_8888,true);
                Bitmap newImg = BitmapUtilis.createFunnyColorBiamapSrc(origin,getResources().getColor(mColorBean.getSrcColor()), DisplayUtils.dip2px(mActivity,330));
                ivMask.setImageBitmap(newImg);
            }else {
                ivMask.setImageResource(0);
            }
        }
        // Grid lines are hidden only for mask_ic20 and shown for every other value, including 0.
        if (mImgResources==R.drawable.mask_ic20){
            cutApartLineView.setVisibility(View.INVISIBLE);
        }else {
            cutApartLineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests a reward video and runs the save whether or not the video plays: a load error saves
     * at once, and a loaded ad saves when it is closed. The ad is shown only after its video
     * reports as cached.
     */
    public void loadRewardAd(){
        showLoadingDialog("正在加载激励视频广告");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_AD_CODE_ID")
                .build();
        if (mTTAdNative == null) {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        }
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.log("Callback --> " + "onError: " + code + ", " + message);
                hideLoadingDialog();
                // If the ad fails to load, the tiles are still saved.
                saveImag();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.log("Callback --> " + "onRewardVideoAdLoad");
                // The ad is only stored here; it is shown later, once onRewardVideoCached fires.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.log("Callback --> " + "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.log("Callback --> " + "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.log("Callback --> " + "rewardVideoAd close");
                        hideLoadingDialog();
                        // Closing the ad is what starts the save, and saveImag opens its own
                        // loading dialog.
                        saveImag();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.log("Callback --> " + "rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.log("Callback --> " + "rewardVideoAd has onSkippedVideo");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }
                });
                // The download callbacks only log their progress figures.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                LogUtils.log("Callback --> " + "onRewardVideoCached");
                hideLoadingDialog();
                // The request dialog is hidden first, then the stored ad is shown over this
                // activity.
                mttRewardVideoAd.showRewardVideoAd(mActivity,TTAdConstant.RitScenes.CUSTOMIZE_SCENES,"scenes_test");

            }

            // This overload, which receives the ad, does nothing; the ad is shown from the
            // no-argument version above.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }
}
