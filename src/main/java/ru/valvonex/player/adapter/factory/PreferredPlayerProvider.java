package ru.valvonex.player.adapter.factory;

/**
 * Tells which player a media format should be played with.
 */
public interface PreferredPlayerProvider {

    PreferredPlayer getPreferredPlayer();
}
