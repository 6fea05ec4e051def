/*
 * Adapts several listener roles onto one BasePlaybackFlowController: buffering updates go to its
 * buffering listener, a hidden splash goes to onSplashHidInner, and connection checks are handed
 * to checkConnection.
 */
package ru.valvonex.player.flow;

import ru.valvonex.logging.L;
import ru.valvonex.player.adapter.OnBufferingUpdateListener;
import ru.valvonex.player.service.BasePlayerService;
import ru.valvonex.player.session.ConnectionChecker;
import ru.valvonex.player.session.ConnectionCheckerListener;
import ru.valvonex.player.session.PlaybackSessionController;
import ru.valvonex.player.session.SessionStage;

/**
 * Implementing the controller's two nested listener types, ConnectionChecker and
 * OnBufferingUpdateListener lets one object be registered in all four roles.
 */
public final class PlaybackFlowCallbacks implements BasePlaybackFlowController.OnTimedTextListener,
        BasePlaybackFlowController.ContentActionListener, ConnectionChecker, OnBufferingUpdateListener {

    public final BasePlaybackFlowController flowController;

    public PlaybackFlowCallbacks(final BasePlaybackFlowController flowController) {
        this.flowController = flowController;
    }

    @Override
    public void onBufferingUpdate(int percent, SessionStage sessionStage, boolean curWasResumed) {
        L.l8(percent, sessionStage, curWasResumed);
        // Both fields are read on each call, so a controller that later swaps its session or
        // listener is seen here.
        final PlaybackSessionController sessionController = this.flowController.mPlaybackSessionController;
        final BasePlayerService bufferingUpdateListener = this.flowController.mOnBufferingUpdateListener;
        // the listener gets the session's current stage, not the reported one
        if (bufferingUpdateListener != null && sessionController != null) {
            bufferingUpdateListener.onBufferingUpdate(percent, sessionController.mSessionStage, curWasResumed);
        }
    }

    @Override
    public void onTimedTextAvailable() {
        L.l5(this.flowController.mOnTimedTextListener);
    }

    @Override
    public void onSplashHid() {
        this.flowController.onSplashHidInner(true);
    }

    /**
     * The flow controller runs the connection check; its answer goes to the listener.
     */
    public void check(final ConnectionCheckerListener listener) {
        this.flowController.checkConnection(listener::onConnectionChecked);
    }
}
