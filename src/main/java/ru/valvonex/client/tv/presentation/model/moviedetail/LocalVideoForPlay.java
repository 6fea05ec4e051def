/*
 * Wraps the video chosen for playback together with informer, favourites, notification and
 * upcoming-episode state, which callers set after construction.
 */
package ru.valvonex.client.tv.presentation.model.moviedetail;

import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoWatchtime;

public class LocalVideoForPlay {
    public final Video mVideo;
    public String mInformerText;
    public int mInformerColor;
    public boolean mIsInFavorites;
    public boolean mIsInNotify;
    public boolean mHasUpcomingEpisodes;

    public LocalVideoForPlay(final Video video) {
        mVideo = video;
    }

    public LocalVideoForPlay(final Video video, int watchTime) {
        mVideo = video;
        // Writes the watch time into the passed Video itself, so every holder of that object sees
        // it. A null video is skipped.
        if (video != null) {
            video.watch_time = watchTime;
        }
    }

    public LocalVideoForPlay(final Video video, VideoWatchtime watchtime) {
        mVideo = video;
        if (video != null) {
            // When the video is non-null, watchtime is dereferenced here, so it must be non-null
            // as well.
            video.watch_time = watchtime.watch_time;
            video.finished = watchtime.finished;
        }
    }
}
