/*
 * Closed set of volume states; VolumeChanged carries whether sound is on.
 */
package ru.welsavia.channelone.tv1player.player

sealed interface VolumeState {
    data class VolumeChanged(val isSoundEnabled: Boolean) : VolumeState
    object Empty : VolumeState
}
