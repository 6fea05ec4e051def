/*
 * Immutable snapshot of one episode row in the vertical-series player's list: its ids, title,
 * current, finished, locked, disabled and new flags, watched percentage, upcoming text and
 * thumbnail, each tagged @Value.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.episodes

import androidx.compose.runtime.Immutable

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

@Immutable
data class EpisodeState(
    @Value val episodeId: Int,
    @Value val episodeIndex: Int,
    @Value val title: String,
    @Value val isCurrent: Boolean,
    @Value val isFinished: Boolean,
    @Value val isLocked: Boolean,
    @Value val percentsWatched: Int,
    @Value val isDisabled: Boolean,
    @Value val upcomingText: String,
    @Value val isNew: Boolean,
    @Value val thumbUrl: String
) : BaseValue()
