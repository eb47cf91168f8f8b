/*
 * Runs three editor jobs end to end under Robolectric: a free collage and a long image, each
 * reached through the picker, and a picture cut into tiles. Each test builds the screen from a
 * real intent and acts on it through the taps, touches and motion events that Jobs provides. It
 * then checks the views, or the intent of the screen started next. Results of child screens, such
 * as the crop screen, are handed back by hand with receiveResult, because Robolectric only records
 * started activities. The collage and long-image tests log in just before saving and end by
 * checking that the save screen opened on a PNG.
 */
package com.ralraro.imageeditking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.ui.activity.CutApartActivity;
import com.ralraro.imageeditking.ui.activity.CutApartSaveActivity;
import com.ralraro.imageeditking.ui.activity.FreeEditActivity;
import com.ralraro.imageeditking.ui.activity.LongImageEditActivity;
import com.ralraro.imageeditking.widget.FreeImageView;
import com.yanzhenjie.durban.Durban;
import com.yanzhenjie.durban.DurbanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Free collage, long image and nine-grid cut. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CollageJobsTest extends Jobs {

    @Test
    public void aFreeCollagePlacesThePicturesCropsOneAndIsSaved() throws Exception {
        // The picker is opened with from 1, and its "next" must start FreeEditActivity with the
        // three picked pictures.
        Intent free = pickThree(1, FreeEditActivity.class);
        FreeEditActivity editor = Robolectric.buildActivity(FreeEditActivity.class, free).setup().get();
        ViewGroup canvas = editor.findViewById(R.id.lay_content);
        List<FreeImageView> images = new ArrayList<>();
        // Only FreeImageView children count, because lay_content can hold other views as well.
        for (int i = 0; i < canvas.getChildCount(); i++) {
            if (canvas.getChildAt(i) instanceof FreeImageView) images.add((FreeImageView) canvas.getChildAt(i));
        }
        assertEquals(3, images.size());
        FreeImageView first = images.get(0);
        // Before the crop, the first image's bitmap keeps the full height of the decoded file.
        assertEquals(BitmapFactory.decodeFile(first.getImgPath()).getHeight(), first.getOldBitmap().getHeight());

        // touch finds the first point the image accepts, and the popup with the cut option opens
        // from that touch.
        touch(first);
        tap(popup().findViewById(R.id.tv_cut));
        Intent crop = started(editor, DurbanActivity.class);
        DurbanActivity durban = Robolectric.buildActivity(DurbanActivity.class, crop).setup().get();
        // The crop screen's result code and intent go back to the editor as if the user had
        // confirmed the crop.
        shadowOf(editor).receiveResult(crop, shadowOf(durban).getResultCode(), shadowOf(durban).getResultIntent());
        Bitmap cropped = BitmapFactory.decodeFile(Durban.parseResult(shadowOf(durban).getResultIntent()).get(0));
        // The crop comes out square, and the image's bitmap is then replaced by it, with the same
        // width and height.
        assertEquals(cropped.getWidth(), cropped.getHeight());
        assertEquals(cropped.getWidth(), first.getOldBitmap().getWidth());
        assertEquals(cropped.getHeight(), first.getOldBitmap().getHeight());

        login("t-edit");
        clickSave(editor.findViewById(R.id.tv_complete));
        saved(editor);
    }

    @Test
    public void aLongImageStacksThePicturesInTheOrderTheRowsAreLeftAndIsSaved() throws Exception {
        // With from 2, the picker hands the three pictures on to the long-image editor.
        Intent stack = pickThree(2, LongImageEditActivity.class);
        LongImageEditActivity editor = Robolectric.buildActivity(LongImageEditActivity.class, stack).setup().get();
        ViewGroup rows = editor.findViewById(R.id.lay_content);
        // The rows are added asynchronously, so the test idles the looper until all three are
        // there.
        waitFor(() -> rows.getChildCount() == 3);
        RecyclerView list = editor.findViewById(R.id.rv_img);
        List<String> picked = paths((List<?>) stack.getSerializableExtra("data"));
        // Drag the first row below the second by its move handle.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Each move goes y / 5 further down. The last one, at i = 15, is at y + 15y/5 = 4y, which
        // is twice the row's height below its centre; the up event lands there too.
        float x = row.getWidth() / 2f, y = row.getHeight() / 2f;
        // A down event at the row's centre starts the gesture on the list, and the moves that
        // follow the handle tap continue it.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        tap(row.findViewById(R.id.iv_move));
        for (int i = 1; i <= 15; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, MotionEvent.ACTION_MOVE, x, y + i * y / 5, 0));
            // 20 ms of looper time after each move lets the list process the drag frame by frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, x, y * 4, 0));
        // After the drag, the order is [p1, p0, p2]. Removing position 1 drops p0 and leaves [p1,
        // p2], which is what the next lines assert.
        tap(list, 1, R.id.iv_remove);
        assertEquals(2, rows.getChildCount());
        assertEquals(Arrays.asList(picked.get(1), picked.get(2)), paths(shown(list)));

        login("t-edit");
        // Saving waits until the rows container has been laid out with a nonzero height.
        waitFor(() -> rows.getHeight() > 0);
        tap(editor.findViewById(R.id.tv_save));
        saved(editor);
    }

    @Test
    public void aPictureIsCutIntoFourTiles() throws Exception {
        Bundle path = new Bundle();
        path.putString("path", file(PICTURES[0]));
        // The cutter takes the picture's path from the "path" extra.
        CutApartActivity cut = Robolectric.buildActivity(CutApartActivity.class, new Intent(app(), CutApartActivity.class)
                .putExtras(path)).setup().get();
        // iv_four selects the four-tile cut.
        tap(cut.findViewById(R.id.iv_four));
        clickSave(cut.findViewById(R.id.tv_save));
        Intent saved = started(cut, CutApartSaveActivity.class);
        List<String> tiles = saved.getStringArrayListExtra("intent_key");
        assertEquals(4, tiles.size());
        // Each tile's width is half the content width. For example, a content width of 1080 gives
        // 540-px tiles.
        int side = cut.findViewById(R.id.lay_content).getWidth() / 2;
        for (String tile : tiles) assertEquals(side, BitmapFactory.decodeFile(tile).getWidth());
        // The save screen shows them in the picture's order: tile 1 is piece 0 (top left), whose index ends its name.
        CutApartSaveActivity shown = Robolectric.buildActivity(CutApartSaveActivity.class, saved).setup().get();
        List<?> grid = ((BaseQuickAdapter<?, ?>) ((RecyclerView) shown.findViewById(R.id.rv_img)).getAdapter()).getData();
        // The index in each file name must match the grid position: position 0 ends in "0.png",
        // position 3 in "3.png".
        for (int i = 0; i < 4; i++) assertTrue(grid.get(i).toString().endsWith(i + ".png"));
    }
}
