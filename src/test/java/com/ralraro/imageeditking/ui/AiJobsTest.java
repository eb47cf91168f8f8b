/*
 * Runs the AI photo tools from picking a picture to the result screen, and checks quota use both
 * in the app and on the backend. The @Before method reads the backend's user records. login(quota,
 * n) signs in, writes n into one quota field of that user's record, and waits for UserManager to
 * refresh, so the same record can later show the count going down. Pictures are blank PNGs in the
 * cache directory. start(Activity, key) taps tv_start and returns the intent for
 * ImgSucceedActivity after checking its tool key and saved result.
 */
package com.ralraro.imageeditking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.UserInfo;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.ui.activity.ChooseVideoActiviy;
import com.ralraro.imageeditking.ui.activity.ImgDyeSubmitActivity;
import com.ralraro.imageeditking.ui.activity.ImgRepairActivity;
import com.ralraro.imageeditking.ui.activity.ImgRepairSubmitActivity;
import com.ralraro.imageeditking.ui.activity.ImgSucceedActivity;
import com.ralraro.imageeditking.ui.activity.ImgWatermarkSubActivity;
import com.ralraro.imageeditking.ui.activity.LoginActivity;
import com.ralraro.imageeditking.ui.activity.PayActivity;
import com.ralraro.imageeditking.widget.dialog.SelectImgDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

