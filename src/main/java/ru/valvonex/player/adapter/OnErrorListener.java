package ru.valvonex.player.adapter;

import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.model.PlaybackEvent;

/**
 * onError gets the error together with the last playback event seen before it.
 */
public interface OnErrorListener {
    /**
     * The player cannot handle the error - error return to controller to show it on UI
     */
    boolean onError(final PlayerError error, final PlaybackEvent lastEvent);

    /**
     * Called when player successfully ignored the error.
     * @param error error just ignored
     */
    void onSilentError(final PlayerError error);
}
