/*
 * Resizes a watermark view to a square of the given pixel size, then starts loading its image so
 * the bitmap arrives after the new size is set.
 */
package ru.valvonex.client.view.widget;

import android.view.ViewGroup;

public final class WatermarkSizeRunnable implements Runnable {
    private final WatermarkImageView mView;
    private final int mSize;

    public WatermarkSizeRunnable(WatermarkImageView view, int size) {
        mView = view;
        mSize = size;
    }

    @Override
    public final void run() {
        WatermarkImageView view = mView;
        int size = mSize;
        // The view must already have layout params, because they are changed in place and then
        // reapplied.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        view.setLayoutParams(layoutParams);
        view.show();
    }
}
