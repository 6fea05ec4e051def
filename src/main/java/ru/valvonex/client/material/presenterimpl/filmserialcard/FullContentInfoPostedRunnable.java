/*
 * Runnable that stores a flag, a context and an int along with the presenter. When run, it calls
 * one presenter method with the flag and the int.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.Context;

final class FullContentInfoPostedRunnable implements Runnable {
    private final ContentDescriptionPresenterImpl presenter;
    private final boolean flag;
    private final Context context;
    private final int value;

    FullContentInfoPostedRunnable(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, boolean flag, Context context, int value) {
        this.presenter = contentDescriptionPresenterImpl;
        this.flag = flag;
        this.context = context;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The values are the ones given at construction, so a posted run sees them as they were
        // when it was queued, not as they are when it runs.
        this.presenter._lambda$null$12$ContentDescriptionPresenterImpl$46ea557a(this.flag, this.value);
    }
}
