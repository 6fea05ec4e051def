package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.DialogInterface;

import ru.valvonex.models.content.Video;

/**
 * Download dialog handler; the video given at construction is passed to the callback, whatever
 * button index arrives.
 */
final class ContentDescriptionPresenterImpl$$Lambda$19 implements DialogInterface.OnClickListener {
    private final ContentDescriptionPresenterImpl arg$1;
    private final Video arg$2;

    ContentDescriptionPresenterImpl$$Lambda$19(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, Video video) {
        this.arg$1 = contentDescriptionPresenterImpl;
        this.arg$2 = video;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.arg$1._lambda$onDownloadClick$28$ContentDescriptionPresenterImpl$355d24aa(this.arg$2);
    }
}
