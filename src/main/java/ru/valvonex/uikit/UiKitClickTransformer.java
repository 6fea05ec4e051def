package ru.valvonex.uikit;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

/**
 * Transforms card as you click on it
 */
public class UiKitClickTransformer implements View.OnTouchListener {

    public static void normalize(final View v) {
        v.setScaleX(1f);
        v.setScaleY(1f);
        v.setRotationY(0f);
        v.setRotationX(0f);
    }

    public static void normalizeWithAnimation(final View v) {
        v.animate().scaleX(1f).scaleY(1f).rotationY(0f).rotationX(0f).setDuration(120).start();
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // The bounds checks run before the action is read, so leaving the view resets it and is
        // never tilted.
        if (event.getY() < 0 || event.getX() < 0) {
            // The user moved outside the bounds of the view
            // so return to normal and wait touch inside again
            normalizeWithAnimation(v);
            return false;
        }
        if (event.getY() > v.getHeight() || event.getX() > v.getWidth()) {
            // The user moved outside the bounds of the view
            // so return to normal and wait touch inside again
            normalizeWithAnimation(v);
            return false;
        }

        final int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Touch started
            final Resources resources = v.getResources();
            final DisplayMetrics metrics = resources.getDisplayMetrics();
            // Example: a 300px view at density 3 gets a camera distance of 900.
            float cameraDistance = Math.max(v.getWidth(), v.getHeight()) * metrics.density;
            v.setCameraDistance(cameraDistance);
            v.animate()
                    .scaleX(0.975f)
                    .scaleY(0.975f)
                    .rotationX(4f * (((float) v.getHeight() / 2) - event.getY()) / ((float) v.getHeight() / 2))
                    .rotationY(4f * (event.getX() - ((float) v.getWidth() / 2)) / ((float) v.getWidth() / 2))
                    .setDuration(120)
                    .start();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Touch ended
            normalizeWithAnimation(v);
        }
        // Returning false leaves the touch unconsumed, so click handling still receives it.
        return false;
    }
}
