/*
 * Starts the session again from the saved stop position with the given media file, URL, source
 * index and subtitles, by calling startInner with true as its first argument. The stopwatch must
 * not be running at that point. mNeedToStartPaused is set only when the session is paused and
 * startPlaying was requested.
 */
package ru.valvonex.player.session;

import ru.valvonex.logging.L;
import ru.valvonex.models.content.Subtitle;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.files.VideoUrl;
import ru.valvonex.utils.Assert;

/**
 * Задача запуска воспроизведения с позиции остановки
 */
public final class PlaybackSessionStartTask implements Runnable {

    private final PlaybackSessionController controller;

    private final boolean startPlaying;
    private final MediaFile mediaFile;
    private final VideoUrl videoUrl;
    private final int sourceIndex;
    private final Subtitle[] subtitles;

    public PlaybackSessionStartTask(PlaybackSessionController controller, boolean startPlaying, MediaFile mediaFile, VideoUrl videoUrl, int sourceIndex, Subtitle[] subtitles) {
        this.controller = controller;
        this.startPlaying = startPlaying;
        this.mediaFile = mediaFile;
        this.videoUrl = videoUrl;
        this.sourceIndex = sourceIndex;
        this.subtitles = subtitles;
    }

    @Override
    public final void run() {
        final PlaybackSessionController controller = this.controller;
        final boolean startPlaying = this.startPlaying;
        final MediaFile mediaFile = this.mediaFile;
        final VideoUrl videoUrl = this.videoUrl;
        final int sourceIndex = this.sourceIndex;
        final Subtitle[] subtitles = this.subtitles;
        Assert.assertFalse(controller.mStopWatch.isRunning());
        // True only when both hold: a paused session with startPlaying false, or an active one,
        // gives false.
        final boolean startPaused = controller.mIsPaused && startPlaying;
        L.l5(startPaused);
        controller.mNeedToStartPaused = startPaused;
        L.l5(controller.mNeedToStartPaused, controller.mIsPaused, startPlaying);
        // The position is passed in whole seconds: 12750 ms gives 12.
        controller.startInner(true, mediaFile, videoUrl, sourceIndex, subtitles, controller.mPositionStoppedMs / 1000);
    }

}
