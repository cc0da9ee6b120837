/*
 * Checks under Robolectric which Transition a ViewPropertyAnimationFactory gives for each data
 * source and first-resource flag, with the animator recording the views it is handed. A first
 * resource from the remote source or the disk cache gets one shared transition. That transition
 * passes the adapter's view to the animator and returns false, which by Glide's rule means it did
 * not set the resource itself. A memory-cache hit or a later resource gets a NoTransition.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewPropertyAnimationFactoryTest {

    @Test
    public void animatesOnlyFirstResourcesThatDidNotComeFromMemory() {
        List<View> animated = new ArrayList<>();
        ViewPropertyAnimationFactory<Drawable> factory = new ViewPropertyAnimationFactory<>(animated::add);
        View view = new View(RuntimeEnvironment.getApplication());
        // The adapter supplies only the view and its drawable methods do nothing, so the checks
        // rest on the recorded list alone.
        Transition.ViewAdapter adapter = new Transition.ViewAdapter() {
            @Override public View getView() { return view; }
            @Nullable @Override public Drawable getCurrentDrawable() { return null; }
            @Override public void setDrawable(Drawable drawable) { }
        };

        Transition<Drawable> transition = factory.build(DataSource.REMOTE, true);
        // assertSame shows that the factory reuses one transition for both non-memory sources
        // instead of building one per call.
        assertSame(transition, factory.build(DataSource.DATA_DISK_CACHE, true));
        assertFalse(transition.transition(new ColorDrawable(), adapter));
        assertEquals(1, animated.size());
        assertSame(view, animated.get(0));

        assertTrue(factory.build(DataSource.MEMORY_CACHE, true) instanceof NoTransition);
        assertTrue(factory.build(DataSource.REMOTE, false) instanceof NoTransition);
    }
}
