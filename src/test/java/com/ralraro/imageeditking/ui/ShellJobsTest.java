/*
 * Covers the app's outer screens in Robolectric: the first-start privacy dialog on the splash
 * screen, the home page lists, the about screen's version check with its download and install, and
 * the report screen. Each test builds activities, taps views, and then reads the intent that was
 * started next or the values stored in shared preferences. Where results arrive later, a test
 * waits with until or advances the main looper. The upgrade test edits the backend's getBugly data
 * between two checks, so the same button gives both outcomes.
 */
package com.ralraro.imageeditking.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.Session;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.UpgradeBean;
import com.ralraro.imageeditking.bugly.UpgradeActivity;
import com.ralraro.imageeditking.ui.activity.AboutActivity;
import com.ralraro.imageeditking.ui.activity.ImgRepairActivity;
import com.ralraro.imageeditking.ui.activity.MainActivityNew;
import com.ralraro.imageeditking.ui.activity.PosterActivity;
import com.ralraro.imageeditking.ui.activity.PosterEditActivity;
import com.ralraro.imageeditking.ui.activity.PrivacyProtocolActivity;
import com.ralraro.imageeditking.ui.activity.ReportActivity;
import com.ralraro.imageeditking.ui.activity.SplashActivity;
import com.ralraro.imageeditking.ui.activity.SuperGridActivity;
import com.ralraro.imageeditking.utils.SPUtil;
import com.ralraro.imageeditking.widget.dialog.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.bgabanner.BGABanner;

