package com.ralraro.imageeditking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.UserInfo;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.stubserver.StubServers;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** What the job tests share: the stand-in servers, waiting for their answers, taps and started screens. */
public abstract class JobTest {
    private StubServers servers;
    private HttpHandler backend;

    @Before
    public void startServers() throws Exception {
        servers = StubServers.start(new File("stubs/data"));
    }

    @After
    public void stopServers() {
        UserManager.getInstance().logoutSucc();
        servers.stop();
        Glide.tearDown();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Idles the main looper until done holds (Retrofit answers arrive there). */
    protected static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen that from started. */
    protected static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    protected static Intent next(Activity from, Class<?> screen) {
        Intent intent = next(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static LayoutBean layoutOf(Intent intent) {
        return (LayoutBean) intent.getSerializableExtra("layoutBean");
    }

    /** The data an ApiManager call answers with; fails on any other outcome. */
    protected static <T> T fetch(Consumer<ResponeListener<T>> call) throws InterruptedException {
        Object[] got = new Object[1];
        call.accept(new ResponeListener<T>() {
            public void onSuccess(T data) {
                got[0] = data;
            }

            public void onNoData(String message) {
                got[0] = "noData " + message;
            }

            public void onFailure(int statusCode, String message) {
                got[0] = "failure " + statusCode + " " + message;
            }
        });
        until(() -> got[0] != null);
        assertFalse(String.valueOf(got[0]), got[0] instanceof String);
        return (T) got[0];
    }

    /** Logs a user in as LoginActivity does: the backend stand-in makes it, UserManager keeps it. */
    protected static UserInfo login(String openId) throws InterruptedException {
        UserInfo user = fetch(l -> ApiManager.getInstance().login("2", "official", "抖音用户", "", openId, l));
        UserManager.getInstance().loginSucc(user);
        return user;
    }

    /**
     * A field of the stand-in backend's in-memory state (users, data) for a test to edit or read where no
     * app call can: from the first call on, port 8080 answers from a fresh Backend held here.
     */
    @SuppressWarnings("unchecked")
    protected <T> T backend(String field) throws Exception {
        if (backend == null) {
            Field list = StubServers.class.getDeclaredField("servers");
            list.setAccessible(true);
            HttpServer http = ((List<HttpServer>) list.get(servers)).get(0);
            Constructor<?> make = Class.forName("com.ralraro.imageeditking.stubserver.Backend").getDeclaredConstructor(File.class);
            make.setAccessible(true);
            backend = (HttpHandler) make.newInstance(new File("stubs/data"));
            http.removeContext("/");
            http.createContext("/", backend);
        }
        Field state = backend.getClass().getDeclaredField(field);
        state.setAccessible(true);
        return (T) state.get(backend);
    }
}
