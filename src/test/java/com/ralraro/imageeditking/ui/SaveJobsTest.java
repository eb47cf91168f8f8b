/*
 * Drives the save screen from start to finish in Robolectric. An editor is opened for layout
 * 20003, then the save screen for a picture file with the same layout id. Collecting first
 * requires a login; after that the screen shows the collected label and the layout appears in the
 * server's collection list. The QQ share is checked through a log line. Going home must finish the
 * editor, the save screen and three template pickers built just before.
 */
package com.ralraro.imageeditking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.CollectBean;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.ui.activity.GirdActivity;
import com.ralraro.imageeditking.ui.activity.HotRankActivity;
import com.ralraro.imageeditking.ui.activity.ImageSaveActivity;
import com.ralraro.imageeditking.ui.activity.LoginActivity;
import com.ralraro.imageeditking.ui.activity.PosterActivity;
import com.ralraro.imageeditking.ui.activity.PosterEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/** The save screen every editor opens: collect the template, share, back home (the editor and pickers close). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SaveJobsTest extends Jobs {

    @Test
    public void theSavedImageIsCollectedSharedAndHomeClosesTheEditor() throws Exception {
        // The editor stays open behind the save screen, so the home button has a screen to finish,
        // as checked at the end.
        PosterEditActivity editor = Robolectric.buildActivity(PosterEditActivity.class, PosterJobsTest.editor(template(20003), photos(1))).setup().get();
        ImageSaveActivity save = Robolectric.buildActivity(ImageSaveActivity.class, new Intent(app(), ImageSaveActivity.class)
                .putExtra("imgPath", file(PICTURES[0])).putExtra("layoutId", 20003)).setup().get();
        tap(save.findViewById(R.id.lay_collect));
        // Without a logged-in session, tapping collect opens the login screen instead of
        // collecting.
        started(save, LoginActivity.class);

        login("t-edit");
        tap(save.findViewById(R.id.lay_collect));
        TextView collect = save.findViewById(R.id.tv_collect);
        waitFor(() -> collect.getText().toString().equals("已收藏"));
        // Asks for page 1 with up to 100 entries; the first entry must carry 20003, the layoutId
        // extra the save screen was given.
        List<CollectBean> mine = fetch(l -> ApiManager.getInstance().getCollectionList(1, 100, l));
        assertEquals(20003, mine.get(0).getCollectId());

        tap(save.findViewById(R.id.iv_qq));
        // Success is read from the messages logged under the app's tag, not from anything on
        // screen.
        assertTrue(ShadowLog.getLogsForTag("imageeditking").stream().anyMatch(log -> log.msg.equals("shareListener:成功")));

        // The template pickers behind the editor close too.
        List<Activity> pickers = Arrays.asList(Robolectric.buildActivity(GirdActivity.class).setup().get(),
                Robolectric.buildActivity(PosterActivity.class).setup().get(), Robolectric.buildActivity(HotRankActivity.class).setup().get());
        // The pickers were built before this tap so each one is alive when the home action runs.
        tap(save.findViewById(R.id.iv_go_home));
        assertTrue(editor.isFinishing());
        assertTrue(save.isFinishing());
        for (Activity picker : pickers) assertTrue(picker.isFinishing());
    }
}
