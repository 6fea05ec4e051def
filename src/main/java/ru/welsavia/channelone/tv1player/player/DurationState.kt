/*
 * Either no duration (Empty) or a DurationChanged carrying a duration value.
 */
package ru.welsavia.channelone.tv1player.player

sealed interface DurationState {
    object Empty : DurationState

    data class DurationChanged(val duration: Long) : DurationState
}