/** First start, the home page, the upgrade check and download, report and about. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ShellJobsTest extends JobTest {
    /**
     * Kept as a field so a test can drive the splash screen's lifecycle after firstStart returns.
     */
    private ActivityController<SplashActivity> start;
    private SplashActivity splash;

    /**
     * Builds and resumes the splash screen and returns the privacy dialog it shows. Fails at once
     * if the latest dialog is of another type or is hidden. Sets start and splash as it goes, so
     * call it before using either field.
     */
    private PrivacyDialog firstStart() {
        start = Robolectric.buildActivity(SplashActivity.class).setup();
        splash = start.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        return (PrivacyDialog) dialog;
    }

    @Test
    public void acceptingThePrivacyPolicyLeadsHomeAfterTheDelay() throws Exception {
        PrivacyDialog dialog = firstStart();
        tap(dialog.findViewById(R.id.tv_agree));
        assertFalse(dialog.isShowing());
        // Agreeing must store first_open as false; get returns the stored value, so the true
        // default would mean nothing was written.
        assertEquals(false, SPUtil.get(app(), "first_open", true));
        // The stand-in's selectAdBoot has adOpen 0: stored, and no splash ad.
        until(() -> (int) SPUtil.get(app(), "switch_ad", -1) == 0);
        // The home screen must not open before the delay has run on the main looper.
        assertNull(next(splash));
        // Advancing the main looper clock by 3 s runs the pending start of the home screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        next(splash, MainActivityNew.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyDialogLinksAndLeavingTheAppDoNotAccept() throws Exception {
        PrivacyDialog dialog = firstStart();
        // Taking the app through pause, stop, restart and resume must neither accept the policy
        // nor move on to another screen.
        start.pause().stop().restart().start().resume();
        assertNull(next(splash));
        tap(dialog.findViewById(R.id.tv_user_agreement));
        // The user agreement link passes type 1 and the privacy link passes type 2, both to the
        // same protocol screen.
        assertEquals(1, next(splash, PrivacyProtocolActivity.class).getIntExtra("type", 0));
        tap(dialog.findViewById(R.id.tv_privacy));
        assertEquals(2, next(splash, PrivacyProtocolActivity.class).getIntExtra("type", 0));
        assertTrue(dialog.isShowing());
        assertEquals(true, SPUtil.get(app(), "first_open", true));
        // Even after 5 s of looper time nothing starts, because the policy was never accepted.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(next(splash));
    }

    @Test
    public void homeShowsTheStandInsBannerCategoriesAndHotTemplates() throws Exception {
        MainActivityNew home = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        RecyclerView sorts = home.findViewById(R.id.rv_sort);
        RecyclerView hot = home.findViewById(R.id.recyclerview);
        BGABanner banner = home.findViewById(R.id.bgaBanner);
        // The three lists fill asynchronously; waits until there are 6 category rows, 3 hot
        // templates and 2 banner pages.
        until(() -> sorts.getAdapter().getItemCount() == 6 && hot.getAdapter().getItemCount() == 3 && banner.getItemCount() == 2);
        assertEquals("热门", text(sorts, 0));
        assertEquals("节日", text(sorts, 1));

        tap(sorts.findViewHolderForAdapterPosition(1).itemView);
        Intent poster = next(home, PosterActivity.class);
        assertEquals("节日", poster.getStringExtra("title"));
        // The type extra is a string: "1" for the category at position 1.
        assertEquals("1", poster.getStringExtra("type"));
        tap(sorts.findViewHolderForAdapterPosition(4).itemView);
        // Category 4 opens the grid screen rather than the poster list that category 1 opened.
        next(home, SuperGridActivity.class);

        tap(hot.findViewHolderForAdapterPosition(0).itemView);
        LayoutBean template = layoutOf(next(home, PosterEditActivity.class));
        // The template passed to the editor must be a full layout: an id above 20000 and at least
        // one video entry.
        assertTrue(template.getLayoutId() > 20000 && !template.getTemplateVideoBeanList().isEmpty());
    }

    /**
     * Reads the name label of a bound row. If the row at that position has no view holder yet,
     * this throws a NullPointerException.
     */
    private static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void upgradeOpensOnlyForAHigherServerVersion() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The stand-in's version 1 is the installed one: nothing opens.
        tap(about.findViewById(R.id.tv_check_version));
        // When there is no update nothing starts, so there is no event to wait for. The test
        // sleeps 500 ms for the check to finish, then runs the pending main-thread work.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertNull(next(about));

        // Raising the server's versionCode to 2, above the installed 1, makes the next check offer
        // an upgrade.
        JsonObject bugly = this.<JsonObject>backend("data").getAsJsonObject("getBugly");
        bugly.addProperty("versionCode", "2");
        bugly.addProperty("versionName", "2.0");

        tap(about.findViewById(R.id.tv_check_version));
        // The reply is not immediate, so the test waits until some activity has been started
        // before reading it.
        until(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent upgrade = next(about, UpgradeActivity.class);
        // The upgrade data travels as a Serializable under the key "data", inside the "bundle"
        // extra.
        UpgradeBean.DataBean bean = (UpgradeBean.DataBean) upgrade.getBundleExtra("bundle").getSerializable("data");
        assertEquals("2.0", bean.getVersionName());
        UpgradeActivity screen = Robolectric.buildActivity(UpgradeActivity.class, upgrade).setup().get();
        assertEquals("当前版本 1.0", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        // 立即更新: FileDownloader's service fetches the apk, the download is counted, the installer gets it.
        Session.phone();
        tap(screen.findViewById(R.id.tv_start));
        Map<String, ServiceController<? extends Service>> services = new HashMap<>();
        // Runs up to 500 rounds of about 10 ms each. Every round starts the services queued so far
        // and advances the main looper. It stops as soon as the upgrade screen has started an
        // activity.
        for (int i = 0; i < 500 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Session.startServices(services);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // The started activity must be the package installer, recognised by the APK MIME type of
        // its intent.
        Intent install = next(screen);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file saved in the cache's APK folder, whose name contains the version name 2.0, must
        // match the served apk byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/files/app.apk")),
                Files.readAllBytes(new File(app().getCacheDir(), "APK/zpptw2.0.apk").toPath()));
        assertTrue(screen.isFinishing());
        // The backend counts downloads separately; waits until its counter reads exactly one.
        until(() -> downloads() == 1);
    }

    /**
     * Wraps the checked exception from backend in an AssertionError so this method can be called
     * inside the until lambda.
     */
    private int downloads() {
        try {
            return backend("downloads");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void reportOpensFromAnAiToolScreen() {
        ImgRepairActivity repair = Robolectric.buildActivity(ImgRepairActivity.class).setup().get();
        tap(repair.findViewById(R.id.tv_report));
        // The only check is that the report screen sets up from the started intent without
        // throwing.
        Robolectric.buildActivity(ReportActivity.class, next(repair, ReportActivity.class)).setup();
    }

    @Test
    public void aboutShowsVersionAndChannelAndOpensTheStandInsTexts() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The label joins the version name 1.0 and the channel with an underscore.
        assertEquals("1.0_official", ((TextView) about.findViewById(R.id.about_appversion)).getText().toString());
        tap(about.findViewById(R.id.tv_server));
        // The terms link passes type 1, the same type the user agreement link on the privacy
        // dialog passes.
        assertEquals(1, next(about, PrivacyProtocolActivity.class).getIntExtra("type", 0));
        tap(about.findViewById(R.id.tv_privacy));
        PrivacyProtocolActivity privacy = Robolectric.buildActivity(PrivacyProtocolActivity.class,
                next(about, PrivacyProtocolActivity.class)).setup().get();
        TextView content = privacy.findViewById(R.id.tv_content);
        // The policy text loads after setup, so the test waits until its heading appears at the
        // start.
        until(() -> content.getText().toString().startsWith("隐私政策："));
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
    }
}
