/*
 * Shows the signed-in user's name and avatar, and turns taps on the profile screen into login,
 * sharing, store rating, policy pages, about and logout actions. Views are injected by the
 * generated binding before bindview runs. bindview fills the header from UserManager and registers
 * a receiver that refreshes it when a "login_succ" broadcast arrives; onDestroy unregisters that
 * receiver. Logging out goes through a lazily built confirmation dialog whose confirm button calls
 * logout, which resets the header before clearing the session. The share popup dims the host
 * window while it is open and restores it on dismiss.
 */
package com.ralraro.imageeditking.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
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
import com.ralraro.imageeditking.base.BaseFragment;
import com.ralraro.imageeditking.bean.UserInfo;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.ui.activity.AboutActivity;
import com.ralraro.imageeditking.ui.activity.LoginActivity;
import com.ralraro.imageeditking.ui.activity.PrivacyProtocolActivity;
import com.ralraro.imageeditking.utils.ImageLoader;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.widget.dialog.LogoutDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment {
    @BindView(R.id.userheaderimage)
    CircleImageView userheaderimage;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_my_video)
    TextView tvMyVideo;
    @BindView(R.id.tv_share)
    TextView tvShare;


    /**
     * Passed to every ShareAction built in share; it only logs the outcome, so success or failure
     * never reaches the screen, and start and cancel are ignored.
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
     * Built on first use by showDeleteDialog and reused afterwards; its title text doubles as the
     * step of the two-step confirmation.
     */
    private LogoutDialog deleteDialog;
    /**
     * Created lazily by showLogoutDialog so repeated taps on the exit row reuse one dialog with
     * its listeners already set.
     */
    private MaterialDialog mLogoutDialog;

    @Override
    protected void bindview() {
        UserInfo mUserInfo = UserManager.getInstance().getUserInfo();
        // Both the logged-in flag and a non-null user object are required; if either is missing,
        // the name shows the not-signed-in text and the avatar view keeps whatever image it
        // already has.
        if (UserManager.getInstance().isLogin() && mUserInfo != null) {
            tvUserName.setText(mUserInfo.getUserName());
            ImageLoader.getInstance().loadCenterCrop(getContext(), UserManager.getInstance().getUserInfo().getHeadImg(), userheaderimage);
        } else {
            tvUserName.setText("未登录");
        }
        // Registered here and removed in onDestroy, so the header keeps updating for logins that
        // finish in another screen while this fragment is alive.
        registReciver();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Name and avatar are read fresh from UserManager at the moment the broadcast arrives.
            if (intent.getAction().equals("login_succ")) {
                tvUserName.setText(UserManager.getInstance().getUserInfo().getUserName());
                ImageLoader.getInstance().loadCenterCrop(getContext(), UserManager.getInstance().getUserInfo().getHeadImg(), userheaderimage);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the fragment's context, the same one registerReciver used, so
        // getContext must still be non-null when onDestroy runs.
        getContext().unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No result is read here, including the login started with code 10001; the header refresh
        // after login relies on the "login_succ" receiver instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_user_name, R.id.tv_my_video, R.id.tv_share, R.id.lay_parise, R.id.lay_yhtk, R.id.lay_ysxy, R.id.lay_about, R.id.lay_exit, R.id.ll_content})
    public void onViewClicked(View view) {
        // Every id in the annotation above reaches this method through the binding's debouncing
        // listeners; ll_content is listed only so taps on it are taken with no action.
        switch (view.getId()) {
            case R.id.tv_user_name:
                // A signed-in user tapping the name gets no action; a signed-out one is sent to
                // login with request code 10001.
                if (!UserManager.getInstance().isLogin()) {
                    startActivityForResult(new Intent(getContext(), LoginActivity.class), 10001);
                }
                break;
            case R.id.tv_my_video:
                if (!UserManager.getInstance().isLogin()) {
                    startActivityForResult(new Intent(getContext(), LoginActivity.class), 10001);
                    // For a signed-in user, this row falls through to break and does nothing
                    // further.
                    return;
                }
                break;
            case R.id.tv_share:
                showPopupWindow();

                break;
            case R.id.lay_parise:
                LogUtils.log(MyApplication.getInstance().getPackageName());
                // Passes the application's own package id, which goToMarket uses only in its
                // fallback store link.
                goToMarket(getContext(), MyApplication.getInstance().getPackageName());
                break;
            case R.id.lay_yhtk:
                // The two policy rows differ only in the number passed to
                // PrivacyProtocolActivity.open: 1 here and 2 for lay_ysxy.
                PrivacyProtocolActivity.open(getContext(), 1);
                break;
            case R.id.lay_ysxy:
                PrivacyProtocolActivity.open(getContext(), 2);
                break;
            case R.id.lay_about:
                AboutActivity.open(getContext());
                break;
            case R.id.lay_exit:
                // Signed-out users tapping exit get nothing; the confirmation only appears when
                // there is a session to end.
                if (UserManager.getInstance().isLogin()) {
                    showLogoutDialog();
                }
                break;
            case R.id.ll_content:
                break;
            default:
                break;
        }
    }

    private void showLogoutDialog() {
        // Built and wired once; later calls just show the same instance.
        if (mLogoutDialog == null) {
            mLogoutDialog = new MaterialDialog(getContext());
            mLogoutDialog.content("退出登录");
            // The first listener closes the dialog with no change; the second runs logout and then
            // closes it.
            mLogoutDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    mLogoutDialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    logout();
                    mLogoutDialog.dismiss();
                }
            });
        }
        mLogoutDialog.show();
    }

    private void logout() {
        // Resets the header views to the default avatar and the not-signed-in text, then clears
        // the session through UserManager.
        userheaderimage.setImageDrawable(getResources().getDrawable(R.drawable.default_head));
        tvUserName.setText("未登录");
        UserManager.getInstance().logoutSucc();
    }

    /**
     * 打开应用市场，失败时转到app详情界面
     */
    public void goToMarket(Context context, String packageName) {
        // First tries to open the main screen of any installed app store, which ignores
        // packageName. Only when no activity handles that intent does it fall back to a market
        // details link for the package. A second failure is printed and swallowed.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_MARKET);
            // NEW_TASK starts the store in its own task rather than on top of this app's back
            // stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // Unlike the first attempt, this one starts the activity through the passed
                // context, not the fragment.
                context.startActivity(goToMarket);
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            }
        }

    }

    private void showPopupWindow() {
        // Inflated without a parent, so the popup content takes its size from the PopupWindow's
        // match-parent dimensions.
        final View v = LayoutInflater.from(getContext()).inflate(R.layout.pop_share_to, null);
        LinearLayout linearlayou = (LinearLayout) v.findViewById(R.id.linearlayou);
        TextView tvWX = (TextView) v.findViewById(R.id.tv_share_to_wx);
        TextView tvQq = (TextView) v.findViewById(R.id.tv_share_to_qq);
        TextView tvQzong = (TextView) v.findViewById(R.id.tv_share_to_qzong);
        TextView tvPyq = (TextView) v.findViewById(R.id.tv_share_to_pyq);
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        // The last argument makes the window focusable, so it receives key events such as back
        // while shown.
        final PopupWindow window = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share target shares, records an analytics event under "share_to" with that
                // target's label, then dismisses; a tap on the root layout or on cancel only
                // dismisses.
                switch (v.getId()) {
                    //微信好友分享
                    case R.id.tv_share_to_wx:
                        share(SHARE_MEDIA.WEIXIN);
                        MobclickAgent.onEvent(getContext(), "share_to", "微信好友");
                        window.dismiss();
                        break;
                    //朋友圈分享
                    case R.id.tv_share_to_pyq:
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        MobclickAgent.onEvent(getContext(), "share_to", "朋友圈");
                        window.dismiss();
                        break;
                    //qq分享
                    case R.id.tv_share_to_qq:
                        share(SHARE_MEDIA.QQ);
                        MobclickAgent.onEvent(getContext(), "share_to", "QQ");
                        window.dismiss();
                        break;
                    //qq空间分享
                    case R.id.tv_share_to_qzong:
                        share(SHARE_MEDIA.QZONE);
                        MobclickAgent.onEvent(getContext(), "share_to", "QQ空间");
                        window.dismiss();
                        break;
                    case R.id.linearlayou:
                    case R.id.tv_cancel:
                        window.dismiss();
                        break;
                }
            }
        };
        linearlayou.setOnClickListener(clickListener);
        tvWX.setOnClickListener(clickListener);
        tvQq.setOnClickListener(clickListener);
        tvQzong.setOnClickListener(clickListener);
        tvPyq.setOnClickListener(clickListener);
        tv_cancel.setOnClickListener(clickListener);

        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        //设置透明度
        backgroundAlpha(0.5f);

        //设置布局从底部弹出
        window.showAtLocation(LayoutInflater.from(getContext()).inflate(R.layout.fragment_mine, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Every dismiss path, whether share, cancel or otherwise, ends here and restores full
        // opacity after the 0.5 dimming applied before showing.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Builds a web-link share with a title, a thumbnail from share_logo and a description, then
     * sends it to the chosen platform; the outcome only reaches shareListener.
     */
    private void share(SHARE_MEDIA cricle) {
        UMWeb web = new UMWeb("http://www.photo-puzzle.example:8080/official_website/index.html");
        web.setTitle("照片拼图王-多格图片合成软件");//标题
        web.setThumb(new UMImage(getContext(), R.drawable.share_logo));  //缩略图
        web.setDescription("海量炫酷模板，老照片高清修复");//描述
        new ShareAction(getActivity()).setPlatform(cricle).withMedia(web).setCallback(shareListener).share();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims the whole host activity window, not a single view; getActivity is dereferenced, so
        // this only works while the fragment is attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // Setting the params back on the window is what applies the new alpha.
        getActivity().getWindow().setAttributes(lp);
    }

    private void registReciver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_succ");
        getContext().registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Runs a two-step account deletion confirmation on one dialog, with the title text tracking
     * which step is showing.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new LogoutDialog(getActivity());
        }
        // The dialog is shown before its texts are set, and they are reset to the first-step title
        // and labels on every call, wherever the previous run stopped.
        deleteDialog.show();
        deleteDialog.setTvTitle("注销提示");
        deleteDialog.setTvContent("一旦账号注销成功，您的所有信息将会永久清除且无法恢复。确定要注销吗？");
        deleteDialog.setTvCancel("确定注销");
        deleteDialog.setTvConfirm("我再想想");
        // The listener is replaced on every call, and both callbacks read the current title to
        // know which step they are in.
        deleteDialog.setListener(new LogoutDialog.OnClickListener() {
            @Override
            public void onClickCancel() {
                // In step one the cancel-side button, labelled to confirm deletion, advances to
                // step two and swaps the labels. In step two that button reads as backing out and
                // just dismisses.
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
                // Only the confirm-side button in step two calls unRigister; in step one this
                // callback does nothing.
                if (deleteDialog.getTvTitle() != null && deleteDialog.getTvTitle().equals("再次提示")) {
                    unRigister();
                }

            }
        });
    }

    private void unRigister() {
        // Asks the server to end the account, and only on success clears the local header and
        // session through logout; failure and no-data responses leave everything as it was.
        ApiManager.getInstance().logout(new ResponeListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo model) {
                logout();
            }

            @Override
            public void onFailure(int errorcode, String message) {

            }

            @Override
            public void onNoData(String msg) {

            }
        });
    }
}
