/*
 * One Runnable type carries three deferred session actions, chosen by classId, each with two
 * object arguments and an int position. Case 0 applies a seek to a PlaybackWatcher, case 1 pauses
 * a session, and any other id resumes it. Each case first checks that the controller or listener
 * it was queued for is still current. If not, it does nothing, so an action queued before a swap
 * is dropped.
 */
package ru.valvonex.player.session;

import ru.valvonex.player.adapter.PlaybackListener;
import ru.valvonex.player.model.PlaybackEvent;

/**
 * Runnable posted to the session controller; classId selects the action to run.
 */
public final class PlaybackWatcherAction implements Runnable {
    public final int classId;
    public final Object first;
    public final Object second;
    public final int value;

    public PlaybackWatcherAction(Object first, Object second, int value, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                PlaybackWatcher watcher = (PlaybackWatcher) this.first;
                PlaybackSessionController sessionController = (PlaybackSessionController) this.second;
                int positionMs = this.value;
                // Queued by handleSeek; skipped if another controller was set in the meantime.
                if (sessionController == watcher.mSessionController) {
                    synchronized (watcher.mPositionsLock) {
                        // All three slots get the seek target so the next change is measured from
                        // it, two ticks are absorbed, and the seek stays pending until handleTick
                        // sees the position move.
                        watcher.mPositionOnTick0Ms = positionMs;
                        watcher.mPositionOnTick1Ms = positionMs;
                        watcher.mPositionOnTick2Ms = positionMs;
                        watcher.mCountSkipTick = 2;
                        watcher.mSeekToPositionMs = positionMs;
                    }
                    return;
                }
                return;
            case 1:
                PlaybackSessionController$11 controller = (PlaybackSessionController$11) this.first;
                PlaybackListener listener = (PlaybackListener) this.second;
                int positionMs2 = this.value;
                // Pause: the buffering wait is reset, and the player is paused only if content is
                // playing; onPause is sent with the position either way.
                if (listener == controller.sessionController.mProxyPlaybackListener) {
                    controller.sessionController.resetBufferingAwaitTime();
                    if (controller.sessionController.isPlayingContent()) {
                        controller.sessionController.pauseInner();
                    }
                    PlaybackListener playbackListener = controller.sessionController.mPlaybackListener;
                    if (playbackListener != null) {
                        playbackListener.onPause(positionMs2);
                        return;
                    }
                    return;
                }
                return;
            // Any classId other than 0 or 1 lands here and acts as resume.
            default:
                PlaybackSessionController$11 controller2 = (PlaybackSessionController$11) this.first;
                PlaybackListener listener2 = (PlaybackListener) this.second;
                int positionMs3 = this.value;
                if (listener2 == controller2.sessionController.mProxyPlaybackListener) {
                    // A waiting-started and waiting-ended pair with zero duration is sent back to
                    // back, both tagged as pause context measured by polling, before the player
                    // resumes.
                    PlaybackEvent.PlaybackContext playbackContext = PlaybackEvent.PlaybackContext.PAUSE;
                    PlaybackEvent.MeasuringMethod measuringMethod = PlaybackEvent.MeasuringMethod.POLLING;
                    PlaybackEvent playbackEvent = new PlaybackEvent();
                    playbackEvent.mName = PlaybackEvent.Name.PLAYBACK_WAITING_STARTED;
                    playbackEvent.mPlaybackContext = playbackContext;
                    playbackEvent.mMeasuringMethod = measuringMethod;
                    PlaybackSessionController playbackSessionController = controller2.sessionController;
                    playbackSessionController.onPlaybackEvent(playbackEvent);
                    PlaybackEvent playbackEvent2 = new PlaybackEvent();
                    playbackEvent2.mName = PlaybackEvent.Name.PLAYBACK_WAITING_ENDED;
                    playbackEvent2.mWaitingDurationMsec = 0;
                    playbackEvent2.mPlaybackContext = playbackContext;
                    playbackEvent2.mMeasuringMethod = measuringMethod;
                    PlaybackSessionController playbackSessionController2 = controller2.sessionController;
                    playbackSessionController2.onPlaybackEvent(playbackEvent2);
                    // resumeInner runs only if the session is paused; onResume is sent either way.
                    if (controller2.sessionController.mIsPaused) {
                        controller2.sessionController.resumeInner();
                    }
                    PlaybackListener playbackListener2 = controller2.sessionController.mPlaybackListener;
                    if (playbackListener2 != null) {
                        playbackListener2.onResume(positionMs3);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
