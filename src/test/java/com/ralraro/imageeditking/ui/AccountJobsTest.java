/*
 * Walks the account screens as a user would: MineActivity, LoginActivity with WeChat and Douyin
 * sign-in, PayActivity, MyCollectionActivity and MyVideosActivity. Each test builds a screen with
 * Robolectric and taps views through the inherited tap helper. next(...) yields the intent a
 * screen started, and the next activity is built from it where the flow continues. Asynchronous
 * work is waited on with until(...), and backend state is read back through ApiManager with
 * fetch(...), so the checks cover both UI and server.
 */
package com.ralraro.imageeditking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralraro.imageeditking.Constans;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.CollectBean;
import com.ralraro.imageeditking.bean.UserInfo;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.tiktokapi.TikTokEntryActivity;
import com.ralraro.imageeditking.ui.activity.GridEditActivity;
import com.ralraro.imageeditking.ui.activity.LoginActivity;
import com.ralraro.imageeditking.ui.activity.MineActivity;
import com.ralraro.imageeditking.ui.activity.MyCollectionActivity;
import com.ralraro.imageeditking.ui.activity.MyVideosActivity;
import com.ralraro.imageeditking.ui.activity.PayActivity;
import com.ralraro.imageeditking.ui.activity.PosterEditActivity;
import com.ralraro.imageeditking.widget.dialog.LogoutDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The personal centre, log-in, buying VIP, my collection and my works. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AccountJobsTest extends JobTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    /** The view under root showing text. */
    private static View withText(View root, String text) {
        // Depth-first: the root itself if it is a TextView with exactly this text, else each child
        // in order; the first match wins and null means none was found.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        // Views that are not ViewGroups skip the loop because the instanceof check fails before
        // any cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void mineLogsInWithWeChatShowsTheUserAndLogsOut() throws Exception {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // Lookups go through the decor view so ids anywhere in the window are found.
        View page = mine.getWindow().getDecorView();
        assertEquals(View.VISIBLE, shown(page, R.id.tv_login));
        assertEquals(View.GONE, shown(page, R.id.lay_exit));
        // My collection needs a login.
        tap(page.findViewById(R.id.tv_my_video));
        next(mine, LoginActivity.class);
        tap(page.findViewById(R.id.tv_login));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(mine, LoginActivity.class)).setup().get();
        tap(login.findViewById(R.id.tv_wx_login));
        // The login screen finishes itself once the WeChat sign-in completes, which happens
        // asynchronously.
        until(login::isFinishing);

        // The "login_succ" broadcast brings the user onto the page.
        UserInfo user = UserManager.getInstance().getUserInfo();
        assertEquals(View.GONE, shown(page, R.id.tv_login));
        assertTrue(text(page, R.id.tv_user_name).startsWith("微信用户"));
        assertEquals("UID:" + user.getId(), text(page, R.id.tv_user_id));
        // A non-VIP user sees "开通VIP会员" (open VIP membership) and "立即开通" (open now).
        assertEquals("开通VIP会员", text(page, R.id.tv_time));
        assertEquals("立即开通", text(page, R.id.tv_pay));

        tap(page.findViewById(R.id.lay_exit));
        // The logout confirmation is the latest dialog, and its "确定" (OK) button is found by its
        // text.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(View.VISIBLE, shown(page, R.id.tv_login));
        assertEquals(View.GONE, shown(page, R.id.lay_exit));
        // Logged out, 客服微信 has no ID to copy.
        tap(page.findViewById(R.id.lay_wx));
    }

    @Test
    public void accountDeletionAsksTwiceThenDeletesTheAccount() throws Exception {
        UserInfo user = login("c81e728d9d4c2f636f067f89cc14862c");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // LogoutDialog works in two steps, told apart by its title: 注销提示 (deletion notice) first,
        // then 再次提示 (second notice).
        tap(mine.findViewById(R.id.lay_logout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LogoutDialog);
        assertEquals("注销提示", ((LogoutDialog) dialog).getTvTitle());
        tap(dialog.findViewById(R.id.tv_confirm));
        // "我再想想" on the first step: nothing is deleted.
        assertTrue(UserManager.getInstance().isLogin());

        tap(mine.findViewById(R.id.lay_logout));
        // On the first step tv_cancel moves on to the second step rather than closing, so the
        // dialog is still showing.
        tap(dialog.findViewById(R.id.tv_cancel));
        assertTrue(dialog.isShowing());
        assertEquals("再次提示", ((LogoutDialog) dialog).getTvTitle());
        // Confirming on the second step deletes the account on the backend and logs out
        // asynchronously, hence the wait.
        tap(dialog.findViewById(R.id.tv_confirm));
        until(() -> !UserManager.getInstance().isLogin());
        assertEquals(View.VISIBLE, shown(mine.getWindow().getDecorView(), R.id.tv_login));
        // The backend dropped the account: the same sign-in makes a new one.
        assertNotEquals(user.getId(), login("c81e728d9d4c2f636f067f89cc14862c").getId());
    }

    @Test
    public void douyinLoginGoesThroughTheEntryActivityAndTheBackend() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_dy_login));
        // Sign-in continues in TikTokEntryActivity, built from the intent LoginActivity started;
        // the backend login then completes asynchronously.
        Robolectric.buildActivity(TikTokEntryActivity.class, next(login, TikTokEntryActivity.class)).setup();
        until(() -> UserManager.getInstance().isLogin());
        assertTrue(UserManager.getInstance().getUserInfo().getUserName().startsWith("抖音用户"));
        assertTrue(login.isFinishing());
        // The most recent broadcast the app sent must carry the login_succ action.
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        assertEquals("login_succ", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void payListsThePlansAsksForLoginThenOrdersAndTheUserStaysUnpaid() throws Exception {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        RecyclerView plans = pay.findViewById(R.id.recyclerview);
        // Plans load asynchronously; three are expected, with the yearly plan (年度会员) second at 98.
        until(() -> plans.getAdapter().getItemCount() == 3);
        View year = plans.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("年度会员", text(year, R.id.itemdesc));
        assertEquals("98", text(year, R.id.moneydesc));
        // Logged out, paying starts LoginActivity instead of making an order.
        tap(pay.findViewById(R.id.tv_pay));
        next(pay, LoginActivity.class);

        login("eccbc87e4b5ce2fe28308fd9f2a7baa3");
        // Selects the first plan before paying.
        tap(plans.findViewHolderForAdapterPosition(0).itemView);
        tap(pay.findViewById(R.id.tv_pay));
        // The order is made; there is no WeChat here to pay it.
        until(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Read back from the backend, the user is still not VIP after ordering.
        assertEquals(0, this.<UserInfo>fetch(l -> ApiManager.getInstance().getConsumerInfo(l)).getIsVip());
    }

    @Test
    public void myCollectionTogglesTheHeartAndOpensTheEditors() throws Exception {
        login("a87ff679a2f3e71d9181a67b7542122c");
        // Two collections, so the list has two rows and the count starts at 2.
        this.<CollectBean>fetch(l -> ApiManager.getInstance().addCollection("20003", l));
        this.<CollectBean>fetch(l -> ApiManager.getInstance().addCollection("132", l));
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView list = collection.findViewById(R.id.recyclerview);
        until(() -> list.getAdapter().getItemCount() == 2);
        ImageView heart = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_collect);

        tap(heart);
        // Each heart tap changes the collection on the backend and swaps the drawable: the count
        // goes from 2 to 1, and a second tap brings it back to 2.
        until(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.my_collection_not_collect);
        assertEquals(1, collected());
        tap(heart);
        until(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.my_collection_collected);
        assertEquals(2, collected());

        // A server template opens the poster editor; a local layout is rebuilt for the grid editor.
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        // Row 1 is 20003 and row 0 is 132, the reverse of the order they were added.
        assertEquals(20003, layoutOf(next(collection, PosterEditActivity.class)).getLayoutId());
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(132, layoutOf(next(collection, GridEditActivity.class)).getLayoutId());
    }

    /**
     * Counts the user's collections on the backend, fetching page 1 with room for 1000.
     */
    private int collected() throws InterruptedException {
        return this.<List<CollectBean>>fetch(l -> ApiManager.getInstance().getCollectionList(1, 1000, l)).size();
    }

    @Test
    public void myWorksListsASavedPictureAndEditModeDeletesIt() throws Exception {
        // Placed under Constans.ROOT_PATH with the name form the works list is expected to pick
        // up.
        File saved = new File(Constans.ROOT_PATH, "1700000000000pintuwang.png");
        saved.getParentFile().mkdirs();
        // Files.copy fails when the target already exists, so no earlier copy may be left at this
        // path.
        Files.copy(new File("stubs/data/files/avatar.png").toPath(), saved.toPath());
        MyVideosActivity works = Robolectric.buildActivity(MyVideosActivity.class).setup().get();
        RecyclerView list = works.findViewById(R.id.recyclerview);
        until(() -> list.getAdapter().getItemCount() == 1);

        // tv_right switches the list to edit mode, which shows tv_delete.
        tap(works.findViewById(R.id.tv_right));
        assertEquals(View.VISIBLE, works.findViewById(R.id.tv_delete).getVisibility());
        // In edit mode, tapping a row marks it for deletion.
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        tap(works.findViewById(R.id.tv_delete));
        assertFalse(saved.exists());
        // Deleting removes the file, empties the list and leaves edit mode, hiding tv_delete
        // again.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, works.findViewById(R.id.tv_delete).getVisibility());
    }
}
