package ru.valvonex.models.adv;

import android.graphics.Bitmap;

public final class AdvBanner {
    /**
     * volatile, so a bitmap assigned on one thread is seen by readers on other threads.
     */
    public volatile Bitmap mBanner = null;

    public Bitmap getBanner() {
        return mBanner;
    }

    /** A bitmap is loaded, not recycled and of positive size, as the landings that show it assert. */
    public boolean hasValidBanner() {
        final Bitmap banner = mBanner;
        return banner != null && !banner.isRecycled() && banner.getWidth() > 0 && banner.getHeight() > 0;
    }
}
