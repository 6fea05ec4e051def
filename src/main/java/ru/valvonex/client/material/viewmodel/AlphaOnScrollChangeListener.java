/*
 * Fades a view as a NestedScrollView scrolls vertically: fully opaque up to fadeStart, falling
 * linearly to transparent at fadeEnd, and transparent beyond it.
 */
package ru.valvonex.client.material.viewmodel;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

public final class AlphaOnScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

    private final float mFadeStart;
    private final float mFadeEnd;
    private final View mView;

    public AlphaOnScrollChangeListener(View view, float fadeStart, float fadeEnd) {
        mView = view;
        mFadeStart = fadeStart;
        mFadeEnd = fadeEnd;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float alpha;
        if (scrollY > mFadeEnd) {
            alpha = 0.f;
        } else if (scrollY > mFadeStart) {
            // Reached only when fadeStart < scrollY <= fadeEnd, so the divisor is positive here;
            // e.g. fadeStart 100, fadeEnd 300, scrollY 150 gives 1 - 50/200 = 0.75.
            alpha = Math.max(0, 1 - (scrollY - mFadeStart)/(mFadeEnd - mFadeStart));
        } else {
            alpha = 1.f;
        }
        mView.setAlpha(alpha);
    }
}
