/*
 * Pairs a Video with favourites, notify and upcoming-episode flags. Each constructor writes the
 * given watch position into the passed Video itself, so the caller's object is changed.
 */
package ru.valvonex.client.tv.presentation.model;

import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoWatchtime;

public final class LocalVideoForPlay {
    public final Video mVideo;
    public boolean mIsInFavorites = false;
    public boolean mIsInNotify = false;
    public boolean mHasUpcomingEpisodes = false;

    public LocalVideoForPlay(Video video,
                             int watchTime) {
        mVideo = video;
        if (mVideo != null) {
            mVideo.watch_time = watchTime;
        }
    }

    /**
     * Also copies the finished flag. videoWatchtime is read only when video is non-null, so a null
     * video with a null videoWatchtime does not fail.
     */
    public LocalVideoForPlay(Video video,
                             VideoWatchtime videoWatchtime) {
        mVideo = video;
        if (mVideo != null) {
            mVideo.watch_time = videoWatchtime.watch_time;
            mVideo.finished = videoWatchtime.finished;
        }
    }
}
