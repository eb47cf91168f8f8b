package com.ralraro.imageeditking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.Constans;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.stubserver.MediaProvider;
import com.ralraro.imageeditking.ui.activity.ChooseVideoActiviy;
import com.ralraro.imageeditking.ui.activity.ImageSaveActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the editor job tests add to JobTest: pictures in the stand-in media store, lists, popups,
 * touches, and waiting with the clock running (frames, worker threads posting back).
 */
public abstract class Jobs extends JobTest {
    /** The pictures in the media store (stubs/data/pictures). */
    public static final String[] PICTURES = {"blue.png", "green.png", "red.png"};

    @Before
    public void fillMediaStore() {
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        for (String picture : PICTURES) media.addImage(new File(file(picture)));
    }

    /** The saved pictures would stay in the app folder (a static path) for the tests after. */
    @After
    public void deleteSaved() {
        FileUtils.deleteAllInDir(Constans.ROOT_PATH);
    }

    public static String file(String name) {
        return new File("stubs/data/pictures", name).getAbsolutePath();
    }

    /** The first n pictures as the picker hands them on. */
    public static List<VideoInfo> photos(int n) {
        List<VideoInfo> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            VideoInfo v = new VideoInfo();
            v.setPath(file(PICTURES[i]));
            v.setIsImage(true);
            list.add(v);
        }
        return list;
    }

    /** The picker opened from home with count 9 and from, after three pictures and "next": screen's start. */
    public static Intent pickThree(int from, Class<?> screen) {
        ChooseVideoActiviy picker = Robolectric.buildActivity(ChooseVideoActiviy.class, new Intent(app(), ChooseVideoActiviy.class)
                .putExtra("count", 9).putExtra("from", from)).setup().get();
        RecyclerView pictures = picker.findViewById(R.id.rv);
        for (int i = 0; i < 3; i++) tap(pictures, i);
        tap(picker.findViewById(R.id.tv_next));
        return started(picker, screen);
    }

    /** The paths of a list of pictures (VideoInfo). */
    public static List<String> paths(List<?> photos) {
        List<String> paths = new ArrayList<>();
        for (Object photo : photos) paths.add(((VideoInfo) photo).getPath());
        return paths;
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
        tap(viewId == 0 ? item[0].itemView : item[0].itemView.findViewById(viewId));
    }

    /** A finger tap on the first point of the view (a 10 px grid) that takes the touch. */
    public static void touch(View view) {
        for (int x = 5; x < 1500; x += 10) {
            for (int y = 5; y < 1500; y += 10) {
                if (view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))) {
                    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("nothing to touch");
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** The items a list (a BaseQuickAdapter's) shows. */
    public static List<?> shown(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The layout id the list shows at a position, 0 if none. */
    public static int layoutOf(RecyclerView list, int position) {
        return shown(list).size() > position ? ((LayoutBean) shown(list).get(position)).getLayoutId() : 0;
    }

    /** A template of the stand-in backend by id. */
    public static LayoutBean template(int layoutId) throws InterruptedException {
        for (LayoutBean t : Jobs.<List<LayoutBean>>fetch(l -> ApiManager.getInstance().getTemplateListCid(-1, 1, 100, 0, l))) {
            if (t.getLayoutId() == layoutId) return t;
        }
        throw new AssertionError("no template " + layoutId);
    }

    /** The save screen an editor opens, checked to show the PNG file the editor wrote. */
    public static Intent saved(Activity editor) throws IOException {
        Intent saved = started(editor, ImageSaveActivity.class);
        byte[] png = Files.readAllBytes(new File(saved.getStringExtra("imgPath")).toPath());
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.ISO_8859_1));
        return saved;
    }

    /** The screen from starts next, waiting for it, and checked to be screen. */
    public static Intent started(Activity from, Class<?> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, screen);
    }

    /** Clicks an editor's save button: ClickUtil.isClick3 takes one save in 3 s of wall time. */
    public static void clickSave(View save) throws InterruptedException {
        Thread.sleep(3100);
        save.performClick();
    }
}
