/*
 * Bridges the ticker to the session queue: each onTick enqueues the watcher's handleTick on the
 * current session controller.
 */
package ru.valvonex.player.session;

import ru.valvonex.tools.Ticker;

public final class PlaybackWatcherTickListener implements Ticker.OnTickListener {
    public final PlaybackWatcher watcher;

    public PlaybackWatcherTickListener(PlaybackWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void onTick(int positionOnTick0Ms, int watchPositionMs,
                             boolean forceRewinded, boolean skipBuffering,
                             boolean skipRewinded) {
        final PlaybackWatcher watcher = this.watcher;
        PlaybackSessionController sessionController = watcher.mSessionController;
        if (sessionController != null) {
            // The arguments are ignored because handleTick reads the position itself; with no
            // controller the tick is dropped.
            sessionController.enque(watcher.mTickInnerRunnable);
        }
    }
}
