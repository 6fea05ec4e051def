/*
 * Ties one Video to one presenter callback so a season dialog can run it later on a click;
 * presenter and video stay referenced while the dialog keeps this listener.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.DialogInterface;

import ru.valvonex.models.content.Video;

/**
 * Second season dialog handler; it forwards the captured video and ignores which button was
 * pressed.
 */
final class SeasonDialogSecondListener implements DialogInterface.OnClickListener {
    /**
     * Presenter whose _lambda$buyOrDownloadSeason$31$ContentDescriptionPresenterImpl$355d24aa
     * method receives the video.
     */
    private final ContentDescriptionPresenterImpl presenter;
    private final Video video;

    /**
     * References are stored as given, with no null check.
     */
    SeasonDialogSecondListener(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, Video video) {
        this.presenter = contentDescriptionPresenterImpl;
        this.video = video;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Each click repeats the same call with the same video.
        this.presenter._lambda$buyOrDownloadSeason$31$ContentDescriptionPresenterImpl$355d24aa(this.video);
    }
}
