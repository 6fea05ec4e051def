/*
 * Passes a click to onSingleClick only if more than 600 ms have passed since the previous click.
 */
package ru.valvonex.tools.view;

import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long SINGLE_CLICK_INTERVAL = 600;

    private long mLastClickTime;

    @Override
    public final void onClick(View view) {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        // The time is recorded even for a dropped click, so clicks kept 500 ms apart are all
        // dropped after the first one.
        mLastClickTime = currentClickTime;
        if (elapsedTime > SINGLE_CLICK_INTERVAL) {
            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View view);

}
