/*
 * Applies subtitle, credits and seek changes to the session controller, with value read
 * differently by mode. Mode 0 selects a subtitle track, where -1 means reset. Mode 1 stores the
 * credits start time in seconds, mode 2 queues the same value again as mode 3, and any other mode
 * seeks to value seconds and ends a marathon transition.
 */
package ru.valvonex.player.session;

import ru.valvonex.logging.L;
import ru.valvonex.models.content.Subtitle;
import ru.valvonex.player.adapter.MediaAdapter;
import ru.valvonex.player.adapter.MediaAdapterController;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class PlaybackSubtitlesRunnable implements Runnable {
    public final int mode;
    public final PlaybackSessionController controller;
    public final int value;

    public PlaybackSubtitlesRunnable(PlaybackSessionController playbackSessionController, int value, int mode) {
        this.mode = mode;
        this.controller = playbackSessionController;
        this.value = value;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        PlaybackSessionController playbackSessionController = this.controller;
        int value = this.value;
        switch (mode) {
            case 0:
                // The log reads "Reset subtitles" when value is -1 and "Set subtitles" otherwise,
                // with "(null)" when there is no video URL.
                L.d((value == -1 ? "Reset subtitles " : "Set subtitles: \"" + value + "\" ") + " for film url: ", playbackSessionController.mVideoUrl != null ? "\"" + playbackSessionController.mVideoUrl.url + "\"" : "(null)");
                playbackSessionController.mSelectedSubtitlesPos = value;
                Subtitle[] subtitles = playbackSessionController.mSubtitles;
                String message = value + " size=" + (subtitles == null ? 0 : subtitles.length);
                // A negative position always passes. A non-negative one must resolve to a subtitle
                // through ArrayUtils.get; for value 2 with three subtitles, the message would read
                // "2 size=3".
                boolean valid = value < 0 || ArrayUtils.get(playbackSessionController.mSelectedSubtitlesPos, playbackSessionController.mSubtitles) != null;
                Assert.assertTrue(message, valid);
                MediaAdapterController mediaAdapterController = playbackSessionController.mMediaPlayer;
                // The position is kept on the adapter controller even when no adapter exists, and
                // it is applied to the adapter at once when one is present.
                mediaAdapterController.mSelectedSubtitlesPos = value;
                MediaAdapter mediaAdapter = mediaAdapterController.mMediaAdapter;
                if (mediaAdapter != null) {
                    mediaAdapter.selectSubtitlesPos(value);
                    return;
                }
                return;
            case 1:
                L.d("Set credits start time: \"" + value);
                playbackSessionController.mCreditsBeginTimeSec = value;
                return;
            case 2:
                // Mode 2 does no seek itself. It puts the same value back through the controller's
                // queue as mode 3, so the seek runs on a later pass.
                playbackSessionController.enque(new PlaybackSubtitlesRunnable(playbackSessionController, value, 3));
                return;
            default:
                // value is in seconds and is multiplied to milliseconds, so 90 becomes 90000. The
                // marathon transition flag is cleared only after the seek call returns.
                playbackSessionController.mMediaPlayer.seekToMsec(value * 1000, false, false, false, true, false);
                playbackSessionController.mIsMarathonTransitionInProgress = false;
                return;
        }
    }
}
