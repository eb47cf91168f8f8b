/*
 * Checks that UserManager's login survives a simulated restart through the CacheX disk cache and
 * that logout clears it. The test logs a user in, wipes the in-memory login state, and expects
 * localLogin() to restore token and VIP flag from the cache. After logoutSucc() the cache holds no
 * user and localLogin() leaves the manager logged out.
 */
package com.ralraro.imageeditking.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralraro.imageeditking.bean.UserInfo;
import com.ralraro.imageeditking.utils.cache.CacheX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void loginIsKeptOnDiskUntilLogout() {
        UserInfo user = new UserInfo();
        user.setId(7);
        user.setToken("t1");
        user.setIsVip(1);
        UserManager.getInstance().loginSucc(user);

        // A later start reads the login back from the disk cache.
        UserManager.getInstance().setLogin(false);
        // Clearing both the flag and the user leaves the cache as the only source localLogin() can
        // read from.
        UserManager.getInstance().setUserInfo(null);
        UserManager.getInstance().localLogin();
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("t1", UserManager.getInstance().getUserInfo().getToken());
        assertEquals(1, UserManager.getInstance().getUserInfo().getIsVip());

        UserManager.getInstance().logoutSucc();
        assertNull(CacheX.getInstance().getUserInfo());
        UserManager.getInstance().localLogin();
        assertFalse(UserManager.getInstance().isLogin());
    }
}
