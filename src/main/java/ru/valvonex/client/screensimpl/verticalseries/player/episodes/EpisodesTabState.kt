/*
 * Immutable state of one season tab: its id, index, title, selection flag and its EpisodeState
 * items in an ImmutableArray, each tagged @Value.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.episodes

import androidx.compose.runtime.Immutable

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value
import ru.valvonex.uikit.compose.ImmutableArray

@Immutable
data class EpisodesTabState(
    @Value val seasonId: Int,
    @Value val seasonIndex: Int,
    @Value val tabTitle: String,
    @Value val isSelected: Boolean,
    @Value val episodes: ImmutableArray<EpisodeState>
) : BaseValue()
