/*
 * Defers one playback transition of a RealVigoPlaybackSession as a Runnable, so it runs on the
 * session's command executor in order with the other commands. run dispatches on kind to play,
 * pause, seek or stop. Each path takes the session's mLock, checks and updates the session's state
 * fields and reports an event at the stored position. Paths that change the playback state also
 * wake the heartbeat thread through mHeartbeatEvent.
 */
package ru.valvonex.player.vigo;

import android.util.Log;

import ru.valvonex.models.vigo.VigoEventType;

final class RealVigoPlaybackCommand implements Runnable {
    final RealVigoPlaybackSession session;
    // 0 - play, 1 - pause, 2 - seek, 3 - stop
    final int kind;
    final int positionMs;

    RealVigoPlaybackCommand(final RealVigoPlaybackSession realVigoPlaybackSession, final int videoPositionMs, final int kind) {
        this.kind = kind;
        this.session = realVigoPlaybackSession;
        this.positionMs = videoPositionMs;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runPlay();
                return;
            case 1:
                runPause();
                return;
            case 2:
                runSeekTo();
                return;
            // Any kind other than 0, 1 or 2 is handled as stop.
            default:
                runStop();
                return;
        }
    }

    private void runPlay() {
        this.session.playInner(this.positionMs);
    }

    private void runPause() {
        RealVigoPlaybackSession session = this.session;
        final int ms = this.positionMs;
        synchronized (session.mLock) {
            if (session.mState == 3) {
                Log.w("VIGO", "Session is already stopped!");
                return;
            }
            // start() opens a session that was never started, so a pause that arrives before any
            // play still opens it. A session that is already paused returns without sending a
            // second PAUSE.
            session.start();
            if (session.mPlaybackState == 3) {
                return;
            }
            session.mPlaybackState = 3;
            // notifyAll under mHeartbeatEvent wakes a heartbeat thread waiting on it, so it
            // re-reads mPlaybackState.
            synchronized (session.mHeartbeatEvent) {
                session.mHeartbeatEvent.notifyAll();
            }
            session.notifyInner(VigoEventType.PAUSE, ms, null, null);
        }
    }

    private void runSeekTo() {
        RealVigoPlaybackSession session = this.session;
        final int ms = this.positionMs;
        synchronized (session.mLock) {
            if (session.mState == 3) {
                Log.w("VIGO", "Session is already stopped!");
            } else {
                session.start();
                session.notifyInner(VigoEventType.SEEK_TO, ms, null, null);
            }
        }
    }

    private void runStop() {
        RealVigoPlaybackSession session = this.session;
        final int ms = this.positionMs;
        synchronized (session.mLock) {
            // A session that was never started only logs and sends nothing. Only a started session
            // moves to stopped.
            if (session.mState == 1) {
                Log.w("VIGO", "Session is already stopped!");
            } else if (session.mState == 2) {
                session.mState = 3;
                session.mPlaybackState = 1;
                // mState is set to 3 before the interrupt, so the heartbeat loop's state checks
                // also exit whether it is waiting or between checks.
                session.mHeartbeatThread.interrupt();
                synchronized (session.mHeartbeatEvent) {
                    session.mHeartbeatEvent.notifyAll();
                }
                session.notifyInner(VigoEventType.STOP, ms, null, null);
            }
        }
    }
}
