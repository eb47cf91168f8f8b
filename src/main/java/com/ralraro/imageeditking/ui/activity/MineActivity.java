/*
 * Runs the "mine" profile screen: it shows a logged-in or logged-out layout and sends taps to the
 * payment, login, collection, policy, share and support screens. initView draws the state from
 * UserManager once and registers a receiver, so later login or profile-change broadcasts redraw
 * the logged-in rows without recreating the activity. Logging out goes through logout(), which
 * hides the account rows, shrinks the content block and tells UserManager the session ended. It is
 * reached from the confirm dialog, or after the two-step account-deletion dialog and its server
 * call. The receiver registered in initView is unregistered in onDestroy, so the two calls stay
 * paired.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ralraro.imageeditking.MyApplication;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.UserInfo;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.ImageLoader;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.utils.PageJumpPresenter;
import com.ralraro.imageeditking.widget.dialog.LogoutDialog;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views are bound by ButterKnife, so each field name must match an id in the fragment_mine layout;
 * the QQ, QQ-group, exit and deletion rows and their divider lines are visible only while a user
 * is logged in.
 */
public class MineActivity extends BaseActivity {

    @BindView(R.id.userheaderimage)
    CircleImageView userheaderimage;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_my_video)
    TextView tvMyVideo;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_qq)
    TextView tvQQ;
    @BindView(R.id.lay_content)
    LinearLayout layContent;
    @BindView(R.id.lay_exit)
    LinearLayout layExit;
    @BindView(R.id.lay_logout)
    LinearLayout layLogout;
    @BindView(R.id.v_exit)
    View lineExit;
    @BindView(R.id.v_logout)
    View lineLogout;

    /**
     * Row that opens a QQ chat with the service number; hidden when logged out because the number
     * comes from the user info.
     */
    @BindView(R.id.lay_qq)
    LinearLayout layQQ;

    /**
     * Row that opens the QQ group; its tap handler reads the group key from the user info, so it
     * must stay hidden when no user is logged in.
     */
    @BindView(R.id.lay_qq_group)
    LinearLayout layQqGroup;

    @BindView(R.id.v_line_qq_group)
    View vLineCollection;

    @BindView(R.id.v_line_qq)
    View vLineQq;

    /**
     * Created on first use in showLogoutDialog and reused afterwards, so its button listeners are
     * attached only once.
     */
    private MaterialDialog mLogoutDialog;


    /**
     * Redraws the logged-in layout when another screen reports a login or a profile change,
     * without reopening this activity.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions lead to the same full redraw; every value below is read from
            // UserManager, so a sender must store the user info before broadcasting.
            if (intent.getAction().equals("login_succ") || intent.getAction().equals("message_type_userinfo_change")) {
                tvLogin.setVisibility(View.GONE);
                userheaderimage.setVisibility(View.VISIBLE);
                tvUserName.setVisibility(View.VISIBLE);
                tvUserId.setVisibility(View.VISIBLE);
                // The UID label is the text "UID:" followed by the user id, e.g. id 1024 gives
                // "UID:1024".
                tvUserId.setText("UID:" + UserManager.getInstance().getUserInfo().getId());
                tvUserName.setText(UserManager.getInstance().getUserInfo().getUserName());
                ImageLoader.getInstance().loadCenterCrop(mActivity, UserManager.getInstance().getUserInfo().getHeadImg(), userheaderimage);
                layExit.setVisibility(View.VISIBLE);
                layLogout.setVisibility(View.VISIBLE);

                lineExit.setVisibility(View.VISIBLE);
                lineLogout.setVisibility(View.VISIBLE);
                tvQQ.setText("客服QQ" + UserManager.getInstance().getUserInfo().getServiceQq());
                tvWx.setText("客服微信" + UserManager.getInstance().getUserInfo().getServiceVx());

                layQQ.setVisibility(View.VISIBLE);
                layQqGroup.setVisibility(View.VISIBLE);
                vLineQq.setVisibility(View.VISIBLE);
                vLineCollection.setVisibility(View.VISIBLE);


                // The logged-in content block is 482dp tall to fit the extra rows, against 252dp
                // when logged out; dip2px turns dp into pixels for the current screen density.
                ViewGroup.LayoutParams layoutParams = layContent.getLayoutParams();
                layoutParams.height = DisplayUtils.dip2px(mActivity, 482);
                layContent.setLayoutParams(layoutParams);


                // An isVip of 0 means no membership, so the time line shows an invitation and the
                // button offers to open VIP. Any other value shows the expiry time followed by
                // "到期" and offers renewal.
                if (UserManager.getInstance().getUserInfo().getIsVip() == 0) {
                    tvTime.setText("开通VIP会员");
                    tvPay.setText("立即开通");
                } else {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(UserManager.getInstance().getUserInfo().getExpTime() + "到期");
                    tvPay.setText("立即续费");
                }


            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void initView() {
        // Makes the status bar transparent with dark icons so the page's own background shows
        // behind it.
        immersionBar.transparentStatusBar().statusBarDarkFont(true).init();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Both the login flag and a non-null user info are required; if either is missing the
        // screen falls back to the logged-out layout.
        if (UserManager.getInstance().isLogin() && userInfo != null) {
            //初始化时，已经登录
            tvUserName.setText(userInfo.getUserName());
            ImageLoader.getInstance().loadCenterCrop(mActivity, UserManager.getInstance().getUserInfo().getHeadImg(), userheaderimage);
            // The params object is changed here but only applied later by setLayoutParams, which
            // is what makes the new 482dp height take effect.
            ViewGroup.LayoutParams layoutParams = layContent.getLayoutParams();
            layoutParams.height = DisplayUtils.dip2px(mActivity, 482);

            layExit.setVisibility(View.VISIBLE);
            layLogout.setVisibility(View.VISIBLE);

            lineExit.setVisibility(View.VISIBLE);
            lineLogout.setVisibility(View.VISIBLE);
            layQqGroup.setVisibility(View.VISIBLE);


            layContent.setLayoutParams(layoutParams);
            // Unlike the receiver, this path makes the time line visible before the VIP check, so
            // it shows in both branches.
            tvTime.setVisibility(View.VISIBLE);
            tvQQ.setText("客服QQ" + userInfo.getServiceQq());
            tvWx.setText("客服微信" + userInfo.getServiceVx());
            layQQ.setVisibility(View.VISIBLE);
            vLineQq.setVisibility(View.VISIBLE);
            vLineCollection.setVisibility(View.VISIBLE);
            if (userInfo.getIsVip() == 0) {

                tvTime.setText("开通VIP会员");
                tvPay.setText("立即开通");
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(UserManager.getInstance().getUserInfo().getExpTime() + "到期");
                tvPay.setText("立即续费");

            }
            tvLogin.setVisibility(View.GONE);
            userheaderimage.setVisibility(View.VISIBLE);
            tvUserName.setVisibility(View.VISIBLE);
            tvUserId.setVisibility(View.VISIBLE);
            tvUserId.setText("UID:" + userInfo.getId());

        } else {
            //初始化时，未登录状态
            tvUserName.setText("未登录");
            layExit.setVisibility(View.GONE);
            layLogout.setVisibility(View.GONE);
            lineExit.setVisibility(View.GONE);
            lineLogout.setVisibility(View.GONE);
            layQQ.setVisibility(View.GONE);
            layQqGroup.setVisibility(View.GONE);
            vLineQq.setVisibility(View.GONE);
            vLineCollection.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = layContent.getLayoutParams();
            // 252dp fits only the rows that stay visible when logged out.
            layoutParams.height = DisplayUtils.dip2px(mActivity, 252);
            layContent.setLayoutParams(layoutParams);
            tvTime.setText("开通VIP会员");
            tvPay.setText("立即开通");

            tvLogin.setVisibility(View.VISIBLE);
            tvUserId.setVisibility(View.GONE);
            userheaderimage.setVisibility(View.GONE);
            tvUserName.setVisibility(View.GONE);
        }

        // Registered after the first draw, so only changes made from now on are caught by the
        // receiver.
        registReciver();

    }

    /**
     * The two actions here must match the checks in the receiver's onReceive, or the broadcast is
     * delivered and ignored.
     */
    private void registReciver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("login_succ");
        intentFilter.addAction("message_type_userinfo_change");
        registerReceiver(broadcastReceiver, intentFilter);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void getDatas() {

    }

    private Intent intent;

    /**
     * One handler serves every tappable view listed in the annotation; ids absent from the switch
     * do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_my_video, R.id.lay_pay, R.id.lay_my, R.id.lay_about, R.id.lay_exit, R.id.lay_logout, R.id.lay_yhtk, R.id.lay_ysxy, R.id.lay_parise, R.id.lay_share, R.id.userheaderimage, R.id.lay_vip, R.id.lay_wx, R.id.lay_qq, R.id.lay_qq_group, R.id.tv_user_name, R.id.tv_share, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Most branches also send a "my" analytics event naming the tapped row.
            case R.id.lay_pay://开通会员
                PageJumpPresenter.junmp(mActivity, PayActivity.class, false);
                MobclickAgent.onEvent(mActivity, "my", "开通会员");
                break;

            case R.id.lay_parise://点赞
                LogUtils.log(MyApplication.getInstance().getPackageName());
                // Opens this app's own store page, using the package name as the "id" query value.
                goToMarketNew(mActivity, MyApplication.getInstance().getPackageName());
                break;
            case R.id.lay_share://分享给朋友
                showPopupWindow();
                MobclickAgent.onEvent(mActivity, "my", "分享给好友");
                break;
            case R.id.lay_qq_group://QQ群
                // The group key is read from the user info here, before goToQQGroup checks it for
                // null, so this row must only be tappable while logged in.
                goToQQGroup(UserManager.getInstance().getUserInfo().getServiceQqFy());
                MobclickAgent.onEvent(mActivity, "my", "QQ群");
                break;
            case R.id.lay_yhtk://用户协议
                PrivacyProtocolActivity.open(mActivity, 1);
                MobclickAgent.onEvent(mActivity, "my", "用户协议");
                break;
            case R.id.lay_ysxy://隐私政策
                PrivacyProtocolActivity.open(mActivity, 2);
                MobclickAgent.onEvent(mActivity, "my", "隐私政策");
                break;
            case R.id.lay_exit://退出
                // When nobody is logged in the dialog is skipped, but the analytics event is still
                // sent.
                if (UserManager.getInstance().isLogin()) {
                    showLogoutDialog();
                }
                MobclickAgent.onEvent(mActivity, "my", "退出");
                break;
            case R.id.tv_login://登录
                PageJumpPresenter.junmp(mActivity, LoginActivity.class, false);
                break;
            case R.id.lay_logout://注销
                showDeleteDialog();
                MobclickAgent.onEvent(mActivity, "my", "注销");
                break;
            case R.id.lay_vip://会员
                PageJumpPresenter.junmp(mActivity, PayActivity.class, false);
                break;
            case R.id.lay_qq:
                goToQQ();
                MobclickAgent.onEvent(mActivity, "my", "客服QQ");
                break;
            case R.id.lay_wx:
                //判断是否安装了微信客户端
                try {
                    // getLaunchIntentForPackage returns null when the package is not installed,
                    // and then nothing is launched.
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    if (launchIntent != null) {
                        // A fresh launcher intent is built from the app's component and given
                        // FLAG_ACTIVITY_NEW_TASK, so the app opens in its own task instead of on
                        // top of this screen.
                        Intent it = new Intent(Intent.ACTION_MAIN);
                        it.addCategory(Intent.CATEGORY_LAUNCHER);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        it.setComponent(launchIntent.getComponent());
                        startActivity(it);
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // The service WeChat ID is copied whether or not WeChat launched, so the user can
                // paste it into a friend search. Logged out, there is no ID to copy.
                if (UserManager.getInstance().getUserInfo() == null) {
                    break;
                }
                // The service WeChat ID goes onto the system clipboard and the toast tells the
                // user to add that contact.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                //ClipData的newPlainText方法中第一个参数的label用于识别ClipData.
                ClipData mClipData = ClipData.newPlainText("Label", UserManager.getInstance().getUserInfo().getServiceVx());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                showToast("微信号已复制，请添加好友");
                break;
            case R.id.tv_user_name://未登陆，点击登陆
            case R.id.userheaderimage://头像
                // Logged-in users tapping their avatar or name get only the analytics event;
                // logged-out users are sent to login with request code 10001.
                if (!UserManager.getInstance().isLogin()) {
                    startActivityForResult(new Intent(mActivity, LoginActivity.class), 10001);
                }
                MobclickAgent.onEvent(mActivity, "my", "头像区域");
                break;
            case R.id.tv_my_video://我的收藏
            case R.id.tv_share://点击我的收藏也需要跳登陆页
                // Returning here skips the analytics event, so the collection event counts only
                // logged-in openings.
                if (!UserManager.getInstance().isLogin()) {
                    startActivityForResult(new Intent(mActivity, LoginActivity.class), 10001);
                    return;
                }
                PageJumpPresenter.junmp(mActivity, MyCollectionActivity.class, false);
                MobclickAgent.onEvent(mActivity, "my", "我的收藏");
                break;
            case R.id.lay_my://我的作品
                PageJumpPresenter.junmp(mActivity, MyVideosActivity.class, false);
                MobclickAgent.onEvent(mActivity, "my", "我的作品");
                break;
            case R.id.lay_about://关于
                AboutActivity.open(mActivity);
                MobclickAgent.onEvent(mActivity, "my", "关于");
                break;
        }

    }

    /**
     * Opens a QQ chat with the service number through a custom URI scheme; with no user info it
     * does nothing and shows no message.
     */
    private void goToQQ() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + userInfo.getServiceQq();
            try {
                // Any exception while starting the intent, such as no app handling the scheme,
                // becomes the "QQ not installed or unsupported" toast.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                showToast("您未安装QQ或安装的版本不支持");
            }
        }
    }


    /**
     * Opens the join page for a QQ group whose key is appended unchanged at the end of an already
     * URL-encoded URI; nothing happens when no user info is stored.
     */
    private void goToQQGroup(String qqGroup) {
        if (UserManager.getInstance().getUserInfo() != null) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + qqGroup));
            try {
                startActivity(intent);
            } catch (Exception e) {
                showToast("您未安装QQ或安装的版本不支持");
            }
        }
    }

    /**
     * Left button only closes the dialog; right button runs logout() and then closes it.
     */
    private void showLogoutDialog() {
        if (mLogoutDialog == null) {
            mLogoutDialog = new MaterialDialog(mActivity);
            mLogoutDialog.content("退出登录");
            mLogoutDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override//btn_left
                public void onBtnClick() {
                    mLogoutDialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override//btn_right
                public void onBtnClick() {
                    logout();
                    mLogoutDialog.dismiss();
                }
            });
        }
        mLogoutDialog.show();
    }

    /**
     * Puts every view into the logged-out state that initView draws, then ends the session; the
     * only text that differs is the time line, which gets a different invitation text.
     */
    private void logout() {
        tvLogin.setVisibility(View.VISIBLE);
        userheaderimage.setVisibility(View.GONE);
        tvUserName.setVisibility(View.GONE);
        // The avatar is reset to the default image so the previous user's picture is not left in
        // the view.
        userheaderimage.setImageDrawable(getResources().getDrawable(R.drawable.default_head));
        tvUserName.setText("未登录");
        tvUserId.setVisibility(View.GONE);
        layExit.setVisibility(View.GONE);
        layLogout.setVisibility(View.GONE);
        lineExit.setVisibility(View.GONE);
        lineLogout.setVisibility(View.GONE);
        layQQ.setVisibility(View.GONE);
        layQqGroup.setVisibility(View.GONE);
        vLineQq.setVisibility(View.GONE);
        vLineCollection.setVisibility(View.GONE);
        tvTime.setText("开通会员畅享海量模版");
        tvPay.setText("立即开通");
        ViewGroup.LayoutParams layoutParams = layContent.getLayoutParams();
        layoutParams.height = DisplayUtils.dip2px(mActivity, 252);
        layContent.setLayoutParams(layoutParams);
        // Called last, after the views are reset, so UserManager drops the session only once the
        // screen already shows the logged-out layout.
        UserManager.getInstance().logoutSucc();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call made in initView.
        unregisterReceiver(broadcastReceiver);
    }


    public void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();

        }
    }

    /**
     * Static, so it uses only the given context; FLAG_ACTIVITY_NEW_TASK lets it start the store
     * from a context that is not an Activity. When no store app handles the market URI the error
     * is printed and nothing opens.
     */
    public static void goToMarketNew(Context context, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goToMarket);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a full-screen share sheet and dims the window behind it; each platform button shares,
     * logs an analytics event and closes the sheet.
     */
    private void showPopupWindow() {
        View constentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_share_to, null);
        LinearLayout linearlayou = (LinearLayout) constentView.findViewById(R.id.linearlayou);
        TextView tvWx = (TextView) constentView.findViewById(R.id.tv_share_to_wx);
        TextView tvQq = (TextView) constentView.findViewById(R.id.tv_share_to_qq);
        TextView tvQZone = (TextView) constentView.findViewById(R.id.tv_share_to_qzong);
        TextView tvPyq = (TextView) constentView.findViewById(R.id.tv_share_to_pyq);
        TextView tv_cancel = (TextView) constentView.findViewById(R.id.tv_cancel);

        // The last argument makes the popup focusable, so it takes key and touch input while
        // shown.
        final PopupWindow popupWindow = new PopupWindow(constentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //点击监听
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel://取消
                        popupWindow.dismiss();
                        break;
                    // The sheet's own backdrop layout is clickable, so a tap on the area around
                    // the buttons closes it as well.
                    case R.id.linearlayou://区域按钮
                        popupWindow.dismiss();
                        break;
                    case R.id.tv_share_to_wx://微信
                        share(SHARE_MEDIA.WEIXIN);
                        MobclickAgent.onEvent(mActivity, "share_to", "微信好友");
                        popupWindow.dismiss();
                        break;
                    case R.id.tv_share_to_qq://qq
                        share(SHARE_MEDIA.QQ);
                        MobclickAgent.onEvent(mActivity, "share_to", "QQ");
                        popupWindow.dismiss();
                        break;
                    case R.id.tv_share_to_qzong://qq空间
                        share(SHARE_MEDIA.QZONE);
                        MobclickAgent.onEvent(mActivity, "share_to", "QQ空间");
                        popupWindow.dismiss();
                        break;
                    case R.id.tv_share_to_pyq://朋友圈
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        MobclickAgent.onEvent(mActivity, "share_to", "朋友圈");
                        popupWindow.dismiss();
                        break;
                }
            }
        };
        linearlayou.setOnClickListener(listener);
        tvWx.setOnClickListener(listener);
        tvQq.setOnClickListener(listener);
        tvQZone.setOnClickListener(listener);
        tvPyq.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);
        // An empty background together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        backgroundAlpha(0.5f);
        View rootView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_mine, null);
        // The sheet is anchored to the bottom centre with no offset.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The window alpha is restored on every kind of dismissal: a button, the backdrop, an
        // outside touch or back.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Shares the same web link, title, thumbnail and description to whichever platform is passed
     * in; the result goes to shareListener.
     */
    private void share(SHARE_MEDIA share_media) {
        UMWeb web = new UMWeb("http://www.photoapp.example:8080/official_website/index.html");
        web.setTitle("照片拼图王-多格图片合成软件");//标题
        web.setThumb(new UMImage(mActivity, R.drawable.share_logo));  //缩略图
        web.setDescription("海量炫酷模板，老照片高清修复");//描述
        new ShareAction(mActivity).setPlatform(share_media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Only success and failure are logged; start and cancel are ignored, and the user sees no
     * message in any case.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtils.log("shareListener:成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.log("shareListener:失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The window's attributes are copied out, changed and written back, because changing the
        // alpha field alone has no visible effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Created on first use and kept for later account-deletion attempts.
     */
    private LogoutDialog deleteDialog;

    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new LogoutDialog(mActivity);
        }
        // The texts are set after show() on every opening, so a reopened dialog always starts
        // again at the first prompt.
        deleteDialog.show();
        deleteDialog.setTvTitle("注销提示");
        deleteDialog.setTvContent("一旦账号注销成功，您的所有信息将会永久清除且无法恢复。确定要注销吗？");
        deleteDialog.setTvCancel("确定注销");
        deleteDialog.setTvConfirm("我再想想");
        // The title text is the dialog's step state: "注销提示" is the first prompt, "再次提示" the final
        // one.
        deleteDialog.setListener(new LogoutDialog.OnClickListener() {
            @Override
            public void onClickCancel() {
                // On the first prompt the cancel-side button, labelled "确定注销", moves to the final
                // prompt and swaps the labels. On the final prompt the same button, now labelled
                // "我再想想", closes the dialog.
                if (deleteDialog.getTvTitle() != null && deleteDialog.getTvTitle().equals("注销提示")) {
                    deleteDialog.setTvTitle("再次提示");
                    deleteDialog.setTvContent("为防止您操作失误，最后提示。确定要注销吗？");
                    deleteDialog.setTvCancel("我再想想");
                    deleteDialog.setTvConfirm("完成注销");
                } else {
                    deleteDialog.dismiss();
                }

            }

            @Override
            public void onClick() {
                // The confirm-side button acts only on the final prompt, where it reads "完成注销"; on
                // the first prompt it does nothing.
                if (deleteDialog.getTvTitle() != null && deleteDialog.getTvTitle().equals("再次提示")) {
                    unRigister();
                }
            }
        });

    }

    /**
     * Asks the server to delete the account; on success, or when the reply carries no data, the
     * local session is also ended through logout().
     */
    private void unRigister() {
        ApiManager.getInstance().logout(new ResponeListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                logout();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the server's message is shown and the user stays logged in.
                showToast(msg);
            }

            @Override
            public void onNoData(String msg) {
                // A reply with no data is taken as a completed deletion, so the success toast is
                // shown here before logging out.
                showToast("注销成功");
                logout();
            }
        });
    }


}
