package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.view.View;

/**
 * Click handler that forwards to the ratings listener.
 */
final class ContentDescriptionPresenterImpl$$Lambda$13 implements View.OnClickListener {
    private final ContentDescriptionPresenterImpl arg$1;

    ContentDescriptionPresenterImpl$$Lambda$13(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl) {
        this.arg$1 = contentDescriptionPresenterImpl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContentDescriptionPresenterImpl contentDescriptionPresenterImpl = this.arg$1;
        // The ratings listener is optional; with none set, a click does nothing instead of
        // throwing.
        if (contentDescriptionPresenterImpl.mRatingsListener != null) {
            contentDescriptionPresenterImpl.mRatingsListener.onRatingsUpdated();
        }
    }
}
