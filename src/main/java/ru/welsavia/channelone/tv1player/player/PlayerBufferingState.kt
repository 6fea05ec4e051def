/*
 * Buffering events as a state: Empty, explicit start and end markers, or a flag-carrying change.
 */
package ru.welsavia.channelone.tv1player.player

sealed interface PlayerBufferingState {
    object Empty : PlayerBufferingState

    object BufferingStart : PlayerBufferingState

    object BufferingEnd : PlayerBufferingState

    data class BufferingChanged(val isBuffering: Boolean) : PlayerBufferingState
}
