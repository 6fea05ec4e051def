/*
 * Callable that rates a video or compilation through Requester.setRating, passing 0 for the user's
 * age so setRating sends null as the age; any Exception comes back as a ServerAnswerError result.
 */
package ru.valvonex.mapi;

import java.util.concurrent.Callable;

public final class SetRatingCallable implements Callable {
    private final int appVersion;
    private final int contentId;
    private final boolean isVideo;
    private final int rating;

    public SetRatingCallable(int appVersion, int contentId, int rating, boolean isVideo) {
        this.appVersion = appVersion;
        this.contentId = contentId;
        this.rating = rating;
        this.isVideo = isVideo;
    }

    @Override
    public final Object call() {
        return Requester.setRating(this.appVersion, this.contentId, 0, this.rating, this.isVideo);
    }
}
