/*
 * Click listener for the download-video dialog. It keeps the presenter and a video and, on a
 * click, passes the video to one presenter method.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.DialogInterface;

import ru.valvonex.models.content.Video;

final class DownloadVideoDialogFirstListener implements DialogInterface.OnClickListener {
    private final ContentDescriptionPresenterImpl presenter;
    private final Video video;

    DownloadVideoDialogFirstListener(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, Video video) {
        this.presenter = contentDescriptionPresenterImpl;
        this.video = video;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The button index is not checked; a dialog whose buttons need different actions gets a
        // different listener for each, such as DownloadVideoDialogSecondListener.
        this.presenter._lambda$onDownloadVideoClick$22$ContentDescriptionPresenterImpl$355d24aa(this.video);
    }
}
