/*
 * Either no metadata (Empty) or a metadata change carrying its timestamp.
 */
package ru.welsavia.channelone.tv1player.player

sealed interface MetadataState {
    object Empty : MetadataState
    data class MetadataChanged(val timestamp:Long) : MetadataState
}
