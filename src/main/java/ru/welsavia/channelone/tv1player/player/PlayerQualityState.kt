/*
 * Quality events: Empty, a new list of available qualities, or a selected quality, which may be
 * null.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.entities.Quality

sealed interface PlayerQualityState {
    object Empty : PlayerQualityState

    data class AvailableQualitiesChanged(val qualities: List<Quality>) : PlayerQualityState

    data class QualityChanged(val quality: Quality?) : PlayerQualityState
}
