/*
 * Click listener that forwards any click on its view to the presenter's ratings listener as a
 * ratings update.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.view.View;

final class DescriptionRatingsClickListener implements View.OnClickListener {
    private final ContentDescriptionPresenterImpl presenter;

    DescriptionRatingsClickListener(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl) {
        this.presenter = contentDescriptionPresenterImpl;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContentDescriptionPresenterImpl contentDescriptionPresenterImpl = this.presenter;
        // The ratings listener may be unset, and then clicks do nothing. It is read at click time,
        // so a listener set after this object was created still receives the call.
        if (contentDescriptionPresenterImpl.mRatingsListener != null) {
            contentDescriptionPresenterImpl.mRatingsListener.onRatingsUpdated();
        }
    }
}
