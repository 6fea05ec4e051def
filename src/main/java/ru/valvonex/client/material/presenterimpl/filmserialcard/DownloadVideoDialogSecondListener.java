/*
 * Click listener for the download-video dialog that keeps a presenter and a video. On a click it
 * passes the video to a presenter method other than DownloadVideoDialogFirstListener's.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.DialogInterface;

import ru.valvonex.models.content.Video;

final class DownloadVideoDialogSecondListener implements DialogInterface.OnClickListener {
    private final ContentDescriptionPresenterImpl presenter;
    private final Video video;

    DownloadVideoDialogSecondListener(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, Video video) {
        this.presenter = contentDescriptionPresenterImpl;
        this.video = video;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only the captured video reaches the presenter; the dialog and the index of the clicked
        // button are dropped.
        this.presenter._lambda$onDownloadVideoClick$23$ContentDescriptionPresenterImpl$355d24aa(this.video);
    }
}
