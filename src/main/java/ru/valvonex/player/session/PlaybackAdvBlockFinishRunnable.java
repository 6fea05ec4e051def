/*
 * Closes an ad block on the session controller and chooses what plays next. It first sends
 * ADS_ENDED if an actual ad had started. The rest runs only when the finished block is still the
 * controller's current block and the session is not in a content stage. Pauseroll, midroll and
 * pause-postroll blocks return to the content stage and resume. A postroll either hands over to
 * the next content, shows the end screen or resumes content, and a preroll starts the content. The
 * block and type are captured at construction, so the decision uses the values from when the
 * runnable was created.
 */
package ru.valvonex.player.session;

import ru.valvonex.logging.L;
import ru.valvonex.models.adv.AdvBlockType;
import ru.valvonex.player.adv.AdvBlock;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.model.PlaybackEvent;
import ru.valvonex.utils.Assert;

public final class PlaybackAdvBlockFinishRunnable implements Runnable {
    public final PlaybackSessionController controller;
    public final AdvBlock block;
    public final AdvBlockType type;

    public PlaybackAdvBlockFinishRunnable(PlaybackSessionController playbackSessionController, AdvBlock advBlock, AdvBlockType advBlockType) {
        this.controller = playbackSessionController;
        this.block = advBlock;
        this.type = advBlockType;
    }

    @Override
    public final void run() {
        PlaybackEvent playbackEvent;
        boolean showEndScreen;
        boolean watchEnded;
        PlaybackSessionController playbackSessionController = this.controller;
        AdvBlock advBlock = this.block;
        AdvBlockType advBlockType = this.type;
        // mActualAdvStarted is cleared right after the event, so a second finish runnable for the
        // same ad does not send ADS_ENDED again.
        if (playbackSessionController.mActualAdvStarted) {
            playbackEvent = new PlaybackEvent();
            playbackEvent.mName = PlaybackEvent.Name.ADS_ENDED;
            playbackSessionController.onPlaybackEvent(playbackEvent);
            playbackSessionController.mActualAdvStarted = false;
        }
        // The identity check drops a finish for a block that is no longer current. That runnable
        // still sends the ADS_ENDED report above but changes nothing else.
        if (advBlock == playbackSessionController.mCurrentAdvBlock) {
            L.l2(playbackSessionController.mSessionStage);
            playbackSessionController.mStopWatch.toString();
            Assert.assertFalse("", playbackSessionController.mStopWatch.isRunning());
            if (!playbackSessionController.mSessionStage.isContentStage()) {
                // The current block type is cleared before the switch, which reads the captured
                // advBlockType and so is not affected.
                playbackSessionController.mCurrentAdvBlockType = null;
                switch (advBlockType) {
                    case PAUSEROLL:
                    case MIDROLL:
                    case POSTROLL_PAUSE:
                        playbackSessionController.setStage(SessionStage.CONTENT, null, false);
                        playbackSessionController.performInnerResume(false, false);
                        return;
                    case POSTROLL:
                        SessionStage sessionStage = SessionStage.CONTENT;
                        // The controller gets the position in milliseconds, for example 600 s
                        // becomes 600000. The hand-over to the next content happens only when the
                        // end screen would be skipped by marathon and no skip is already queued.
                        // Setting mIsEnqueuedSkipByMarathon first keeps a later postroll finish
                        // from calling playNextContent again.
                        if (playbackSessionController.needShowEndScreenOrSkipByMarathon(playbackSessionController.mCurrentPlayingSec * 1000, sessionStage, true) && playbackSessionController.isNeedSkipEndScreenByMarathon() && !playbackSessionController.mIsEnqueuedSkipByMarathon) {
                            playbackSessionController.mIsEnqueuedSkipByMarathon = true;
                            BasePlaybackFlowController basePlaybackFlowController = playbackSessionController.mControllerListener;
                            if (basePlaybackFlowController != null) {
                                basePlaybackFlowController.playNextContent();
                            }
                            return;
                        }
                        // The end screen is chosen when at most five seconds of content remain.
                        // With 3600 s total at 3597 s, the remainder is 3 and onWatchEnd(true)
                        // follows. At 3500 s the remainder is 100, so content resumes and
                        // onWatchEnd(false) is sent.
                        if (playbackSessionController.getContentDurationInSec() - playbackSessionController.mCurrentPlayingSec <= 5) {
                            watchEnded = true;
                            showEndScreen = true;
                        } else {
                            showEndScreen = false;
                            watchEnded = true;
                        }
                        if (!showEndScreen) {
                            playbackSessionController.setStage(sessionStage, null, false);
                            playbackSessionController.performInnerResume(false, false);
                            watchEnded = false;
                        }
                        playbackSessionController.onWatchEnd(watchEnded);
                        return;
                    case PREROLL:
                        // After a preroll the content starts from the stored media file, URL and
                        // playing position, with mToken incremented before the start.
                        playbackSessionController.mToken++;
                        playbackSessionController.playContentInner(playbackSessionController.mMediaFile, playbackSessionController.mVideoUrl, playbackSessionController.mCurrentPlayingSec);
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
