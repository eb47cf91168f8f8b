/*
 * Renders two RecyclerView adapters inside a Robolectric activity and checks what their rows show.
 * Each test fills an adapter and hands it to list(), which attaches it and drains the main looper
 * so rows are bound. It then reads row views by adapter position and view id. Glide is torn down
 * after every test so no image-loading state carries into the next one.
 */
package com.ralraro.imageeditking.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.MaskSourcesBean;
import com.ralraro.imageeditking.bean.VideoInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    /**
     * Built and brought up to the resumed state for each test instance, and JUnit makes a new
     * instance per test, so each test gets its own activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        // Layout and binding run as queued main-thread work, and without idling the looper
        // findViewHolderForAdapterPosition would find no holders.
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    private View row(RecyclerView rv, int position, int id) {
        // The holder is null for a position that was not laid out, which would throw here.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void cutApartMasksStartInNineTileModeWithANoneCell() {
        CutApartMaskAdapter adapter = new CutApartMaskAdapter(activity);
        MaskSourcesBean nine = new MaskSourcesBean(R.drawable.mask_ic20);
        nine.setImgIcon(R.drawable.mask_ic1_src);
        // Row 0 has resource 0, the row expected to show tv_none; row 1 also has an icon set,
        // which it shows instead of its mask; row 2 has only a mask.
        adapter.setNewData(new ArrayList<>(Arrays.asList(new MaskSourcesBean(0), nine, new MaskSourcesBean(R.drawable.mask_ic21))));
        RecyclerView rv = list(adapter);
        // CutApartActivity cuts 2×2 only for type 4; the screen opens on the nine-tile cut.
        assertEquals(9, adapter.getType());
        assertEquals(View.VISIBLE, row(rv, 0, R.id.tv_none).getVisibility());
        // getCreatedFromResId tells which drawable resource the ImageView was given, so row 1 is
        // checked against its icon rather than its mask.
        assertEquals(R.drawable.mask_ic1_src, shadowOf(((ImageView) row(rv, 1, R.id.iv_mask)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.mask_ic21, shadowOf(((ImageView) row(rv, 2, R.id.iv_mask)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, row(rv, 2, R.id.tv_none).getVisibility());
    }

    @Test
    public void pickerCellsReportTheirPositionAndMarkPickedMedia() {
        ChooseVideoAdapter adapter = new ChooseVideoAdapter(activity);
        List<Integer> taps = new ArrayList<>();
        // Records each position the adapter passes to the listener.
        adapter.setOnItemClickListener((view, position) -> taps.add(position));
        List<VideoInfo> media = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            VideoInfo info = new VideoInfo();
            info.setPath("/sdcard/DCIM/" + i + ".jpg");
            info.setIsImage(true);
            media.add(info);
        }
        // Only the middle item is selected, so rows 0 and 1 show both outcomes of the v_select
        // check.
        media.get(1).setSelect(true);
        adapter.setNewData(media);
        RecyclerView rv = list(adapter);
        // A click on the item view must reach the listener with its adapter position, 2.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Arrays.asList(2), taps);
        assertEquals(View.GONE, row(rv, 0, R.id.v_select).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 1, R.id.v_select).getVisibility());
    }
}
