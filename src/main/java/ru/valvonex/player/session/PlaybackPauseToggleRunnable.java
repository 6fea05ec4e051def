/*
 * Changes the session controller's pause state in two ways. Mode 0 sets suspension to flag,
 * remembering whether playback was already paused so that state can be restored on leaving. Any
 * other mode toggles pause for a user action and records whether the user paused. All changes go
 * through pauseInner and resumeInner.
 */
package ru.valvonex.player.session;

import ru.valvonex.logging.L;

public final class PlaybackPauseToggleRunnable implements Runnable {
    public final int mode;
    public final PlaybackSessionController controller;
    public final boolean flag;

    public PlaybackPauseToggleRunnable(PlaybackSessionController playbackSessionController, boolean flag, int mode) {
        this.mode = mode;
        this.controller = playbackSessionController;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        boolean flag = this.flag;
        PlaybackSessionController playbackSessionController = this.controller;
        switch (mode) {
            case 0:
                L.l2(Boolean.valueOf(playbackSessionController.mIsSuspended), Boolean.valueOf(flag), Boolean.valueOf(playbackSessionController.mWasPausedBeforeSuspend));
                // A call with the current value does nothing. As a result mWasPausedBeforeSuspend
                // is captured only on a real move into suspension and is not overwritten by
                // repeats.
                if (playbackSessionController.mIsSuspended != flag) {
                    playbackSessionController.mIsSuspended = flag;
                    if (flag) {
                        boolean wasPaused = playbackSessionController.mIsPaused;
                        playbackSessionController.mWasPausedBeforeSuspend = wasPaused;
                        L.l2(wasPaused);
                        // If playback was already paused on entering suspension, no extra pause is
                        // issued.
                        if (!playbackSessionController.mWasPausedBeforeSuspend) {
                            playbackSessionController.pauseInner();
                            return;
                        }
                        return;
                    }
                    // On leaving suspension during an ad stage without a user pause, playback
                    // always resumes. Otherwise the pre-suspend state is restored. For example,
                    // content paused before suspension stays paused and gets pauseInner only if it
                    // is now playing, while content that was playing resumes.
                    if (playbackSessionController.mIsUserPaused || !playbackSessionController.mSessionStage.isAdvStage()) {
                        if (playbackSessionController.mWasPausedBeforeSuspend) {
                            if (!playbackSessionController.mIsPaused) {
                                playbackSessionController.pauseInner();
                                return;
                            }
                            return;
                        } else {
                            playbackSessionController.resumeInner();
                            return;
                        }
                    }
                    playbackSessionController.resumeInner();
                    return;
                }
                return;
            default:
                // mIsUserPaused becomes true only when flag is set and playback is currently
                // running, which is when this toggle pauses.
                playbackSessionController.mIsUserPaused = flag && !playbackSessionController.mIsPaused;
                boolean isPaused = playbackSessionController.mIsPaused;
                // The direction depends only on mIsPaused: playing leads to pauseInner and paused
                // leads to resumeInner. flag affects only mIsUserPaused.
                if (!isPaused || (flag && !isPaused)) {
                    playbackSessionController.pauseInner();
                    return;
                } else {
                    playbackSessionController.resumeInner();
                    return;
                }
        }
    }
}
