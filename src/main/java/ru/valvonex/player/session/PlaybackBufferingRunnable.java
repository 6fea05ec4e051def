/*
 * Runs queued buffering callbacks for the session controller. Mode 0 means buffering ended and any
 * other value means it started. Both branches do nothing unless the listener captured at creation
 * is still the controller's mBufferingListener, so events from a replaced listener are dropped.
 */
package ru.valvonex.player.session;

import ru.valvonex.logging.L;
import ru.valvonex.player.adapter.BufferingListener;

public final class PlaybackBufferingRunnable implements Runnable {
    public final int mode;
    public final PlaybackBufferingListener owner;
    public final BufferingListener listener;

    public PlaybackBufferingRunnable(PlaybackBufferingListener playbackBufferingListener, BufferingListener bufferingListener, int mode) {
        this.mode = mode;
        this.owner = playbackBufferingListener;
        this.listener = bufferingListener;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BufferingListener bufferingListener = this.listener;
        PlaybackBufferingListener playbackBufferingListener = this.owner;
        switch (mode) {
            case 0:
                // For buffering end, all work is left to the controller's fireBufferingEnd.
                if (bufferingListener == playbackBufferingListener.controller.mBufferingListener) {
                    playbackBufferingListener.controller.fireBufferingEnd();
                    return;
                }
                return;
            default:
                if (bufferingListener == playbackBufferingListener.controller.mBufferingListener) {
                    PlaybackSessionController playbackSessionController = playbackBufferingListener.controller;
                    PlaybackWatcher playbackWatcher = playbackSessionController.mPlaybackWatcher;
                    // The start branch acts only with a watcher present, a controller that is not
                    // destroyed and a content stage. During ads or after destroy, neither the
                    // buffering flag nor the loader changes.
                    if (playbackWatcher == null || playbackSessionController.isDestroyed() || !playbackBufferingListener.controller.mSessionStage.isContentStage()) {
                        return;
                    }
                    L.l5();
                    // The flag is set before the loader is shown. PlaybackSessionActionRunnable
                    // mode 0 does the reverse, clearing it and hiding the loader.
                    playbackWatcher.mIsBuffering = true;
                    PlaybackWatcher.LoaderHandler loaderHandler = playbackWatcher.mLoaderHandler;
                    if (loaderHandler != null) {
                        loaderHandler.showLoader();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
