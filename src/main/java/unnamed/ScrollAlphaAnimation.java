/*
 * Animates a view in and out by fading, scaling and scrolling its content together, with the
 * starting edge or corner chosen by the base class direction. prepareView applies the hidden start
 * state and posts updatePivotAndOffset, which anchors the pivot at the chosen side and stores the
 * scroll offset in scrollX and scrollY. startEnterAnimation drives alpha and scale from 0 to 1
 * while scrolling from that offset back to 0, and startExitAnimation runs the reverse. Both use a
 * ValueAnimator eased by FastOutSlowInInterpolator over the base class duration.
 */
package unnamed;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ScrollAlphaAnimation extends ScrollEffectBase {

    /**
     * Shared by both update listeners to interpolate the scroll offsets as ints.
     */
    public IntEvaluator intEvaluator = new IntEvaluator();

    /**
     * Used only by prepareView for the start state; the enter and exit listeners set alpha
     * straight from the animated fraction.
     */
    public float alpha = 0.0f;

    public float scale = 0.0f;

    /**
     * Offset that places the content at the start side; written by updatePivotAndOffset and read
     * by both animations.
     */
    public int scrollX;

    public int scrollY;

    /**
     * When true, only X scale changes, so the view keeps its full height while it fades and
     * scrolls.
     */
    public boolean scaleYDisabled = false;

    public ScrollAlphaAnimation(View view, int direction, EffectConfig config) {
        super(view, direction, config);
    }

    @Override
    public void prepareView() {
        this.view.setAlpha(this.alpha);
        this.view.setScaleX(this.scale);
        if (!this.scaleYDisabled) {
            this.view.setScaleY(this.scale);
        }
        // Posted because measured width and height are only set after layout; reading them here
        // could give zero offsets and pivots.
        this.view.post(new Runnable() {
            public void run() {
                ScrollAlphaAnimation.this.updatePivotAndOffset();
                // Jumps to the start offset at once, so the content already sits at the chosen
                // side before the enter animation moves it back.
                view.scrollTo(ScrollAlphaAnimation.this.scrollX, ScrollAlphaAnimation.this.scrollY);
            }
        });
    }

    /**
     * Sets the pivot and the scroll offset for the current direction.
     */
    public final void updatePivotAndOffset() {
        // A positive scroll shifts drawn content left or up, so FromLeft stores the full width to
        // start the content off the left edge, while FromRight stores the negative width. Half
        // sizes use integer division before the float cast, so a measured height of 101 gives a
        // pivot of 50.0.
        switch (this.direction) {
            case ScrollAlphaFromLeft:
                this.view.setPivotX(0.0f);
                this.view.setPivotY((float) (this.view.getMeasuredHeight() / 2));
                this.scrollX = this.view.getMeasuredWidth();
                this.scrollY = 0;
                return;
            case ScrollAlphaFromTop:
                this.view.setPivotX((float) (this.view.getMeasuredWidth() / 2));
                this.view.setPivotY(0.0f);
                this.scrollY = this.view.getMeasuredHeight();
                return;
            case ScrollAlphaFromRight:
                this.view.setPivotX((float) this.view.getMeasuredWidth());
                this.view.setPivotY((float) (this.view.getMeasuredHeight() / 2));
                this.scrollX = -this.view.getMeasuredWidth();
                return;
            case ScrollAlphaFromBottom:
                this.view.setPivotX((float) (this.view.getMeasuredWidth() / 2));
                this.view.setPivotY((float) this.view.getMeasuredHeight());
                this.scrollY = -this.view.getMeasuredHeight();
                return;
            case ScrollAlphaFromLeftTop:
                this.view.setPivotX(0.0f);
                this.view.setPivotY(0.0f);
                this.scrollX = this.view.getMeasuredWidth();
                this.scrollY = this.view.getMeasuredHeight();
                return;
            case ScrollAlphaFromRightTop:
                this.view.setPivotX((float) this.view.getMeasuredWidth());
                this.view.setPivotY(0.0f);
                this.scrollX = -this.view.getMeasuredWidth();
                this.scrollY = this.view.getMeasuredHeight();
                return;
            case ScrollAlphaFromRightBottom:
                this.view.setPivotX((float) this.view.getMeasuredWidth());
                this.view.setPivotY((float) this.view.getMeasuredHeight());
                this.scrollX = -this.view.getMeasuredWidth();
                this.scrollY = -this.view.getMeasuredHeight();
                return;
            case ScrollAlphaFromLeftBottom:
                this.view.setPivotX(0.0f);
                this.view.setPivotY((float) this.view.getMeasuredHeight());
                this.scrollX = this.view.getMeasuredWidth();
                this.scrollY = -this.view.getMeasuredHeight();
                return;
            default:
                return;
        }
    }

    @Override
    public void startExitAnimation() {
        // Does nothing while the base class exitRunning flag is set.
        if (!this.exitRunning) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
            registerAnimator(valueAnimator);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animatedFraction = valueAnimator.getAnimatedFraction();
                    ScrollAlphaAnimation.this.view.setAlpha(1.0f - animatedFraction);
                    View view = ScrollAlphaAnimation.this.view;
                    IntEvaluator evaluator = ScrollAlphaAnimation.this.intEvaluator;
                    Integer zero = Integer.valueOf(0);
                    // Scrolls from 0 toward the stored offset; with scrollX 400 and an eased
                    // fraction of 0.25, IntEvaluator gives 0 + 0.25 × 400 = 100, while alpha and
                    // scale become 0.75.
                    view.scrollTo(evaluator.evaluate(animatedFraction, zero, Integer.valueOf(ScrollAlphaAnimation.this.scrollX)), ScrollAlphaAnimation.this.intEvaluator.evaluate(animatedFraction, zero, Integer.valueOf(ScrollAlphaAnimation.this.scrollY)));
                    ScrollAlphaAnimation.this.view.setScaleX(1.0f - animatedFraction);
                    if (!ScrollAlphaAnimation.this.scaleYDisabled) {
                        ScrollAlphaAnimation.this.view.setScaleY(1.0f - animatedFraction);
                    }
                }
            });
            valueAnimator.setDuration(this.duration).setInterpolator(new FastOutSlowInInterpolator());
            valueAnimator.start();
        }
    }

    @Override
    public void startEnterAnimation() {
        // Posted to the same queue as the runnable from prepareView, so when prepareView was
        // called first its offsets are set before this animator starts.
        this.view.post(new Runnable() {
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float animatedFraction = valueAnimator.getAnimatedFraction();
                        ScrollAlphaAnimation.this.view.setAlpha(animatedFraction);
                        View view = ScrollAlphaAnimation.this.view;
                        IntEvaluator evaluator = ScrollAlphaAnimation.this.intEvaluator;
                        Integer startX = Integer.valueOf(ScrollAlphaAnimation.this.scrollX);
                        Integer zero = Integer.valueOf(0);
                        // Mirrors the exit scroll; with scrollX 400 at fraction 0.25 this gives
                        // 400 + 0.25 × (0 − 400) = 300, reaching 0 at the end while alpha and
                        // scale equal the fraction.
                        view.scrollTo(evaluator.evaluate(animatedFraction, startX, zero), ScrollAlphaAnimation.this.intEvaluator.evaluate(animatedFraction, Integer.valueOf(ScrollAlphaAnimation.this.scrollY), zero));
                        ScrollAlphaAnimation.this.view.setScaleX(animatedFraction);
                        if (!ScrollAlphaAnimation.this.scaleYDisabled) {
                            ScrollAlphaAnimation.this.view.setScaleY(animatedFraction);
                        }
                    }
                });
                valueAnimator.setDuration(duration).setInterpolator(new FastOutSlowInInterpolator());
                valueAnimator.start();
            }
        });
    }
}
