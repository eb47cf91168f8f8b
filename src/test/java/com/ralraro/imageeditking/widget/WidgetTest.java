/*
 * Exercises the custom editing views without an activity. Each view, or a frame that holds it, is
 * measured and laid out as an exact square. Touches are then sent as raw motion events, and
 * results are read from the view's geometry, its visibility or the listener calls it makes. The
 * coordinates in the assertions are pixels of that layout, worked out by hand from the sizes the
 * tests set.
 */
package com.ralraro.imageeditking.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The editing views: cut lines, the crop frame of the AI tools and the draggable text and
 * watermark stickers (mdpi, so dp equal pixels).
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * Records listener calls in order. JUnit creates a new instance for each test, so every test
     * starts with this list empty.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Measures with EXACTLY specs and lays the view out at the origin. The view is then exactly
     * size × size at (0,0), so touch coordinates equal view coordinates.
     */
    private static <V extends View> V laidOut(V view, int size) {
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, size, size);
        return view;
    }

    private static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state. Returns whether the view
        // consumed the event.
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * A single move carries the whole offset, so the view sees one jump from the start point to
     * the end point.
     */
    private static void drag(View view, float x, float y, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    /**
     * Runs a full drawing pass into an offscreen bitmap of the view's size, ahead of any touches.
     */
    private static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void cutApartLinesFollowTheCutType() {
        CutApartLineView view = laidOut(new CutApartLineView(RuntimeEnvironment.getApplication()), 300);
        List<String> lines = new ArrayList<>();
        // Records each drawn line as x1,y1-x2,y2 in whole pixels instead of painting it, so both
        // the order and the positions can be compared.
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
                lines.add((int) x1 + "," + (int) y1 + "-" + (int) x2 + "," + (int) y2);
            }
        };
        view.draw(canvas);
        // By default the 300 px square gets a vertical line and a horizontal line at each third,
        // 100 then 200. TYPE_FOUR draws only the halves at 150.
        assertEquals("[100,0-100,300, 0,100-300,100, 200,0-200,300, 0,200-300,200]", lines.toString());
        lines.clear();
        view.setType(CutApartLineView.TYPE_FOUR);
        view.draw(canvas);
        assertEquals("[150,0-150,300, 0,150-300,150]", lines.toString());
    }

    @Test
    public void frameOverlayCentresItsFrameAndKeepsItInsideWhileMovedOrResized() {
        FrameOverlayView view = laidOut(new FrameOverlayView(RuntimeEnvironment.getApplication()), 1000);
        // An 800×400 frame centred in 1000: left = (1000-800)/2 = 100 and top = (1000-400)/2 =
        // 300.
        view.setFrameRect(800, 400);
        assertEquals(new Rect(100, 300, 900, 700), view.getFrameRect());
        // Dragging from inside moves the frame by (300,-50). Its right edge would reach 1200, so
        // it stops at the edge: right 1000 and left 200, while top becomes 250.
        drag(view, 500, 500, 800, 450);
        assertEquals(new Rect(200, 250, 1000, 650), view.getFrameRect());
        // Dragging the bottom-right corner (1000,650) to (900,900) resizes instead of moving:
        // right and bottom follow the finger, left and top stay put.
        drag(view, 1000, 650, 900, 900);
        assertEquals(new Rect(200, 250, 900, 900), view.getFrameRect());
    }

    @Test
    public void dragTextViewMovesWithTheFingerAndEditsOrClosesFromItsCorners() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        DragTextView view = new DragTextView(RuntimeEnvironment.getApplication());
        parent.addView(view);
        laidOut(parent, 1000);
        view.setmOnDoubleClickListener(new DragTextView.OnDoubleClickListener() {
            @Override
            public void onDoubleClik() {
                events.add("edit");
            }

            @Override
            public void onClik() {
                events.add("click");
            }

            @Override
            public void onMove() {
            }

            @Override
            public void onClose() {
                events.add("close");
            }
        });
        // "ab" is 60×45 px, centred: top-left corner at (470,477); dragged by (100,50).
        view.setText("ab");
        draw(view);
        // After this drag the text's top-left corner is at (570,527), and its top-right corner is
        // at (630,527).
        drag(view, 500, 500, 600, 550);
        // A touch 20 px up and left of the first top-left corner (470,477) lies outside the view
        // and is not consumed.
        assertFalse(touch(view, MotionEvent.ACTION_DOWN, 470 - 20, 477 - 20));
        // A down on the top-right corner calls onDoubleClik, which is the edit event.
        touch(view, MotionEvent.ACTION_DOWN, 630, 527);
        assertTrue(events.contains("edit"));
        // A down on the top-left corner calls onClose. The view becomes GONE but keeps its text.
        touch(view, MotionEvent.ACTION_DOWN, 570, 527);
        assertTrue(events.contains("close"));
        assertEquals(View.GONE, view.getVisibility());
        assertEquals("ab", view.getText());
    }

    @Test
    public void watermarkScalesFromItsHandleAndClosesFromItsCorner() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ControlMaskTextView view = new ControlMaskTextView(RuntimeEnvironment.getApplication());
        parent.addView(view);
        laidOut(parent, 1000);
        view.setmOnDoubleClickListener(new ControlMaskTextView.OnDoubleClickListener() {
            @Override
            public void onDoubleClik() {
            }

            @Override
            public void onClik() {
            }

            @Override
            public void onClose() {
                events.add("close");
            }
        });
        // 200×100 fitted to 100 px wide and centred: (450,475)-(550,525).
        view.setMaxWidth(100);
        view.setBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 0, 0, 0);
        draw(view);
        // Pulling the corner handle twice as far from the centre doubles the size: (400,450)-(600,550).
        drag(view, 550, 525, 600, 550);
        draw(view);
        // The first top-left corner now lies inside the enlarged box, away from the close corner,
        // so nothing is reported.
        touch(view, MotionEvent.ACTION_DOWN, 450, 475);
        assertTrue(events.isEmpty());
        // Only the new top-left corner closes, and it reports close exactly once.
        touch(view, MotionEvent.ACTION_DOWN, 400, 450);
        assertArrayEquals(new String[]{"close"}, events.toArray());
        assertEquals(View.GONE, view.getVisibility());
    }
}
