/*
 * Holds start arguments captured at creation. When run, it sets the controller's start-paused flag
 * and then starts playback through startInner with the stored file, URL, position and subtitles.
 * mNeedToStartPaused is written before startInner is called, and the stopwatch is asserted not
 * running at that point.
 */
package ru.valvonex.player.session;

import ru.valvonex.logging.L;
import ru.valvonex.models.content.Subtitle;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.files.VideoUrl;
import ru.valvonex.utils.Assert;

public final class PlaybackStartRunnable implements Runnable {
    public final PlaybackSessionController controller;
    public final MediaFile file;
    public final int position;
    public final boolean startPaused;
    public final int subtitlePos;
    public final Subtitle[] subtitles;
    public final VideoUrl url;

    public PlaybackStartRunnable(PlaybackSessionController playbackSessionController, boolean startPaused, MediaFile mediaFile, VideoUrl videoUrl, int position, Subtitle[] subtitleArr, int subtitlePos) {
        this.controller = playbackSessionController;
        this.startPaused = startPaused;
        this.file = mediaFile;
        this.url = videoUrl;
        this.position = position;
        this.subtitles = subtitleArr;
        this.subtitlePos = subtitlePos;
    }

    @Override
    public final void run() {
        PlaybackSessionController playbackSessionController = this.controller;
        boolean startPaused = this.startPaused;
        MediaFile mediaFile = this.file;
        VideoUrl videoUrl = this.url;
        int position = this.position;
        Subtitle[] subtitleArr = this.subtitles;
        int subtitlePos = this.subtitlePos;
        Assert.assertFalse(playbackSessionController.mStopWatch.isRunning());
        L.l5(Boolean.valueOf(startPaused));
        playbackSessionController.mNeedToStartPaused = startPaused;
        // The first startInner argument is always true from this runnable. The remaining arguments
        // are passed exactly as captured.
        playbackSessionController.startInner(true, mediaFile, videoUrl, position, subtitleArr, subtitlePos);
    }
}
