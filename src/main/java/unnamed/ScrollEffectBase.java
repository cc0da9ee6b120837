package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Base of a popup's enter and exit animators: the view it moves, the side it comes from and how
 * long it runs.
 */
public abstract class ScrollEffectBase {

    public static final int ScrollAlphaFromLeft = 0;
    public static final int ScrollAlphaFromTop = 1;
    public static final int ScrollAlphaFromRight = 2;
    public static final int ScrollAlphaFromBottom = 3;
    public static final int ScrollAlphaFromLeftTop = 4;
    public static final int ScrollAlphaFromRightTop = 5;
    public static final int ScrollAlphaFromRightBottom = 6;
    public static final int ScrollAlphaFromLeftBottom = 7;

    public final View view;

    public final int direction;

    public final long duration;

    /** True while a registered (exit) animator runs. */
    public boolean exitRunning;

    public ScrollEffectBase(View view, int direction, EffectConfig config) {
        this.view = view;
        this.direction = direction;
        this.duration = config.duration;
    }

    /** Puts the view in its state before the enter animation. */
    public abstract void prepareView();

    public abstract void startEnterAnimation();

    public abstract void startExitAnimation();

    /** Keeps {@link #exitRunning} set while the animator runs. */
    public void registerAnimator(ValueAnimator animator) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                exitRunning = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                exitRunning = false;
            }
        });
    }
}
