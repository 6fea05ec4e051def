/*
 * Either no error (Empty) or an Error wrapping an Exception.
 */
package ru.welsavia.channelone.tv1player.player

sealed interface PlayerErrorState {
    object Empty : PlayerErrorState

    data class Error(val ex: Exception) : PlayerErrorState
}
