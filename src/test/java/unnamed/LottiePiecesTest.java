/*
 * Exercises several Lottie helpers under Robolectric: the view configurator objects, a shared
 * composition cache, a split point value and a mask animation holder. Each test builds its own
 * inputs from library model classes and reads results back through public getters. Reflection is
 * used only to reach the drawable's animator.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.animation.ValueAnimator;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LottiePiecesTest {

    @Test
    public void configuratorsSetRepeatAndScale() {
        // Each row pairs a configurator with the scale it must apply to both axes; the 0.8 and 1.5
        // rows sit either side of the default 1.0.
        Object[][] cases = {
                {LottieViewNoAssetsDefault.INSTANCE, 1.0f}, {LottieViewNoAssetsSmall.INSTANCE, 0.8f},
                {LottieViewNoAssetsSmallAlt.INSTANCE, 0.8f}, {LottieViewWithAssetsDefault.INSTANCE, 1.0f},
                {LottieViewWithAssetsDefaultAlt.INSTANCE, 1.0f},
                {LottieViewWithAssetsDefaultThird.INSTANCE, 1.0f}, {LottieViewWithAssetsLarge.INSTANCE, 1.5f}};
        for (Object[] c : cases) {
            LottieAnimationView view = new LottieAnimationView(RuntimeEnvironment.getApplication());
            // the hidden animation name is "", which the library fails to load
            view.setFailureListener(error -> { });
            // Configurators are Kotlin functions that take the view and return Unit, so the raw
            // Function1 cast calls them as Kotlin code would.
            assertSame(Unit.INSTANCE, ((Function1) c[0]).invoke(view));
            assertEquals(ValueAnimator.RESTART, view.getRepeatMode());
            // Robolectric's animator shadow keeps an endless count as 1 and records the one asked for
            ValueAnimator animator = ReflectionHelpers.getField(
                    ReflectionHelpers.getField(view, "lottieDrawable"), "animator");
            assertEquals(ValueAnimator.INFINITE, shadowOf(animator).getActualRepeatCount());
            // A delta of zero asks for the exact scale, with no rounding allowed.
            assertEquals((float) c[1], view.getScaleX(), 0f);
            assertEquals((float) c[1], view.getScaleY(), 0f);
        }
    }

    @Test
    public void cacheKeepsAndEvictsByKey() {
        // The cache is a singleton, so it is cleared first to keep entries from other tests out.
        ResourceCache cache = ResourceCache.getInstance();
        cache.clear();
        LottieComposition a = new LottieComposition();
        LottieComposition b = new LottieComposition();
        cache.put("a", a);
        cache.put("b", b);
        // A put under a null key is made too, yet the test expects get(null) to still return null.
        cache.put(null, a);
        assertSame(a, cache.get("a"));
        assertNull(cache.get(null));
        // a was read just above, and shrinking to one slot is expected to drop b while a survives.
        cache.resize(1);
        assertNull(cache.get("b"));
        assertSame(a, cache.get("a"));
        cache.clear();
        assertNull(cache.get("a"));
    }

    @Test
    public void splitValueGivesOnePointAnimation() {
        // Two single-keyframe float values supply x and y; with one keyframe each the combined
        // value is static.
        AnimatableSplitPointValue value = new AnimatableSplitPointValue(
                new AnimatableFloatValue(Collections.singletonList(new Keyframe<>(3f))),
                new AnimatableFloatValue(Collections.singletonList(new Keyframe<>(4f))));
        assertTrue(value.isStatic());
        // createAnimation joins the current x and y into one point, (3, 4) here.
        PointF point = value.createAnimation().getValue();
        assertEquals(new PointF(3f, 4f), point);
        // The split value keeps no keyframes of its own, so asking for them throws.
        assertThrows(UnsupportedOperationException.class, value::getKeyframes);
    }

    @Test
    public void maskKeyframeAnimationTakesEachMasksPathAndOpacity() {
        // The closed path starts at the origin and runs to (10, 0) and then (10, 10); closing it
        // back to the origin gives bounds from 0 to 10 on both axes.
        ShapeData square = new ShapeData(new PointF(0, 0), true, Arrays.asList(
                new CubicCurveData(new PointF(0, 0), new PointF(10, 0), new PointF(10, 0)),
                new CubicCurveData(new PointF(10, 0), new PointF(10, 10), new PointF(10, 10))));
        Mask mask = new Mask(Mask.MaskMode.MASK_MODE_ADD,
                new AnimatableShapeValue(Collections.singletonList(new Keyframe<>(square))),
                new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(40))), false);
        // The same mask is passed twice, so two path animations and two opacity animations are
        // expected, one per list entry.
        MaskKeyframeAnimation layout = new MaskKeyframeAnimation(Arrays.asList(mask, mask));
        assertEquals(2, layout.getPaths().size());
        // The second entry's path is read to show each mask gets its own animation.
        Path path = layout.getPaths().get(1).getValue();
        RectF bounds = new RectF();
        // exact=true takes the bounds from the curve itself, which for these points still spans 0
        // to 10.
        path.computeBounds(bounds, true);
        assertEquals(new RectF(0, 0, 10, 10), bounds);
        assertEquals(Integer.valueOf(40), layout.getOpacityAnimations().get(0).getValue());
    }
}
