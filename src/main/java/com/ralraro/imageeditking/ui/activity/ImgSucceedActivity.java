/*
 * Shows a repaired photo beside its original and lets the user share it or pass it to further edit
 * screens. initData reads both image paths from the launching intent. initView decodes the
 * repaired image into resultBitmap on a worker thread and fills a two-tab pager. onViewClicked
 * shares the image, either by a direct intent to an installed app or through ShareAction with
 * resultBitmap. It can also start another screen with request code 10003, and a RESULT_OK for that
 * code makes this screen set result 1001 and finish.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.ViewPagerFragmentAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.ui.fragment.ImageFragment;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.widget.BifacialView;
import com.ralraro.imageeditking.widget.ChooseVideoTablout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImgSucceedActivity extends BaseActivity {
  /**
   * Written by the worker thread started in initView and read by share on the UI thread; it is
   * null until the decode finishes.
   */
  Bitmap resultBitmap;
  
  @BindView(R.id.bv)
  BifacialView bv;
  
  /**
   * Path of the repaired image, taken from the intent extra "data2". It is shown in the first tab,
   * shared, and passed on as "data" to the follow-up screens.
   */
  String imgPahtNew;
  
  /**
   * Path of the original image, taken from the intent extra "data" and shown only in the second
   * tab.
   */
  String imgPath;
  
  /**
   * True when the launching intent set "succ_result". It decides whether the continue-editing
   * button returns to the caller or opens a new repair screen.
   */
  boolean isFromSucc;
  
  private List<Fragment> mFragments;
  
  ViewPagerFragmentAdapter mViewPagerAdapter;
  
  /**
   * Only writes to the log; cancel and start are ignored, and no field changes on any outcome.
   */
  private UMShareListener shareListener = new UMShareListener() {
      @Override
      public void onCancel(SHARE_MEDIA media) {}
      
      @Override
      public void onError(SHARE_MEDIA media, Throwable throwable) {
        LogUtils.log("shareListener:失败" + throwable.getMessage());
      }
      
      @Override
      public void onResult(SHARE_MEDIA media) {
        LogUtils.log("shareListener:成功");
      }
      
      @Override
      public void onStart(SHARE_MEDIA media) {}
    };
  
  @BindView(R.id.tab_layout)
  ChooseVideoTablout tabLayout;
  
  @BindView(R.id.tv_imgDisp)
  TextView tvImgDisp;
  
  @BindView(R.id.tv_watermark)
  TextView tvWatermark;
  
  private int type;
  
  @BindView(R.id.viewpager)
  ViewPager viewPager;
  
  /**
   * Returns true when PackageManager knows the package. Only NameNotFoundException is mapped to
   * false; other exceptions reach the caller.
   */
  private static boolean checkInstallation(Context context, String packageName) {
    try {
      context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
      return true;
    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
      return false;
    } 
  }
  
  // Looks up the MediaStore uri of the file, inserting a new entry when none exists.
  public static Uri getImageContentUri(Context context, File file) {
    String str = file.getAbsolutePath();
    // Matches on the "_data" column, which holds the absolute file path, so the path must equal
    // the one stored in MediaStore.
    Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { "_id" }, "_data=? ", new String[] { str }, null);
    Uri uri = null;
    if (cursor != null) {
      if (cursor.moveToFirst()) {
        int i = cursor.getInt(cursor.getColumnIndex("_id"));
        Uri baseUri = Uri.parse("content://media/external/images/media");
        uri = Uri.withAppendedPath(baseUri, "" + i);
      } 
      cursor.close();
    } 
    // Reached when the cursor is null or has no row. The new row records only the path, and
    // whatever insert returns is handed back unchanged.
    if (uri == null) {
      ContentValues values = new ContentValues();
      values.put("_data", str);
      uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    } 
    return uri;
  }
  
  @Override
  protected void getDatas() {}
  
  @Override
  protected int getLayoutId() {
    return R.layout.activity_img_succeed;
  }
  
  @Override
  protected void initData() {
    // Absent extras give 0 for the int, false for the boolean and null for the two strings.
    this.type = getIntent().getIntExtra("intent_key", 0);
    this.imgPath = getIntent().getStringExtra("data");
    this.imgPahtNew = getIntent().getStringExtra("data2");
    this.isFromSucc = getIntent().getBooleanExtra("succ_result", false);
    LogUtils.log("imgPath" + this.imgPath);
  }
  
  @Override
  protected void initView() {
    LogUtils.log("finalBitmap");
    // Load the repaired image as a bitmap in the background for sharing.
    (new Thread(new Runnable() {
          @Override
          public void run() {
            // submit() followed by get() blocks this worker thread until Glide has decoded the
            // bitmap. On any exception, resultBitmap stays null.
            FutureTarget<Bitmap> futureTarget = Glide.with(ImgSucceedActivity.this.mActivity).asBitmap().load(ImgSucceedActivity.this.imgPahtNew).submit();
            ImgSucceedActivity.this.resultBitmap = null;
            try {
              ImgSucceedActivity.this.resultBitmap = futureTarget.get();
              return;
            } catch (Exception exception) {
              exception.printStackTrace();
              LogUtils.log("Exception" + exception.toString());
              return;
            } 
          }
        })).start();
    // The titles read "after repair" and "before repair"; their order must match the paths the
    // loop below assigns by index.
    List<String> titles = new ArrayList<>();
    titles.add("修复后");
    titles.add("修复前");
    this.tabLayout.setTitle(titles);
    this.mFragments = new ArrayList<>();
    for (int i = 0; i < titles.size(); i++) {
      Bundle bundle = new Bundle();
      bundle.putString("flag", titles.get(i));
      // Index 0 gets the repaired path and index 1 the original, so the first tab shows the
      // result.
      if (i == 0) {
        bundle.putString("path", this.imgPahtNew);
      } else {
        bundle.putString("path", this.imgPath);
      } 
      ImageFragment imageFragment = new ImageFragment();
      imageFragment.setArguments(bundle);
      // Adding at index i appends, because i equals the list's current size on every pass.
      this.mFragments.add(i, imageFragment);
    } 
    this.mViewPagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), titles, this.mFragments);
    this.viewPager.setAdapter(this.mViewPagerAdapter);
    // The page listener moves the tab indicator on swipes and the tab listener below moves the
    // pager on taps, so both stay in step.
    this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
    this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabReselected(TabLayout.Tab tab) {}
          
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            ImgSucceedActivity.this.viewPager.setCurrentItem(tab.getPosition());
          }
          
          @Override
          public void onTabUnselected(TabLayout.Tab tab) {}
        });
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request 10003 is acted on; the share intents' request 1000 and any other code are
    // ignored.
    if (requestCode == 10003 && resultCode == RESULT_OK) {
      setResult(1001);
      finish();
    } 
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
  
  @OnClick({R.id.back, R.id.iv_pqy, R.id.iv_wx, R.id.iv_qzong, R.id.iv_qq, R.id.tv_imgDisp, R.id.tv_goImg, R.id.tv_watermark, R.id.iv_go_home})
  public void onViewClicked(View view) {
    Intent intent;
    // The default branch comes first but still catches only ids not listed. tv_goImg breaks out to
    // the code after the switch, while every other case returns.
    switch (view.getId()) {
      default:
        return;
      case R.id.back:
        finish();
        return;
      case R.id.iv_pqy:
        // Each share case logs an analytics event under "old_photos" after the share call, even
        // when that call returned early.
        shareToWeChatPYQ(this.mActivity, "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        MobclickAgent.onEvent(this.mActivity, "old_photos", "分享_微信朋友圈");
        return;
      case R.id.iv_wx:
        shareToWeChat(this.mActivity, "com.tencent.mm.ui.tools.ShareImgUI");
        MobclickAgent.onEvent(this.mActivity, "old_photos", "分享_微信好友");
        return;
      case R.id.iv_qq:
        // QQ and Qzone go through share(), which sends the decoded bitmap rather than the file.
        share(SHARE_MEDIA.QQ);
        MobclickAgent.onEvent(this.mActivity, "old_photos", "分享_QQ好友");
        return;
      case R.id.iv_qzong:
        share(SHARE_MEDIA.QZONE);
        MobclickAgent.onEvent(this.mActivity, "old_photos", "分享_QQ空间");
        return;
      case R.id.iv_go_home:
        setResult(1001);
        finish();
        return;
      case R.id.tv_imgDisp:
        // Both this and the watermark screen receive the repaired path with succ_result set, and
        // wait on request 10003.
        intent = new Intent(this.mActivity, ImgDyeSubmitActivity.class);
        intent.putExtra("data", this.imgPahtNew);
        intent.putExtra("succ_result", true);
        startActivityForResult(intent, 10003);
        MobclickAgent.onEvent(this.mActivity, "old_photos", "修复结果_黑白照片上色");
        return;
      case R.id.tv_watermark:
        intent = new Intent(this.mActivity, ImgWatermarkSubActivity.class);
        intent.putExtra("data", this.imgPahtNew);
        intent.putExtra("succ_result", true);
        startActivityForResult(intent, 10003);
        MobclickAgent.onEvent(this.mActivity, "old_photos", "修复结果_擦除多余元素");
        return;
      case R.id.tv_goImg:
        break;
    } 
    MobclickAgent.onEvent(this.mActivity, "old_photos", "修复结果_继续修图");
    // Returning RESULT_OK lets a calling ImgSucceedActivity waiting on 10003 finish too with 1001,
    // instead of stacking another repair screen.
    if (this.isFromSucc) {
      setResult(RESULT_OK);
      finish();
    } else {
      intent = new Intent(this.mActivity, ImgRepairSubmitActivity.class);
      intent.putExtra("data", this.imgPahtNew);
      intent.putExtra("succ_result", true);
      startActivityForResult(intent, 10003);
    } 
  }
  
  public void shareToWeChat(Context context, String className) {
    try {
      // Returns quietly when the app is missing. The surrounding catch also swallows any later
      // failure, such as a null MediaStore uri, without telling the user.
      if (!checkInstallation(context, "com.tencent.mm"))
        return; 
      Intent intent = new Intent();
      intent.setComponent(new ComponentName("com.tencent.mm", className));
      // SEND_MULTIPLE carries the uri in a list extra, while shareToWeChatPYQ uses SEND with a
      // single uri extra.
      intent.setAction("android.intent.action.SEND_MULTIPLE");
      intent.setType("image/*");
      ArrayList<Uri> arrayList = new ArrayList<>();
      File file = new File(this.imgPahtNew);
      arrayList.add(getImageContentUri(this.mActivity, file));
      intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
      intent.putExtra("Kdescription", "wwwwwwwwwwwwwwwwwwww");
      // onActivityResult does not handle request code 1000, so the share outcome is not acted on.
      startActivityForResult(intent, 1000);
      return;
    } catch (Throwable throwable) {
      return;
    } 
  }
  
  public void shareToWeChatPYQ(Context context, String className) {
    try {
      if (!checkInstallation(context, "com.tencent.mm"))
        return; 
      Intent intent = new Intent();
      intent.setComponent(new ComponentName("com.tencent.mm", className));
      intent.setAction("android.intent.action.SEND");
      intent.setType("image/*");
      ArrayList<Uri> arrayList = new ArrayList<>();
      File file = new File(this.imgPahtNew);
      Uri uri = getImageContentUri(this.mActivity, file);
      arrayList.add(uri);
      intent.putExtra("android.intent.extra.STREAM", uri);
      intent.putExtra("Kdescription", "");
      startActivityForResult(intent, 1000);
      return;
    } catch (Throwable throwable) {
      return;
    } 
  }
  
  /**
   * Shares the in-memory resultBitmap loaded in initView as both image and thumbnail, not the file at
   * imgPahtNew.
   */
  private void share(SHARE_MEDIA media) {
    // If the worker thread from initView has not finished, or its decode failed, resultBitmap is
    // still null here.
    UMImage image = new UMImage(this.mActivity, this.resultBitmap);
    UMImage thumb = new UMImage(this.mActivity, this.resultBitmap);
    image.setThumb(thumb);
    (new ShareAction(this.mActivity)).setPlatform(media).withMedia(image).setCallback(this.shareListener).share();
  }
}
