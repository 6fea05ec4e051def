package ru.valvonex.player.adapter.factory;

/**
 * Player chosen for a media format: ExoPlayer, the platform MediaPlayer, or not chosen (the
 * player settings decide).
 */
public enum PreferredPlayer {
    NOT_DEFINED,
    STANDARD_PLAYER,
    EXO_PLAYER
}
