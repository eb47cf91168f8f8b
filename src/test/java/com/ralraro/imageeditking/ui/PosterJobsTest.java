/*
 * Tests poster and template jobs: saving a poster edited from a template, adding a photo and
 * applying a filter, opening a template from picked photos, a category list, the hot ranking, and
 * search with its stored history. Templates come from the server that JobTest restarts for each
 * test, so counts and rankings start from the same data every time. Screens that need an account
 * first open LoginActivity, and the test then logs in through ApiManager and repeats the tap. Each
 * step checks the started screen's intent, mainly the layoutBean's id and the title extra.
 */
package com.ralraro.imageeditking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.PasterBean;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.ui.activity.ChooseVideoActiviy;
import com.ralraro.imageeditking.ui.activity.HotRankActivity;
import com.ralraro.imageeditking.ui.activity.LoginActivity;
import com.ralraro.imageeditking.ui.activity.PosterActivity;
import com.ralraro.imageeditking.ui.activity.PosterEditActivity;
import com.ralraro.imageeditking.ui.activity.SearchActivity;
import com.ralraro.imageeditking.ui.activity.SearchResultActivity;
import com.ralraro.imageeditking.utils.SPUtil;
import com.ralraro.imageeditking.widget.PosterVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Poster and template jobs: edit and save a poster, auto-poster, categories, ranking, search. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PosterJobsTest extends Jobs {

    /**
     * Builds the intent the poster editor is opened with: a template as layoutBean and the photos
     * as a Serializable "data" list.
     */
    static Intent editor(LayoutBean template, List<VideoInfo> photos) {
        return new Intent(app(), PosterEditActivity.class)
                .putExtra("layoutBean", template).putExtra("data", (Serializable) photos);
    }

    @Test
    public void aPosterIsSavedAsPngAfterLoginAndCountsItsTemplate() throws Exception {
        // Template 20002 with the first three pictures. clickSave waits out the 3-second click
        // guard before each of the two saves.
        PosterEditActivity editor = Robolectric.buildActivity(PosterEditActivity.class, editor(template(20002), photos(3))).setup().get();
        View save = editor.findViewById(R.id.tv_save);
        clickSave(save);
        // Without a login, saving opens LoginActivity instead of the save screen.
        started(editor, LoginActivity.class);

        login("t-edit");
        clickSave(save);
        assertEquals(20002, saved(editor).getIntExtra("layoutId", 0));
        // The open and the save were counted: 20002 now leads the ranking.
        List<LayoutBean> rank = fetch(l -> ApiManager.getInstance().getHotRank(50, l));
        // Each test starts with a fresh server, so counts from other tests do not affect this
        // ranking.
        assertEquals(20002, rank.get(0).getLayoutId());
    }

    @Test
    public void aPhotoAddedToALaterEmptySlotStaysInItThroughAFilter() throws Exception {
        grantStorage();
        // With one photo, only the first slot is filled, and slots 1 and 2 still show lay_add.
        PosterEditActivity editor = Robolectric.buildActivity(PosterEditActivity.class, editor(template(20002), photos(1))).setup().get();
        ViewGroup content = editor.findViewById(R.id.lay_content);
        List<View> slots = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof PosterVideoView) slots.add(content.getChildAt(i));
        }
        // Slots are the PosterVideoView children in lay_content order. Index 2 is the third slot.
        tap(slots.get(2).findViewById(R.id.lay_add));
        shadowOf(editor).receiveResult(started(editor, ChooseVideoActiviy.class), Activity.RESULT_OK,
                new Intent().putExtra("data", new ArrayList<>(photos(3).subList(2, 3))));
        tap(editor.findViewById(R.id.tv_lvjing));
        // Applying the fourth filter in the popup must not move the photo: slot 2 stays filled and
        // slot 1 stays empty.
        tap(popup().findViewById(R.id.rv), 3);
        assertEquals(View.VISIBLE, slots.get(1).findViewById(R.id.lay_add).getVisibility());
        assertEquals(View.GONE, slots.get(2).findViewById(R.id.lay_add).getVisibility());
    }

    @Test
    public void pickedPhotosOpenTheFirstTemplateWithAsManySlots() throws Exception {
        // With from 3, the picker opens the poster editor on template 20002.
        Intent poster = pickThree(3, PosterEditActivity.class);
        assertEquals(20002, layoutOf(poster).getLayoutId());
        Set<String> picked = new HashSet<>(paths((List<?>) poster.getSerializableExtra("data")));
        // The paths are compared as sets, so only which pictures arrived is checked, not their
        // order.
        assertEquals(new HashSet<>(Arrays.asList(file(PICTURES[0]), file(PICTURES[1]), file(PICTURES[2]))), picked);
    }

    @Test
    public void aCategoryListsItsPostersAndATapOpensTheEditorAfterLogin() throws Exception {
        Bundle bundle = new Bundle();
        // The category screen takes its title and type from the bundle, and the title then travels
        // on to the editor.
        bundle.putString("title", "节日");
        bundle.putString("type", "1");
        PosterActivity posters = Robolectric.buildActivity(PosterActivity.class, new Intent(app(), PosterActivity.class)
                .putExtras(bundle)).setup().get();
        RecyclerView list = posters.findViewById(R.id.recyclerview);
        // The first tap on item 1 is intercepted by the login screen.
        tap(list, 1);
        started(posters, LoginActivity.class);

        login("t-edit");
        grantStorage();
        // After login and storage permission, the same tap opens the editor on template 20002.
        tap(list, 1);
        Intent editor = started(posters, PosterEditActivity.class);
        assertEquals(20002, layoutOf(editor).getLayoutId());
        assertEquals("节日", editor.getStringExtra("Title"));
        // This category lists two posters.
        assertEquals(2, shown(list).size());
    }

    @Test
    public void theRankingLeadsWithTheMostUsedTemplate() throws Exception {
        // One recorded click on template 20005 puts it at the top of the ranking, so the first
        // ranked item opens it.
        Jobs.<PasterBean>fetch(l -> ApiManager.getInstance().templateClick(false, 20005, 1, 2, l));
        HotRankActivity rank = Robolectric.buildActivity(HotRankActivity.class).setup().get();
        tap(rank.findViewById(R.id.recyclerview), 0);
        Intent editor = started(rank, PosterEditActivity.class);
        assertEquals(20005, layoutOf(editor).getLayoutId());
    }

    @Test
    public void aSearchFindsByTitleOrShowsTheHotListAndKeepsTheKeyword() throws Exception {
        // The hot list the search screen starts with holds only template 20001.
        List<LayoutBean> hot = Collections.singletonList(template(20001));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app(), SearchActivity.class)
                .putExtra("hot_template", (Serializable) hot)).setup().get();
        ((EditText) search.findViewById(R.id.edt_search)).setText("生日");
        search.findViewById(R.id.tv_search).performClick();
        Intent found = started(search, SearchResultActivity.class);
        // The keyword goes to the result screen under "intent_key" and is also added to the
        // "searchHistory" preference.
        assertEquals("生日", found.getStringExtra("intent_key"));
        assertTrue(SPUtil.get(app(), "searchHistory", "").toString().contains("生日"));

        grantStorage();
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, found).setup().get();
        RecyclerView list = results.findViewById(R.id.recyclerview);
        // A search for this keyword lists 20003 first, and tapping it opens the editor on that
        // template.
        waitFor(() -> layoutOf(list, 0) == 20003);
        tap(list, 0);
        assertEquals(20003, layoutOf(started(results, PosterEditActivity.class)).getLayoutId());

        ((EditText) results.findViewById(R.id.edt_search)).setText("没有这个模板");
        results.findViewById(R.id.tv_search).performClick();
        // A keyword with no match shows lay_empty, and the list falls back to the hot list, so
        // 20001 is at position 0.
        waitFor(() -> results.findViewById(R.id.lay_empty).getVisibility() == View.VISIBLE);
        assertEquals(20001, layoutOf(list, 0));
        assertTrue(SPUtil.get(app(), "searchHistory", "").toString().contains("没有这个模板"));
        // A keyword that is only part of a stored one is a new keyword.
        ((EditText) results.findViewById(R.id.edt_search)).setText("生");
        results.findViewById(R.id.tv_search).performClick();
        // This keyword finds results again, so the empty view is hidden.
        waitFor(() -> results.findViewById(R.id.lay_empty).getVisibility() == View.GONE);
        // The quotes check that the shorter keyword is stored as an entry of its own, not merely
        // found inside the longer one.
        assertTrue(SPUtil.get(app(), "searchHistory", "").toString().contains("\"生\""));
    }
}
