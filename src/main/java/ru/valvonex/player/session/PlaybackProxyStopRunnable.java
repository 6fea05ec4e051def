/*
 * Passes a stop event from the proxy listener on to the controller's outer playback listener,
 * after resetting the buffering wait time. It acts only if the captured listener is still the
 * controller's mProxyPlaybackListener, so stops from a replaced proxy are dropped.
 */
package ru.valvonex.player.session;

import ru.valvonex.player.adapter.PlaybackListener;

public final class PlaybackProxyStopRunnable implements Runnable {
    public final PlaybackSessionController.ProxyPlaybackListener owner;
    public final PlaybackListener listener;
    public final int position;
    public final boolean flag;

    public PlaybackProxyStopRunnable(PlaybackSessionController.ProxyPlaybackListener proxyPlaybackListener, PlaybackListener playbackListener, int position, boolean flag) {
        this.owner = proxyPlaybackListener;
        this.listener = playbackListener;
        this.position = position;
        this.flag = flag;
    }

    @Override
    public final void run() {
        PlaybackSessionController.ProxyPlaybackListener proxyPlaybackListener = this.owner;
        PlaybackListener playbackListener = this.listener;
        int position = this.position;
        boolean flag = this.flag;
        if (playbackListener == proxyPlaybackListener.controller.mProxyPlaybackListener) {
            // The buffering wait time is reset even when no outer listener is set.
            proxyPlaybackListener.controller.resetBufferingAwaitTime();
            PlaybackListener playbackListener2 = proxyPlaybackListener.controller.mPlaybackListener;
            if (playbackListener2 != null) {
                // Position and flag reach the outer listener unchanged.
                playbackListener2.onStop(position, flag);
            }
        }
    }
}
