/*
 * One runnable type carries three controller commands, chosen by mode, and owner and argument are
 * cast differently for each. Mode 0 reacts to a playback state, mode 1 runs a pause command and
 * any other mode runs a resume command. Modes 1 and others compare the captured listener with the
 * controller's current pause or resume listener and do nothing if it was replaced. The objects
 * passed must match the mode, or the casts throw ClassCastException.
 */
package ru.valvonex.player.session;

import ru.valvonex.logging.L;
import ru.valvonex.player.adapter.MediaAdapterController;
import ru.valvonex.player.adv.AdvWrapper;
import ru.valvonex.utils.Assert;

public final class PlaybackCommandRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object argument;
    public final boolean flag;

    /**
     * owner and argument are untyped. Their real types are fixed by mode: controller and state for
     * 0, pause listener pair for 1, resume listener pair otherwise.
     */
    public PlaybackCommandRunnable(Object owner, Object argument, boolean flag, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object argument = this.argument;
        Object owner = this.owner;
        boolean flag = this.flag;
        switch (mode) {
            case 0:
                PlaybackSessionController playbackSessionController = (PlaybackSessionController) owner;
                PlaybackInfoProvider.PlaybackState playbackState = (PlaybackInfoProvider.PlaybackState) argument;
                L.l2(playbackState, Boolean.valueOf(flag), Boolean.valueOf(playbackSessionController.mWaitingForStart), playbackSessionController.mSessionStage);
                // Only PREPARED_AND_WAIT_FOR_SPLASH_HIDE leads to action here, and only in an ad
                // stage, where the player plays after preparing. Outside an ad stage it logs "not
                // start yet". Every other state is only logged, and flag is not used beyond the
                // log.
                if (playbackState == PlaybackInfoProvider.PlaybackState.PREPARED_AND_WAIT_FOR_SPLASH_HIDE) {
                    if (!playbackSessionController.mSessionStage.isAdvStage()) {
                        L.l4("not start yet");
                        return;
                    }
                    playbackSessionController.mMediaPlayer.playAfterPrepared();
                }
                return;
            case 1:
                PlaybackSessionController.PauseCommandListener pauseCommandListener = (PlaybackSessionController.PauseCommandListener) owner;
                MediaAdapterController.OnPauseCommandListener onPauseCommandListener = (MediaAdapterController.OnPauseCommandListener) argument;
                if (onPauseCommandListener == pauseCommandListener.controller.mOnPauseCommandListener) {
                    L.l2(flag);
                    PlaybackSessionController playbackSessionController2 = pauseCommandListener.controller;
                    // The pause command's flag is passed unchanged to onPause.
                    playbackSessionController2.onPause(flag);
                    AdvWrapper advWrapper = playbackSessionController2.mAdvWrapper;
                }
                return;
            default:
                PlaybackSessionController.ResumeCommandListener resumeCommandListener = (PlaybackSessionController.ResumeCommandListener) owner;
                MediaAdapterController.OnResumeCommandListener onResumeCommandListener = (MediaAdapterController.OnResumeCommandListener) argument;
                if (onResumeCommandListener == resumeCommandListener.controller.mOnResumeCommandListener) {
                    PlaybackSessionController playbackSessionController3 = resumeCommandListener.controller;
                    if (!playbackSessionController3.mSessionStage.isAdvStage() && !flag) {
                        AdvWrapper advWrapper2 = playbackSessionController3.mAdvWrapper;
                    }
                    playbackSessionController3.mStopWatch.toString();
                    // A running stopwatch is accepted here only when flag is true.
                    Assert.assertFalse("", playbackSessionController3.mStopWatch.isRunning() && !flag);
                    PlaybackWatcher playbackWatcher = playbackSessionController3.mPlaybackWatcher;
                    // Without a watcher the whole resume is skipped, including the reset of
                    // mIsSuspended.
                    if (playbackWatcher != null) {
                        // A true flag skips watcher.resume but still runs the inner resume, with
                        // the flag as its second argument.
                        if (!flag) {
                            playbackWatcher.resume();
                        }
                        playbackSessionController3.performInnerResume(true, flag);
                        // mIsSuspended is cleared after the resume. PlaybackPauseToggleRunnable
                        // mode 0 compares against this value to detect real transitions.
                        playbackSessionController3.mIsSuspended = false;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
