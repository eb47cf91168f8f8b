/*
 * Checks the editors' bottom popup windows on a plain activity. Each popup is shown at the bottom
 * of the decor view and the main looper is idled so its list lays out. The test then clicks rows
 * and reads back what the popup passed to its listener and how the rows mark the choice. Listener
 * results land in the shared got array. The music popup is tested separately, through its query of
 * local audio in a content provider that the test fills.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.AdjustTimeAdapter;
import com.ralraro.imageeditking.adapter.RatioAdapter;
import com.ralraro.imageeditking.bean.BackgroundBean;
import com.ralraro.imageeditking.bean.ColorBean;
import com.ralraro.imageeditking.bean.MusicInfo;
import com.ralraro.imageeditking.bean.TimeBean;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.bean.WhBean;
import com.ralraro.imageeditking.stubserver.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The editors' bottom popups: each hands the tapped value back to its caller and marks only that
 * row as chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupWindowTest {
    /**
     * A fresh empty activity for each test, used only as the context and as the anchor window for
     * the popups.
     */
    private AppCompatActivity activity;
    /**
     * Two slots that the listener lambdas write into and the asserts read after a tap; some
     * listeners report two values.
     */
    private final Object[] got = new Object[2];

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Idles the main looper after showing so the RecyclerView binds its rows before they are
     * looked up.
     */
    private RecyclerView show(PopupWindow popup, int listId) {
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return popup.getContentView().findViewById(listId);
    }

    /**
     * Returns the bound row's view. A position that has not been bound yet gives a
     * NullPointerException.
     */
    private View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idles the main looper after the click so that adapter updates posted by the click are
     * applied before the asserts run.
     */
    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the resource id the drawable was created from, taken from its Robolectric shadow.
     */
    private int drawableId(ImageView iv) {
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void filterPopupHandsBackTheTappedFilterAndMarksOnlyIt() {
        FilterPopupWindow popup = new FilterPopupWindow(activity);
        popup.setOnChangeListener((type, position) -> {
            got[0] = type;
            got[1] = position;
        });
        RecyclerView rv = show(popup, R.id.rv);
        // Row 3 reports filter type 81 together with its position. Of rows 0 to 3, only row 3
        // shows the selection mark.
        tap(row(rv, 3));
        assertEquals(81, got[0]);
        assertEquals(3, got[1]);
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 3, row(rv, i).findViewById(R.id.v_selected).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void ratioAndTimePopupsHighlightThePickTheirCallerRecords() {
        // Listeners as FreeEditActivity and AdjustAvtivity pass them.
        RatioPopupWindow ratio = new RatioPopupWindow(activity, (adapter, view, position) -> {
            ((RatioAdapter) adapter).setSelectPosition(position);
            got[0] = ((WhBean) adapter.getData().get(position)).getType();
            adapter.notifyDataSetChanged();
        });
        RecyclerView rv = show(ratio, R.id.rv);
        // Before any tap, row 0 shows its highlighted icon.
        assertEquals(R.drawable.ratio_high_light__ic_11, drawableId(row(rv, 0).findViewById(R.id.iv_icon)));
        tap(row(rv, 2));
        // Row 2 reports type 43. The highlight moves from row 0 to row 2 because the listener
        // records the position and refreshes the adapter.
        assertEquals(43, got[0]);
        assertEquals(R.drawable.ratio_ic_11, drawableId(row(rv, 0).findViewById(R.id.iv_icon)));
        assertEquals(R.drawable.ratio_high_light__ic_43, drawableId(row(rv, 2).findViewById(R.id.iv_icon)));
        ratio.dismiss();

        // 60 is the time the popup opens with. The row with that time, row 2 labelled 60s, starts
        // out with the red background.
        TimePopupWindow time = new TimePopupWindow(activity, 60, (adapter, view, position) -> {
            ((AdjustTimeAdapter) adapter).setSelectPosition(position);
            got[1] = ((TimeBean) adapter.getData().get(position)).getTime();
            adapter.notifyDataSetChanged();
        });
        rv = show(time, R.id.rv);
        TextView sixty = row(rv, 2).findViewById(R.id.tv_speed);
        assertEquals("60s", sixty.getText().toString());
        int red = activity.getResources().getColor(R.color.color_FF4040);
        assertEquals(red, ((ColorDrawable) sixty.getBackground()).getColor());
        // Row 4 reports time -1. It turns red, and row 2 loses the red.
        tap(row(rv, 4));
        TextView free = row(rv, 4).findViewById(R.id.tv_speed);
        assertEquals(-1, got[1]);
        assertEquals("自由", free.getText().toString());
        assertEquals(red, ((ColorDrawable) free.getBackground()).getColor());
        assertFalse(red == ((ColorDrawable) ((TextView) row(rv, 2).findViewById(R.id.tv_speed)).getBackground()).getColor());
    }

    @Test
    public void textPopupHandsBackTheTappedColourAndTypeface() {
        int[] stylePosition = {-1};
        TextPopupWindow popup = new TextPopupWindow(activity);
        popup.setOnChangeListener(new TextPopupWindow.OnChangeListener() {
            @Override
            public void OnColorChangeListener(int color, int oldPosition) {
                got[0] = color;
            }

            @Override
            public void OnSytleChangeListener(Typeface typeface, int oldStylePosition) {
                got[1] = typeface;
                stylePosition[0] = oldStylePosition;
            }
        });
        // Row 3 reports the colour resource id R.color.color_F95050, not a resolved ARGB value,
        // and its check box becomes checked.
        RecyclerView colors = show(popup, R.id.rl_color);
        tap(row(colors, 3));
        assertEquals(R.color.color_F95050, got[0]);
        assertTrue(((CheckBox) row(colors, 3).findViewById(R.id.checked)).isChecked());

        tap(popup.getContentView().findViewById(R.id.tv_style));
        // A second tap on the tab already shown switches nothing, so the style position is kept.
        tap(popup.getContentView().findViewById(R.id.tv_style));
        // Tapping style row 2 must report 2 as oldStylePosition, the second value given to
        // updateUI here.
        popup.updateUI(5, 2);
        RecyclerView styles = popup.getContentView().findViewById(R.id.rl_stytle);
        tap(row(styles, 2));
        assertEquals(2, stylePosition[0]);
        // Showing the style tab hides the colour list.
        assertEquals(View.GONE, colors.getVisibility());
        assertNotNull(got[1]);
        // The typeface handed back is the same Typeface object the row's label uses. The chosen
        // row's text turns white and row 1's does not.
        assertSame(got[1], ((TextView) row(styles, 2).findViewById(R.id.tv_name)).getTypeface());
        int white = activity.getResources().getColor(R.color.color_white);
        assertEquals(white, ((TextView) row(styles, 2).findViewById(R.id.tv_name)).getCurrentTextColor());
        assertFalse(white == ((TextView) row(styles, 1).findViewById(R.id.tv_name)).getCurrentTextColor());
    }

    @Test
    public void backgroundColourPickClearsThePreselectedColour() {
        FreeBgPopupWindow popup = new FreeBgPopupWindow(activity);
        popup.setOnChangeListener(new FreeBgPopupWindow.OnChangeListener() {
            @Override
            public void OnColorChangeListener(ColorBean colorName, int position) {
                got[0] = colorName;
            }

            @Override
            public void OnBgChangeListener(BackgroundBean bean, int position) {
            }

            @Override
            public void OnGradualColorChangeListener(ColorBean colorBean, int position) {
            }

            @Override
            public void OnBgClickListener() {
            }
        });
        RecyclerView rv = show(popup, R.id.rv_color);
        // Reads the colour beans directly from the adapter so their selection flags can be
        // checked. Row 7 starts selected.
        List<ColorBean> colors = ((BaseQuickAdapter) rv.getAdapter()).getData();
        assertTrue(colors.get(7).isSelect());
        tap(row(rv, 2));
        // The tapped bean is passed on as that same object; its flag is set and the preselected
        // bean's flag is cleared.
        assertSame(colors.get(2), got[0]);
        assertFalse(colors.get(7).isSelect());
        assertTrue(colors.get(2).isSelect());
    }

    @Test
    public void textEditPopupOpensTheKeyboardAndReportsEachChangeAlsoBackToTheFirstText() {
        EditPopupWindow popup = new EditPopupWindow(activity);
        popup.setOnListener(text -> got[0] = text);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Setting the content after the popup is shown must bring up the soft keyboard.
        popup.setEditContent("ab");
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        EditText edit = popup.getContentView().findViewById(R.id.edit_content);
        // Every text change is reported, including the change back to the first text "ab".
        edit.setText("abc");
        assertEquals("abc", got[0]);
        edit.setText("ab");
        assertEquals("ab", got[0]);
    }

    @Test
    public void adjustPopupRestoresTheGivenTimeWhenSwitchedBackToSynchronous() {
        AdjustPopupWindow popup = new AdjustPopupWindow(activity, new ArrayList<>());
        popup.seOnTextChangeListener(new AdjustPopupWindow.OnCheckedListener() {
            @Override
            public void OnCheckedListener(int voice, int time, boolean isAsynchronous) {
                got[0] = time;
            }

            @Override
            public void OnMoveListener(List<VideoInfo> list) {
            }
        });
        // Starts in synchronous mode with a time of 30, which switching back must restore.
        popup.initUi(50, 30, false);
        tap(popup.getContentView().findViewById(R.id.tv_asynchronous));
        // Switching to asynchronous mode reports time -1.
        assertEquals(-1, got[0]);
        tap(popup.getContentView().findViewById(R.id.tv_synchro));
        // Switching back to synchronous mode reports the given 30 again and shows it as 30s.
        assertEquals(30, got[0]);
        assertEquals("30s", ((TextView) popup.getContentView().findViewById(R.id.tv_total_time)).getText().toString());
    }

    @Test
    public void musicPopupListsTheDevicesAudioAsLocalMusic() {
        // Registers the provider under the media authority so the MediaStore URIs resolve to it.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        ContentValues song = new ContentValues();
        song.put("title", "song");
        song.put("_data", "/sdcard/Music/song.mp3");
        song.put("duration", 125000);
        // An audio row and a video row share the same fields apart from the title; only the audio
        // row may be listed.
        media.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        ContentValues clip = new ContentValues(song);
        clip.put("title", "clip");
        media.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip);
        // getVideoList is called directly, with null as the second constructor argument, and the
        // popup is never shown.
        List<MusicInfo> local = new MusicPopupWindow(activity, null).getVideoList(activity);
        assertEquals(1, local.size());
        assertEquals("song", local.get(0).getmName());
        // The duration is in milliseconds: 125000 ms is 125 s, shown as minutes and seconds,
        // 02:05.
        assertEquals("02:05", local.get(0).getmLength());
    }
}
