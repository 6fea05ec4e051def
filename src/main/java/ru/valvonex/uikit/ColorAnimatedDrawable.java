package ru.valvonex.uikit;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.ShapeDrawable;

/**
 * Shape drawable whose colour filter can fade between tint colours.
 */
public final class ColorAnimatedDrawable extends ShapeDrawable {

    /**
     * Starts at 0, so the first fade starts from transparent black.
     */
    public int mColor;

    @SuppressWarnings("unused")
    public enum Shape {
        RECTANGLE
    }

    public final void animateTintIfNeed(int duration, int color) {
        if (mColor != color) {
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), mColor, color);
            animator.setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setColorFilter((Integer) animation.getAnimatedValue(), PorterDuff.Mode.SRC_ATOP);
                }
            });
            animator.start();
            // Set when the fade starts, not when it ends. A call mid-fade starts from this target,
            // not from the colour on screen.
            mColor = color;
        }
    }
}
