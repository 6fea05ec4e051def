package ru.valvonex.player.adapter;

import ru.valvonex.player.session.SessionStage;

/**
 * Buffered percent of the source, with the session stage and whether the player is playing.
 */
public interface OnBufferingUpdateListener {
    void onBufferingUpdate(int percent, SessionStage stage, boolean isPlaying);
}
