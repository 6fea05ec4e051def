/*
 * Click listener for a download dialog. It keeps a presenter and a video, and on a click it hands
 * that video to one of the presenter's methods.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.DialogInterface;

import ru.valvonex.models.content.Video;

final class DownloadDialogFirstListener implements DialogInterface.OnClickListener {
    private final ContentDescriptionPresenterImpl presenter;
    private final Video video;

    DownloadDialogFirstListener(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, Video video) {
        this.presenter = contentDescriptionPresenterImpl;
        this.video = video;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog and the button index are not read, so the same call runs for whichever button
        // this listener is attached to.
        this.presenter._lambda$onDownloadClick$28$ContentDescriptionPresenterImpl$355d24aa(this.video);
    }
}
