/*
 * Listens to every draw pass of a view tree and asks the Blurer to redraw its blurred background,
 * sharing that Blurer's timestamp and skip counter.
 */
package ru.valvonex.tools;

import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicInteger;

public final class BlurOnDrawListener implements ViewTreeObserver.OnDrawListener {
    public final Blurer mBlurer;

    public BlurOnDrawListener(Blurer blurer) {
        this.mBlurer = blurer;
    }

    // Blurs at most once per 15 ms and skips the draw passes caused by setting the blurred background
    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        Blurer blurer = this.mBlurer;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - blurer.mLastBlurMillis >= 15) {
            blurer.mLastBlurMillis = currentTimeMillis;
            AtomicInteger atomicInteger = blurer.mFramesToSkip;
            if (atomicInteger.get() <= 0) {
                blurer.doBlur();
                return;
            }
            // For example, after a background is set the counter is 1: the next draw at least 15
            // ms later decrements it to 0 and is skipped, and the one after that blurs. The clamp
            // keeps the counter from going negative.
            if (atomicInteger.decrementAndGet() < 0) {
                atomicInteger.set(0);
            }
        }
    }
}
