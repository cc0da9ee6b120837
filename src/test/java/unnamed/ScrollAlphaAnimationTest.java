/*
 * Checks a scroll-and-fade effect on a 200 by 100 view. prepareView sets an invisible start state,
 * the enter animation brings the view to full alpha and scale with zero scroll, and the exit
 * animation returns it to the start state. Timing uses ScanViewTest.runFor, with the choreographer
 * paused.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrollAlphaAnimationTest {

    @Before
    public void frameByFrame() {
        // frames then come on the looper's clock (one per idle call), so endless animators can run for a set time
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void scrollsAndFadesTheViewInAndOut() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View view = new View(activity);
        // Fixed 200 by 100 layout params make the expected pivots and scroll offsets exact
        // numbers.
        activity.setContentView(view, new ViewGroup.LayoutParams(200, 100));
        // The enter wait of 400 ms and the exit waits of 350 ms in total both exceed the 300
        // passed here.
        ScrollAlphaAnimation animation = new ScrollAlphaAnimation(view,
                ScrollEffectBase.ScrollAlphaFromRightBottom, new EffectConfig(300));

        animation.prepareView();
        ScanViewTest.runFor(100);
        assertEquals(0f, view.getAlpha(), 0f);
        assertEquals(0f, view.getScaleX(), 0f);
        // From the bottom right, the pivot sits at the corner (200, 100), and the content is
        // scrolled by minus its width and height, to (-200, -100).
        assertEquals(200f, view.getPivotX(), 0f);
        assertEquals(100f, view.getPivotY(), 0f);
        assertEquals(-200, view.getScrollX());
        assertEquals(-100, view.getScrollY());

        animation.startEnterAnimation();
        // 400 ms covers the whole enter run, after which alpha and scale are 1 and the scroll is
        // back at 0.
        ScanViewTest.runFor(400);
        assertEquals(1f, view.getAlpha(), 0f);
        assertEquals(1f, view.getScaleY(), 0f);
        assertEquals(0, view.getScrollX());
        assertEquals(0, view.getScrollY());

        animation.startExitAnimation();
        ScanViewTest.runFor(100);
        // exitRunning is a package-visible flag that stays true while the exit runs.
        assertTrue(animation.exitRunning);
        animation.startExitAnimation(); // ignored while the exit runs
        // 100 plus 250 ms after the start is enough for the exit to finish, leaving the view in
        // its prepared state.
        ScanViewTest.runFor(250);
        assertFalse(animation.exitRunning);
        assertEquals(0f, view.getAlpha(), 0f);
        assertEquals(0f, view.getScaleX(), 0f);
        assertEquals(-200, view.getScrollX());
        assertEquals(-100, view.getScrollY());
    }
}
