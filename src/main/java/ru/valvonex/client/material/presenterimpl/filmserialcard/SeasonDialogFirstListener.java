/*
 * Click listener for the season dialog. It keeps a presenter and a video and, on a click, hands
 * the video to one presenter method.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.DialogInterface;

import ru.valvonex.models.content.Video;

final class SeasonDialogFirstListener implements DialogInterface.OnClickListener {
    private final ContentDescriptionPresenterImpl presenter;
    private final Video video;

    SeasonDialogFirstListener(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, Video video) {
        this.presenter = contentDescriptionPresenterImpl;
        this.video = video;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog and the button index are not consulted, so the captured video is the only
        // input to the call.
        this.presenter._lambda$buyOrDownloadSeason$30$ContentDescriptionPresenterImpl$355d24aa(this.video);
    }
}
