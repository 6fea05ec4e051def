package ru.welsavia.channelone.tv1player.player.model

/**
 * Whether the channel player's sound is on, as its view and callbacks report it.
 */
enum class VolumeState {
    ENABLED,
    MUTED,
}
