package com.ralraro.imageeditking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadProperties;
import com.ralraro.imageeditking.stubserver.MediaProvider;
import com.ralraro.imageeditking.stubserver.StubServers;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The host's part that starts the app (not a test: `mvn -q test-compile exec:exec` runs main). It
 * starts the stand-in servers, a media store over stubs/data/pictures and the launcher activity with
 * every permission granted, then reads commands from standard input (README, "Start") and prints
 * the current screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class Session {
    /** One started activity: its controller, the activity that started it and with what request. */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Activity caller;
        Intent intent;
        int requestCode;
    }

    private final List<Screen> stack = new ArrayList<>();
    /** The app's running services, by class name. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private Toast lastToast;
    /** Kept so OkHttp's request log stays quiet (java.util.logging holds loggers weakly). */
    private static final Logger OKHTTP_LOG = Logger.getLogger("okhttp3.OkHttpClient");

    public static void main(String[] args) {
        OKHTTP_LOG.setLevel(Level.WARNING);
        // NATIVE graphics (needed by shot) loads only on x86_64 Linux.
        if ("Linux".equals(System.getProperty("os.name")) && "amd64".equals(System.getProperty("os.arch"))) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StubServers servers = StubServers.start(new File("stubs/data"));
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        for (File picture : new File("stubs/data/pictures").listFiles()) {
            media.addImage(picture);
        }
        phone();
        PackageManager pm = app.getPackageManager();
        shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        open(pm.getLaunchIntentForPackage(app.getPackageName()), null, -1);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line = "";
        do {
            String[] word = line.trim().split(" ", 3);
            try {
                switch (word[0]) {
                    case "":
                        break;
                    case "tap":
                        touch(find(line.trim().substring(4).trim()));
                        break;
                    case "touch":
                        touch(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
                        break;
                    case "type":
                        ((TextView) find(word[1])).setText(word.length > 2 ? word[2] : "");
                        break;
                    case "item":
                        item(Integer.parseInt(word[1]), word.length > 2 ? word[2] : null);
                        break;
                    case "back":
                        List<View> windows = windows();
                        View top = windows.get(windows.size() - 1);
                        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                        break;
                    case "wait":
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(word[1])));
                        break;
                    case "shot":
                        shot(new File(word[1]));
                        break;
                    default:
                        System.out.println("commands: tap ID|TEXT, touch X Y, type ID TEXT, item N [ID], back, wait MS, shot FILE, quit");
                }
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            try {
                settle();
                show();
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        } while ((line = in.readLine()) != null && !line.trim().equals("quit"));
        servers.stop();
    }

    /**
     * What a phone gives the app: a primary external volume with free space, all-files access (granted
     * in settings) and a package installer. And as the host runs the app in one process, FileDownloader's
     * service shares it: told so, as its filedownloader.properties (process.non-separate) would, it keeps
     * its singletons apart from the app's.
     */
    public static void phone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("emulated");
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer,
                new IntentFilter(Intent.ACTION_VIEW, "application/vnd.android.package-archive"));
        FileDownloadHelper.holdContext(app);
        Field nonSeparate = FileDownloadProperties.class.getField("processNonSeparate");
        nonSeparate.setAccessible(true);
        nonSeparate.setBoolean(FileDownloadProperties.getImpl(), true);
    }

    /** Starts the services that the app asked to start and its manifest declares, as the system would; running holds them by class. */
    public static void startServices(Map<String, ServiceController<? extends Service>> running) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            ComponentName component = next.getComponent();
            if (component == null || app.getPackageManager().resolveService(next, 0) == null) continue;
            if (!running.containsKey(component.getClassName())) {
                running.put(component.getClassName(), Robolectric.buildService(
                        Class.forName(component.getClassName()).asSubclass(Service.class), next).create());
            }
            running.get(component.getClassName()).withIntent(next).startCommand(0, running.size());
        }
    }

    /** Runs what is due on the main looper for a while, letting network and image threads answer. */
    private void settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            Thread.sleep(25);
        }
        if (top() != null) frame();
    }

    /** Starts the activities the app started, and closes those that finished, as the system would. */
    private void follow() throws ClassNotFoundException {
        startServices(services);
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult next; (next = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
            started.add(0, next);
        }
        shadowOf(app).clearNextStartedActivities();
        for (ShadowActivity.IntentForResult next : started) {
            open(next.intent, top(), next.requestCode);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            Activity activity = screen.controller.get();
            if (!activity.isFinishing()) continue;
            stack.remove(i);
            boolean wasTop = i == stack.size();
            if (wasTop) screen.controller.pause();
            if (screen.requestCode >= 0 && screen.caller != null && !screen.caller.isDestroyed()) {
                shadowOf(screen.caller).receiveResult(screen.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            if (wasTop && i > 0) stack.get(i - 1).controller.restart().resume();
            if (wasTop) screen.controller.stop();
            screen.controller.destroy();
        }
    }

    private void open(Intent intent, Activity caller, int requestCode) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        ResolveInfo resolved = component == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        if (resolved != null) component = new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            System.out.println("-> outside the app: " + intent);
            return;
        }
        String name = component.getClassName();
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.controller.pause();
        Screen screen = new Screen();
        screen.controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent);
        screen.caller = caller;
        screen.intent = intent;
        screen.requestCode = requestCode;
        stack.add(screen);
        screen.controller.setup();
        if (below != null) below.controller.stop();
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** The current activity's window and, above it, the dialogs and popups it shows (bottom first). */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        Activity top = top();
        if (top == null) return windows;
        View decor = top.getWindow().getDecorView();
        windows.add(decor);
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            Context context = root.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (root != decor && context == top && root.getVisibility() == View.VISIBLE) windows.add(root);
        }
        return windows;
    }

    /** Visits every shown view of a window. */
    private static void walk(View view, Consumer<View> visit) {
        if (view.getVisibility() != View.VISIBLE) return;
        visit.accept(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), visit);
            }
        }
    }

    /** The first shown view with that id name, or else showing that text, or else (no id) of that class. */
    private View find(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return first(v -> id != 0 ? v.getId() == id : v instanceof TextView && name.equals(((TextView) v).getText().toString())
                || v.getId() == View.NO_ID && name.equals(v.getClass().getSimpleName()), name);
    }

    /** Whether the view is the app's own and handles touches itself (the editors' cells and pictures). */
    private static boolean handlesTouches(View v) {
        try {
            return v instanceof View.OnTouchListener && v.getClass().getName().startsWith("com.ralraro.")
                    || v.getClass().getMethod("onTouchEvent", MotionEvent.class).getDeclaringClass().getName().startsWith("com.ralraro.");
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /** The first shown view that matches, top window first. */
    private View first(Predicate<View> match, String what) {
        List<View> found = new ArrayList<>();
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0 && found.isEmpty(); i--) {
            walk(windows.get(i), v -> {
                if (match.test(v)) found.add(v);
            });
        }
        if (found.isEmpty()) throw new IllegalArgumentException("nothing shown: " + what);
        return found.get(0);
    }

    /** Clicks the view or its nearest clickable parent; in a list view, its item. */
    private static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
        view.performClick();
    }

    /** Touches the view's centre as a finger does (scrolled into sight first): a down and an up through its window. */
    private static void touch(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                tap(view);
                return;
            }
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        press(view.getRootView(), x, y);
    }

    /** Touches the screen at pixel (x, y) of its shot: the top window there gets the finger. */
    private void touch(float x, float y) {
        List<View> windows = windows();
        View top = windows.get(windows.size() - 1);
        Rect at = placement(top);
        press(top, x - at.left, y - at.top);
    }

    /** A finger down and up at (x, y) of a window's root view. */
    private static void press(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Where a window stands on the screen. */
    private Rect placement(View window) {
        View decor = top().getWindow().getDecorView();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        Rect at = new Rect();
        Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, decor.getWidth(), decor.getHeight()), params.x, params.y, at);
        return at;
    }

    /** Clicks item N of the list with that id, or of the top-most shown list. */
    private void item(int n, String name) {
        View list = name != null ? find(name) : first(v -> v instanceof RecyclerView || v instanceof AdapterView, "list");
        View item = list instanceof RecyclerView ? ((RecyclerView) list).getLayoutManager().findViewByPosition(n)
                : ((AdapterView<?>) list).getChildAt(n - ((AdapterView<?>) list).getFirstVisiblePosition());
        if (item == null) throw new IllegalArgumentException("item " + n + " not shown");
        tap(item);
    }

    /** Prints the current activity and the texts and tappable ids shown in it and above it. */
    private void show() {
        Activity top = top();
        System.out.println("== " + (top == null ? "(no activity)" : top.getClass().getSimpleName()));
        for (View window : windows()) {
            if (window != top.getWindow().getDecorView()) System.out.println("-- above it:");
            walk(window, v -> {
                String id = v.getId() > 0xFFFFFF ? v.getResources().getResourceEntryName(v.getId()) : null;
                String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : "";
                if (!text.isEmpty()) {
                    System.out.println("  " + (id != null ? id + ": " : "") + text);
                } else if (id != null && (v.isClickable() || handlesTouches(v))) {
                    System.out.println("  [" + id + "]");
                } else if (v.getId() == View.NO_ID && handlesTouches(v)) {
                    System.out.println("  [" + v.getClass().getSimpleName() + "]");
                }
            });
        }
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void shot(File file) throws Exception {
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            throw new UnsupportedOperationException("shot needs NATIVE graphics, which loads only on x86_64 Linux");
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot: " + file);
    }

    /** Draws the screen as a phone does each frame (views that place their content in onDraw need it). */
    private Bitmap frame() {
        List<View> windows = windows();
        View decor = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            Rect at = placement(window);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
