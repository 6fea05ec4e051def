/*
 * Click listener that keeps a presenter and a video. On any click it passes the video to a
 * presenter method, a different one from DownloadDialogFirstListener's.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.DialogInterface;

import ru.valvonex.models.content.Video;

final class DownloadDialogSecondListener implements DialogInterface.OnClickListener {
    private final ContentDescriptionPresenterImpl presenter;
    private final Video video;

    DownloadDialogSecondListener(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, Video video) {
        this.presenter = contentDescriptionPresenterImpl;
        this.video = video;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The video is the one captured in the constructor, not one read from the dialog, so it
        // cannot change between showing the dialog and the click.
        this.presenter._lambda$onDownloadClick$29$ContentDescriptionPresenterImpl$355d24aa(this.video);
    }
}
