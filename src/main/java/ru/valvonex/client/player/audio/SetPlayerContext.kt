/*
 * Public entry that sets the player context through the internal setter.
 */
package ru.valvonex.client.player.audio

fun AudioPlaybackDataMediatorImpl.setPlayerContext(playerContext: AudioPlayerContext) {
    innerSetPlayerContext(playerContext)
}
