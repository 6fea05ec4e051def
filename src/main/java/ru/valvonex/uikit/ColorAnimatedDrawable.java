/*
 * A shape drawable with a fill color and rounded corners whose tint can fade from the last target
 * color to a new one. The setters return this for chaining. animateTintIfNeed runs an ARGB color
 * animation and applies each frame as an SRC_ATOP color filter over the paint.
 */
package ru.valvonex.uikit;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;

public final class ColorAnimatedDrawable extends ShapeDrawable {

    /**
     * Target of the last tint fade, 0 until the first fade.
     */
    public int mColor;

    @SuppressWarnings("unused")
    public enum Shape {
        RECTANGLE
    }

    /**
     * Fills the shape with {@code color}; the tint fades start from {@link #mColor} as before.
     */
    public ColorAnimatedDrawable setColor(int color) {
        getPaint().setColor(color);
        return this;
    }

    /**
     * Gives the drawable the {@code shape} (a rectangle) with {@code cornerRadius} px on every corner.
     */
    public ColorAnimatedDrawable setShape(Shape shape, int cornerRadius) {
        // Eight values, an x and a y radius for each of the four corners.
        float[] radii = new float[8];
        Arrays.fill(radii, cornerRadius);
        setShape(new RoundRectShape(radii, null, null));
        return this;
    }

    public final void animateTintIfNeed(int duration, int color) {
        // The same target as last time starts no animation. mColor jumps to the target at once, so
        // a fade started while another runs begins from the earlier target, not from the color
        // currently shown.
        if (mColor != color) {
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), mColor, color);
            animator.setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // SRC_ATOP keeps the shape's alpha and replaces its color with the animated
                    // one.
                    setColorFilter((Integer) animation.getAnimatedValue(), PorterDuff.Mode.SRC_ATOP);
                }
            });
            animator.start();
            mColor = color;
        }
    }
}
