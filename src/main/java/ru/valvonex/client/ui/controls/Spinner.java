/*
 * Shows an animated image that posts work to its own message queue on show and hide. Starter shows
 * the view, loads the animation drawable and starts it. Stopper only sets the view to GONE.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.R;

public class Spinner extends ImageView {
    private AnimationDrawable bufferingAnimation = null;

    public Spinner(Context context) {
        this(context, null);
    }

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        post(new Starter());
    }

    public void hide() {
        post(new Stopper());
    }

    class Starter implements Runnable {
        public void run() {
            Spinner.this.setVisibility(View.VISIBLE);
            // The drawable resource is set again on every show, and the animation taken from it is
            // started.
            Spinner.this.setImageResource(R.drawable.time_spinner);
            bufferingAnimation = (AnimationDrawable) Spinner.this.getDrawable();
            bufferingAnimation.start();
        }
    }

    class Stopper implements Runnable {
        public void run() {
            // Only the visibility changes. The animation kept in bufferingAnimation is not
            // stopped.
            Spinner.this.setVisibility(View.GONE);
        }
    }
}
