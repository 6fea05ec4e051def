/*
 * Declares an asynchronous lookup of the video that follows a given one, delivered through a
 * callback listener.
 */
package ru.valvonex.player.model;

import ru.valvonex.models.content.NextVideo;
import ru.valvonex.models.content.Video;

public interface NextVideoRepsitory {
    void loadNextVideo(Video currentVideo, OnNextVideoLoadedListener onNextVideoLoadedListener);

    interface OnNextVideoLoadedListener {
        void onNextVideoLoaded(NextVideo nextVideo);
    }
}