/**
 * The AI photo tools (repair, colourise, erase) and their result screen, through the screens' own calls
 * to the image API, Aliyun and backend stand-ins. The test gives its user quota on the stand-in
 * backend, which never grants it.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AiJobsTest extends JobTest {
    /**
     * Keyed by user id; changing an entry changes that user as the backend sees it, which is how
     * quota is granted.
     */
    private Map<Integer, JsonObject> users;

    @Before
    public void start() throws Exception {
        // A device has a primary external volume; Environment.isExternalStorageManager() reads it.
        ShadowEnvironment.addExternalDir("emulated");
        // Must be filled before any login(quota, n) call, which looks the user up here.
        users = backend("users");
    }

    /** Logs in, gives the user n of quota (a UserInfo field) on the stand-in and lets the app refresh its user. */
    private JsonObject login(String quota, int n) throws InterruptedException {
        // Every login in these tests uses the same key, so the record found below is the same user
        // each time.
        UserInfo before = login("0cc175b9c0f1b6a831c399e269772661");
        JsonObject user = users.get(before.getId());
        user.addProperty(quota, n);
        UserManager.getInstance().updateUserInfo();
        // updateUserInfo installs a new UserInfo object, so a different reference shows the
        // refresh landed; a refresh that reused the object would never satisfy this wait.
        until(() -> UserManager.getInstance().getUserInfo() != before);
        return user;
    }

    private String picture(String name, int w, int h) throws Exception {
        File f = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A zero-filled, fully transparent w×h bitmap; only its size matters, and the
            // result-screen test compares orientations.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** tv_start once the picture shows, then the result screen with the tool's key and the result saved as a PNG. */
    private Intent start(Activity a, int key) throws Exception {
        // The picture loads asynchronously, so tv_start is tapped only once iv_img has a drawable.
        until(() -> ((ImageView) a.findViewById(R.id.iv_img)).getDrawable() != null);
        tap(a.findViewById(R.id.tv_start));
        // Waits for either the next screen or a toast; a toast means the tool failed, and
        // assertNull then reports its text.
        until(() -> shadowOf(a).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        Intent next = next(a, ImgSucceedActivity.class);
        assertEquals(key, next.getIntExtra("intent_key", -1));
        assertTrue(next.getStringExtra("data2").endsWith(".png"));
        // decodeFile returns null for anything that is not a readable image, so the saved result
        // must be a real picture.
        assertNotNull(BitmapFactory.decodeFile(next.getStringExtra("data2")));
        return next;
    }

    @Test
    public void repairAnOldPhoto() throws Exception {
        JsonObject user = login("photorNum", 2);
        grantStorage();
        ImgRepairActivity entry = Robolectric.buildActivity(ImgRepairActivity.class).setup().get();
        // With login and storage granted, tv_selectImg opens the picture dialog, and tv_photo
        // there goes to the picker.
        tap(entry.findViewById(R.id.tv_selectImg));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        Intent pick = next(entry, ChooseVideoActiviy.class);
        // The picker is asked for exactly one picture.
        assertEquals(1, pick.getIntExtra("count", 0));
        VideoInfo photo = new VideoInfo();
        photo.setPath(picture("old.png", 120, 90));
        ArrayList<VideoInfo> picked = new ArrayList<>();
        picked.add(photo);
        // Plays the picker's reply: RESULT_OK with the picked list under "data".
        shadowOf(entry).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", picked));

        // The entry screen then starts the submit screen, which is built from that intent.
        Intent toSubmit = next(entry);
        ImgRepairSubmitActivity submit = Robolectric.buildActivity(ImgRepairSubmitActivity.class, toSubmit).setup().get();
        // Key 0 marks repair; colourise uses 1 and erase 2 below.
        Intent result = start(submit, 0);
        assertEquals(photo.getPath(), result.getStringExtra("data"));
        // One use takes photorNum from 2 to 1, both in the app's UserInfo and in the backend
        // record.
        until(() -> UserManager.getInstance().getUserInfo().getPhotorNum() == 1);
        assertEquals(1, user.get("photorNum").getAsInt());

        // Home from the result screen closes the submit and entry screens behind it.
        shadowOf(submit).receiveResult(result, 1001, null);
        assertTrue(submit.isFinishing());
        shadowOf(entry).receiveResult(toSubmit, shadowOf(submit).getResultCode(), null);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void choosingAPhotoNeedsLoginAllFilesAccessAndStorage() throws Exception {
        ImgRepairActivity entry = Robolectric.buildActivity(ImgRepairActivity.class).setup().get();
        tap(entry.findViewById(R.id.tv_selectImg));
        // Logged out, the first tap goes to LoginActivity.
        next(entry, LoginActivity.class);

        login("photorNum", 0);
        AppOpsManager ops = app().getSystemService(AppOpsManager.class);
        int uid = app().getApplicationInfo().uid;
        // MODE_ERRORED denies all-files access, so the tap shows a dialog whose tv_btn opens the
        // settings page for that permission.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app().getPackageName(), AppOpsManager.MODE_ERRORED);
        tap(entry.findViewById(R.id.tv_selectImg));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn).performClick();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, next(entry).getAction());

        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        tap(entry.findViewById(R.id.tv_selectImg));
        // With all-files access allowed, the next gate is the runtime WRITE_EXTERNAL_STORAGE
        // request.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(entry).getLastRequestedPermission().requestedPermissions[0]);
        grantStorage();
        // Replays the permission callback with request code 6 and a granted result (0 is
        // PERMISSION_GRANTED), after which the picture dialog shows.
        entry.onRequestPermissionsResult(6, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertTrue(ShadowDialog.getLatestDialog() instanceof SelectImgDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutQuotaStartOffersPayment() throws Exception {
        // With photorNum 0, tv_start shows a dialog instead of running the tool, and its tv_pay
        // leads to PayActivity.
        login("photorNum", 0);
        ImgRepairSubmitActivity submit = Robolectric.buildActivity(ImgRepairSubmitActivity.class,
                new Intent().putExtra("data", picture("old.png", 120, 90))).setup().get();
        tap(submit.findViewById(R.id.tv_start));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        next(submit, PayActivity.class);
    }

    @Test
    public void colouriseThroughAliyun() throws Exception {
        JsonObject user = login("photosNum", 1);
        String path = picture("grey.png", 120, 90);
        ImgDyeSubmitActivity dye = Robolectric.buildActivity(ImgDyeSubmitActivity.class,
                new Intent().putExtra("data", path)).setup().get();
        // The result keeps the input path under "data", and one use takes photosNum from 1 to 0.
        assertEquals(path, start(dye, 1).getStringExtra("data"));
        until(() -> UserManager.getInstance().getUserInfo().getPhotosNum() == 0);
        assertEquals(0, user.get("photosNum").getAsInt());
    }

    @Test
    public void eraseAWatermark() throws Exception {
        JsonObject user = login("imagewNum", 1);
        ImgWatermarkSubActivity erase = Robolectric.buildActivity(ImgWatermarkSubActivity.class,
                new Intent().putExtra("data", picture("marked.png", 120, 90))).setup().get();
        // For erasing, "data" must name an existing file; its path is not compared to the input.
        assertTrue(new File(start(erase, 2).getStringExtra("data")).isFile());
        until(() -> UserManager.getInstance().getUserInfo().getImagewNum() == 0);
        assertEquals(0, user.get("imagewNum").getAsInt());
    }

    @Test
    public void viewCompareShareAndChainAResult() throws Exception {
        // after is portrait (90×120) and before landscape (120×90), so the page on show can be
        // told apart by its drawable's shape.
        String after = picture("after.png", 90, 120);
        Intent in = new Intent().putExtra("intent_key", 0).putExtra("data", picture("before.png", 120, 90))
                .putExtra("data2", after);
        ImgSucceedActivity done = Robolectric.buildActivity(ImgSucceedActivity.class, in).setup().get();
        ViewPager pager = done.findViewById(R.id.viewpager);
        TabLayout tabs = done.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        // Page 0 is portrait, so it shows data2, the result; page 1 shows the original.
        assertTrue(shown(done).getIntrinsicHeight() > shown(done).getIntrinsicWidth());
        // Selecting tab 1 moves the pager too.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shown(done).getIntrinsicHeight() < shown(done).getIntrinsicWidth());

        // tv_imgDisp sends the result on to colourising, flagged with succ_result.
        tap(done.findViewById(R.id.tv_imgDisp));
        Intent dye = next(done, ImgDyeSubmitActivity.class);
        assertEquals(after, dye.getStringExtra("data"));
        assertTrue(dye.getBooleanExtra("succ_result", false));

        tap(done.findViewById(R.id.iv_qq));
        // The QQ share is checked through the success line its listener logs under tag
        // imageeditking.
        assertTrue(ShadowLog.getLogsForTag("imageeditking").stream().anyMatch(l -> l.msg.equals("shareListener:成功")));
        tap(done.findViewById(R.id.iv_go_home));
        // Go-home sets result code 1001 and finishes; repairAnOldPhoto replays this code.
        assertEquals(1001, shadowOf(done).getResultCode());
        assertTrue(done.isFinishing());
    }

    /** The picture on the result screen's current page, once Glide has loaded it. */
    private static Drawable shown(ImgSucceedActivity done) throws InterruptedException {
        ViewPager pager = done.findViewById(R.id.viewpager);
        // The image arrives later, so this waits until the current page's ImageView has a
        // drawable.
        until(() -> current(pager).getDrawable() != null);
        return current(pager).getDrawable();
    }

    private static ImageView current(ViewPager pager) {
        // Gets the current page's fragment through the pager's adapter; getView() is null until
        // that fragment's view exists.
        androidx.fragment.app.Fragment f = (androidx.fragment.app.Fragment) pager.getAdapter()
                .instantiateItem(pager, pager.getCurrentItem());
        return f.getView().findViewById(R.id.iv_img);
    }
}
