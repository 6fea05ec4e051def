/*
 * Builds an ObjectAnimator, without starting it, that fades a view's alpha from its current value
 * to a target value over the given duration in milliseconds.
 */
package ru.valvonex.uikit.toolbar;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

class UiKitToolbarAnimation {

    public UiKitToolbarAnimation() {
    }

    public static ObjectAnimator alpha(final View view, final float finalAlpha, final long duration) {
        return ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.ALPHA, finalAlpha)
                ).setDuration(duration);
    }
}
