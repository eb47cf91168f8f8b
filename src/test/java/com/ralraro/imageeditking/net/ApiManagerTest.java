/*
 * Drives ApiManager and DouyinApiManager calls end to end against the backend and HTTPS host the
 * test run is configured with, and checks each outcome. Every call gets a Got listener that
 * records which callback fired and counts down a latch. Got.await() idles the main looper between
 * short waits so callbacks posted to the main thread can run. Tests that need a user first call
 * the inherited login helper, and identity is checked by comparing user ids across calls.
 */
package com.ralraro.imageeditking.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralraro.imageeditking.bean.CollectBean;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.PayInfo;
import com.ralraro.imageeditking.bean.UserInfo;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.net.douyin.AccessTokenInfo;
import com.ralraro.imageeditking.net.douyin.DouyinApiManager;
import com.ralraro.imageeditking.ui.JobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app's backend jobs through ApiManager, and the Douyin code exchange through DouyinApiManager,
 * against the stand-in servers (stubs/hosts and the stand-ins' trust store come from run.jvm).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ApiManagerTest extends JobTest {
    private final ApiManager api = ApiManager.getInstance();

    /** One call's outcome: "success" with its data, "noData …" or "failure CODE …". */
    static class Got<T> implements ResponeListener<T> {
        /**
         * Each callback counts down; one count releases await(), and further countDown calls on
         * zero do nothing.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * volatile because a callback may run on another thread while the test thread reads the
         * fields after await().
         */
        volatile T data;
        volatile String outcome;

        public void onSuccess(T t) {
            data = t;
            outcome = "success";
            done.countDown();
        }

        public void onNoData(String message) {
            outcome = "noData " + message;
            done.countDown();
        }

        public void onFailure(int statusCode, String message) {
            outcome = "failure " + statusCode + " " + message;
            done.countDown();
        }

        Got<T> await() throws InterruptedException {
            // Up to 1000 rounds of a 10 ms wait, about 10 seconds, idling the main looper each
            // round; on timeout it returns anyway with outcome still null, which fails the
            // caller's assertion.
            for (int i = 0; i < 1000 && !done.await(10, TimeUnit.MILLISECONDS); i++) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }

    @Test
    public void loginGivesAUserThatConsumerInfoFindsAgain() throws Exception {
        // A freshly made user has a non-empty token and isVip 0.
        UserInfo user = login("0cc175b9c0f1b6a831c399e269772661");
        assertFalse(user.getToken().isEmpty());
        assertEquals(0, user.getIsVip());

        Got<UserInfo> info = new Got<>();
        api.getConsumerInfo(info);
        assertEquals("success", info.await().outcome);
        assertEquals(user.getId(), info.data.getId());
        // 抖音用户 ("Douyin user") is the name the backend gave this user.
        assertEquals("抖音用户", info.data.getUserName());

        // The same openId logs the same user in again.
        assertEquals(user.getId(), login("0cc175b9c0f1b6a831c399e269772661").getId());
    }

    @Test
    public void aDouyinAuthCodeIsExchangedOverHttps() throws Exception {
        Got<AccessTokenInfo> token = new Got<>();
        DouyinApiManager.getInstance().getAccessToken("client-key", "client-secret", "auth-code-1",
                "authorization_code", token);
        // Only the outcome is checked: onSuccess must fire for the HTTPS exchange.
        assertEquals("success", token.await().outcome);
    }

    @Test
    public void aCollectionIsAddedListedAndDeleted() throws Exception {
        login("92eb5ffee6ae2fec3ad71c777531578f");
        assertEquals("success", collect(true));
        Got<List<CollectBean>> list = new Got<>();
        // Page 1 with size 1000 fetches every entry, so the sizes below count all of this user's
        // collections.
        api.getCollectionList(1, 1000, list);
        assertEquals("success", list.await().outcome);
        assertEquals(1, list.data.size());
        // Template 20003 comes back both as the collect id and as the nested poster template's
        // layout id.
        assertEquals(20003, list.data.get(0).getCollectId());
        assertEquals(20003, list.data.get(0).getPosterTemplateDTO().getLayoutId());

        assertEquals("success", collect(false));
        Got<List<CollectBean>> after = new Got<>();
        api.getCollectionList(1, 1000, after);
        assertEquals(0, after.await().data.size());
    }

    /**
     * Adds or removes template 20003 for the logged-in user and returns the recorded outcome
     * string.
     */
    private String collect(boolean add) throws InterruptedException {
        Got<CollectBean> got = new Got<>();
        if (add) api.addCollection("20003", got);
        else api.deldeteCollection("20003", got);
        return got.await().outcome;
    }

    @Test
    public void aTitleSearchFindsItsTemplateOrNothing() throws Exception {
        Got<List<LayoutBean>> found = new Got<>();
        // "生日" (birthday) matches one template, 20003, which carries one template video; "没有这个模板"
        // (no such template) gives an empty list rather than noData or failure.
        api.searchTemplateListCid("生日", 1, 50, found);
        assertEquals(1, found.await().data.size());
        assertEquals(20003, found.data.get(0).getLayoutId());
        assertEquals(1, found.data.get(0).getTemplateVideoBeanList().size());

        Got<List<LayoutBean>> none = new Got<>();
        api.searchTemplateListCid("没有这个模板", 1, 50, none);
        assertTrue(none.await().data.isEmpty());
    }

    @Test
    public void rechargeLeavesTheUserUnpaidAndZeroQuotaIsRefused() throws Exception {
        login("4a8a08f09d37b73795649038408b5f33");
        Got<List<LayoutBean>> deduct = new Got<>();
        // A new user has no quota, so deduction is refused with status 403; the outcome is also
        // the assertion message, so a mismatch shows what came back.
        api.deductionNumber(3, deduct);
        assertTrue(deduct.await().outcome, deduct.outcome.startsWith("failure 403"));

        Got<PayInfo> order = new Got<>();
        api.createOrder("2", "1", "ch", order);
        assertEquals("success", order.await().outcome);
        assertFalse(order.data.getWxPay().getPrepayId().isEmpty());
        assertEquals(32, order.data.getWxPay().getSign().length());

        // Making an order does not pay it, so the user stays non-VIP with photorNum 0.
        Got<UserInfo> info = new Got<>();
        api.getConsumerInfo(info);
        assertEquals(0, info.await().data.getIsVip());
        assertEquals(0, info.data.getPhotorNum());
    }
}
