/*
 * Click listener that keeps a presenter and a video. When clicked, it hands the video to a
 * presenter method and ignores the dialog and the button that fired.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.DialogInterface;

import ru.valvonex.models.content.Video;

final class DownloadErrorInnerFirstListener implements DialogInterface.OnClickListener {
    private final ContentDescriptionPresenterImpl presenter;
    private final Video video;

    DownloadErrorInnerFirstListener(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, Video video) {
        this.presenter = contentDescriptionPresenterImpl;
        this.video = video;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The video is fixed when the listener is built, so a click always acts on the video the
        // dialog was opened for.
        this.presenter._lambda$null$25$ContentDescriptionPresenterImpl$355d24aa(this.video);
    }
}
