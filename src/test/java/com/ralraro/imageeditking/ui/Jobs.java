package com.ralraro.imageeditking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.UserInfo;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.stubserver.StubServers;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * What the job tests share: the stand-in servers, a user logged in through the stand-in backend,
 * pictures in a media store (Robolectric has none), and waiting for callbacks and worker threads.
 */
public abstract class Jobs {
    /** The pictures the media store holds, newest first, as ChooseImageFragment lists them. */
    public static final String[] PICTURES = {"t20001_bg.png", "t20002_bg.png", "t20003_bg.png", "t20004_bg.png"};
    private StubServers servers;

    /** Stands in for the device's media store: one row per picture under stubs/data/files. */
    public static class Pictures extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor rows = new MatrixCursor(new String[]{"_id", "title", "_data", "width", "height"});
            for (int i = 0; i < PICTURES.length; i++) rows.addRow(new Object[]{i, PICTURES[i], file(PICTURES[i]), 300, 400});
            return rows;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Before
    public void startServers() throws Exception {
        servers = StubServers.start(new File("stubs/data"));
        Robolectric.setupContentProvider(Pictures.class, "media");
    }

    @After
    public void stopServers() {
        UserManager.getInstance().logoutSucc();
        Glide.tearDown();
        servers.stop();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static String file(String name) {
        return new File("stubs/data/files", name).getAbsolutePath();
    }

    /** The first n pictures as the picker hands them on. */
    public static List<VideoInfo> photos(int n) {
        List<VideoInfo> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            VideoInfo v = new VideoInfo();
            v.setPath(file(PICTURES[i]));
            v.setVideoWidth(300);
            v.setVideoHeight(400);
            v.setIsImage(true);
            list.add(v);
        }
        return list;
    }

    /** Idles the main looper, frames included, until done holds (callbacks, worker threads posting back). */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the item at an adapter position once the list has laid it out. */
    public static void tap(RecyclerView list, int position) {
        tap(list, position, 0);
    }

    /** Taps the view viewId (0: the whole item) of the item at an adapter position. */
    public static void tap(RecyclerView list, int position, int viewId) {
        RecyclerView.ViewHolder[] item = {null};
        list.scrollToPosition(position);
        waitFor(() -> (item[0] = list.findViewHolderForAdapterPosition(position)) != null);
        click(viewId == 0 ? item[0].itemView : item[0].itemView.findViewById(viewId));
    }

    /** Clicks and idles the main looper, which also ends ButterKnife's click debounce. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    public static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static LayoutBean layoutOf(Intent intent) {
        return (LayoutBean) intent.getSerializableExtra("layoutBean");
    }

    /** The layout id the list shows at a position, 0 if none. */
    public static int layoutOf(RecyclerView list, int position) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        return data.size() > position ? ((LayoutBean) data.get(position)).getLayoutId() : 0;
    }

    /** One ApiManager call's data; fails on anything but success. */
    public static <T> T call(Consumer<ResponeListener<T>> request) {
        List<T> got = new ArrayList<>();
        String[] failed = {null};
        request.accept(new ResponeListener<T>() {
            public void onSuccess(T t) {
                got.add(t);
            }

            public void onNoData(String message) {
                failed[0] = "noData " + message;
            }

            public void onFailure(int code, String message) {
                failed[0] = "failure " + code + " " + message;
            }
        });
        waitFor(() -> !got.isEmpty() || failed[0] != null);
        assertEquals(null, failed[0]);
        return got.get(0);
    }

    public static UserInfo login() {
        UserInfo user = call(l -> ApiManager.getInstance().login("2", "ch", "抖音用户", "", "job-test-user", l));
        UserManager.getInstance().loginSucc(user);
        return user;
    }

    /** A template of the stand-in backend by id. */
    public static LayoutBean template(int layoutId) {
        for (LayoutBean t : Jobs.<List<LayoutBean>>call(l -> ApiManager.getInstance().getTemplateListCid(-1, 1, 100, 0, l))) {
            if (t.getLayoutId() == layoutId) return t;
        }
        throw new AssertionError("no template " + layoutId);
    }

    /** The activity the given one starts next, waiting for it. */
    public static Intent next(Activity activity) {
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void assertStarts(Class<?> screen, Intent intent) {
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Clicks an editor's save button: ClickUtil.isClick3 takes one save in 3 s of wall time. */
    public static void clickSave(View save) throws InterruptedException {
        Thread.sleep(3100);
        save.performClick();
    }
}
