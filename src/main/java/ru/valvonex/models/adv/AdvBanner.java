package ru.valvonex.models.adv;

import android.graphics.Bitmap;

public final class AdvBanner {
    /**
     * volatile, so a bitmap assigned on one thread is seen by readers on other threads.
     */
    public volatile Bitmap mBanner = null;
}
