/*
 * Holds one bitmap set through putResult until removeResult hands it out and clears it; the
 * completion hook stores nothing.
 */
package ru.valvonex.framework.image.callbacks;

import android.graphics.Bitmap;

public class SyncCallback extends BaseCallback {
    private Bitmap mResult;

    @Override
    protected void onTaskEnded(Bitmap bitmap, String url) {}

    public Bitmap removeResult() {
        Bitmap result = mResult;
        mResult = null;
        return result;
    }

    public void putResult(Bitmap mResult) {
        this.mResult = mResult;
    }
}
