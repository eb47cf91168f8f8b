/*
 * Tests the multi-grid screens: the layout chooser GirdActivity with its HotLayoutFragment tabs, a
 * collected layout, the grid editor, and the photo-wall list and editor. The chooser tests tap
 * list items and check which editor each layout opens and what LayoutBean and title it carries.
 * The editor tests start an editor from an intent, hand picked photos back through receiveResult,
 * and work the layout, frame and background popups. They then save and check the layout id on the
 * save screen's intent. Tests that reach the server log in first, and those whose lists load
 * pictures grant storage permission before building the screen.
 */
package com.ralraro.imageeditking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.bean.CollectBean;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.ui.activity.ChooseVideoActiviy;
import com.ralraro.imageeditking.ui.activity.GirdActivity;
import com.ralraro.imageeditking.ui.activity.GridEditActivity;
import com.ralraro.imageeditking.ui.activity.MyCollectionActivity;
import com.ralraro.imageeditking.ui.activity.PosterEditActivity;
import com.ralraro.imageeditking.ui.activity.SuperGridActivity;
import com.ralraro.imageeditking.ui.activity.SuperGridEditActivity;
import com.ralraro.imageeditking.ui.fragment.HotLayoutFragment;
import com.ralraro.imageeditking.utils.DisplayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Multi-grid jobs: choose a layout, make a grid collage, photo walls (super grids). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GridJobsTest extends Jobs {

    /** A HotLayoutFragment tab of GirdActivity. */
    static View tab(GirdActivity gird, int index) {
        // The fragments are filtered on a copy, so that index counts only HotLayoutFragment tabs,
        // in the manager's order.
        List<Fragment> tabs = new ArrayList<>(gird.getSupportFragmentManager().getFragments());
        tabs.removeIf(f -> !(f instanceof HotLayoutFragment));
        return tabs.get(index).getView();
    }

    @Test
    public void aStandardLayoutOpensTheGridEditorAndAFunPosterThePosterEditor() throws Exception {
        login("t-edit");
        grantStorage();
        GirdActivity gird = Robolectric.buildActivity(GirdActivity.class).setup().get();
        RecyclerView grids = tab(gird, 0).findViewById(R.id.recyclerview);
        tap(grids, 0);
        Intent grid = started(gird, GridEditActivity.class);
        // The first standard layout must open GridEditActivity carrying layout type 112 and the
        // standard title.
        assertEquals(112, layoutOf(grid).getType());
        assertEquals("标准拼", grid.getStringExtra("Title"));
        // Position 9 of the same list opens the super-grid editor instead, with layout id 603.
        tap(grids, 9);
        Intent superGrid = started(gird, SuperGridEditActivity.class);
        assertEquals(603, layoutOf(superGrid).getLayoutId());

        RecyclerView posters = tab(gird, 1).findViewById(R.id.recyclerview);
        // The second tab fills from the server, so the test waits until its first item is 20006
        // before tapping.
        waitFor(() -> layoutOf(posters, 0) == 20006);
        tap(posters, 0);
        Intent poster = started(gird, PosterEditActivity.class);
        assertEquals(20006, layoutOf(poster).getLayoutId());
        assertEquals("趣味拼", poster.getStringExtra("Title"));
    }

    @Test
    public void theStandardTabShowsSquareOrTallLayouts() {
        GirdActivity gird = Robolectric.buildActivity(GirdActivity.class).setup().get();
        View standard = tab(gird, 0);
        RecyclerView grids = standard.findViewById(R.id.recyclerview);
        int all = shown(grids).size();
        // iv_916 filters the list to tall layouts. Those all have ids above 9000, starting with
        // 9164.
        tap(standard.findViewById(R.id.iv_916));
        int tall = shown(grids).size();
        assertEquals(9164, layoutOf(grids, 0));
        for (Object l : shown(grids)) assertTrue(((LayoutBean) l).getLayoutId() > 9000);
        tap(standard.findViewById(R.id.iv_11));
        assertEquals(112, layoutOf(grids, 0));
        for (Object l : shown(grids)) assertTrue(((LayoutBean) l).getLayoutId() < 9000);
        // The tall and square filters split the full list between them, so their counts add up to
        // the unfiltered count.
        assertEquals(all, tall + shown(grids).size());
    }

    @Test
    public void aCollectedGridLayoutOpensInTheGridEditor() throws Exception {
        login("t-edit");
        // Adding the collection through ApiManager puts an item into MyCollectionActivity's list
        // for the logged-in user.
        Jobs.<CollectBean>fetch(l -> ApiManager.getInstance().addCollection("123", l));
        MyCollectionActivity mine = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        tap(mine.findViewById(R.id.recyclerview), 0);
        GridEditActivity editor = Robolectric.buildActivity(GridEditActivity.class, started(mine, GridEditActivity.class)).setup().get();
        // The collected layout opens the editor with four cells.
        assertEquals(4, shown(editor.findViewById(R.id.rv_video)).size());
    }

    @Test
    public void aGridCollageTakesPhotosLayoutFrameAndBackgroundAndIsSaved() throws Exception {
        // The editor starts on layout 111 with the standard title. No login is needed until the
        // save.
        GridEditActivity editor = Robolectric.buildActivity(GridEditActivity.class, new Intent(app(), GridEditActivity.class)
                .putExtra("layoutBean", new LayoutBean(111, R.drawable.home_layout1_new_2)).putExtra("Title", "标准拼")).setup().get();
        RecyclerView cells = editor.findViewById(R.id.rv_video);
        // Tapping lay_add on the first cell opens the picker, which is asked for two photos.
        tap(cells, 0, R.id.lay_add);
        Intent pick = started(editor, ChooseVideoActiviy.class);
        assertEquals(2, pick.getIntExtra("count", 0));
        // Two photos go back as the picker's "data" result, a Serializable list of VideoInfo.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", (Serializable) photos(2)));

        tap(editor.findViewById(R.id.tv_layout));
        // Choosing the third layout in the popup changes the grid to four cells, and the second
        // cell then holds a bitmap.
        tap(popup().findViewById(R.id.rv), 2);
        List<?> shown = shown(cells);
        assertEquals(4, shown.size());
        assertNotNull(((VideoInfo) shown.get(1)).getBitmap());

        tap(editor.findViewById(R.id.tv_frame));
        ((SeekBar) popup().findViewById(R.id.sb_margin)).setProgress(50);
        // The expected side is 330 dp less half of 40 dp. At a density of 1 that is 330 - 20 = 310
        // px, and the cell list's width must equal it after the margin is set to 50.
        int side = DisplayUtils.dip2px(editor, 330) - DisplayUtils.dip2px(editor, 40) / 2;
        assertEquals(side, cells.getLayoutParams().width);

        tap(editor.findViewById(R.id.tv_bg));
        // ll_check on the second colour item sets lay_content's background to color_e9ece3.
        tap(popup().findViewById(R.id.rv_color), 1, R.id.ll_check);
        assertEquals(editor.getResources().getColor(R.color.color_e9ece3),
                ((ColorDrawable) editor.findViewById(R.id.lay_content).getBackground()).getColor());

        login("t-edit");
        clickSave(editor.findViewById(R.id.tv_right));
        // The save records the layout chosen in the popup, 113, not the starting 111.
        assertEquals(113, saved(editor).getIntExtra("layoutId", 0));
    }

    @Test
    public void photoWallsListTheServerOnesAndTheLocalThree() throws Exception {
        login("t-edit");
        grantStorage();
        SuperGridActivity walls = Robolectric.buildActivity(SuperGridActivity.class).setup().get();
        RecyclerView list = walls.findViewById(R.id.recyclerview);
        // The list is complete once it shows four walls, with 602 at position 3.
        waitFor(() -> shown(list).size() == 4);
        assertEquals(602, layoutOf(list, 3));
        tap(list, 0);
        // The first wall opens the poster editor (20005), and the second opens the super-grid
        // editor (600).
        Intent poster = started(walls, PosterEditActivity.class);
        assertEquals(20005, layoutOf(poster).getLayoutId());
        tap(list, 1);
        Intent wall = started(walls, SuperGridEditActivity.class);
        assertEquals(600, layoutOf(wall).getLayoutId());
    }

    @Test
    public void aPhotoWallTakesPhotosAndIsSaved() throws Exception {
        login("t-edit");
        SuperGridActivity walls = Robolectric.buildActivity(SuperGridActivity.class).setup().get();
        // iv_layout2 opens the super-grid editor directly, without going through the list.
        tap(walls.findViewById(R.id.iv_layout2));
        SuperGridEditActivity editor = Robolectric.buildActivity(SuperGridEditActivity.class, started(walls, SuperGridEditActivity.class)).setup().get();
        ViewGroup cells = editor.findViewById(R.id.lay_content);
        // The last child of lay_content is the one that starts the picker when touched.
        touch(cells.getChildAt(cells.getChildCount() - 1));
        Intent pick = started(editor, ChooseVideoActiviy.class);
        // The wall asks the picker for nine photos. The test returns three.
        assertEquals(9, pick.getIntExtra("count", 0));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", (Serializable) photos(3)));

        clickSave(editor.findViewById(R.id.tv_save));
        // The saved wall reports layout id 601.
        assertEquals(601, saved(editor).getIntExtra("layoutId", 0));
    }
}
