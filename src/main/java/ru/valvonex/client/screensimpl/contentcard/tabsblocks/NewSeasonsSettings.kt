/*
 * Groups three lazy-list states, each wrapped in MutableState so a holder can swap in a new
 * LazyListState and readers recompose. As a data class, its equality compares the three
 * MutableState references.
 */
package ru.valvonex.client.screensimpl.contentcard.tabsblocks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable

@Stable
internal data class NewSeasonsSettings(
    val episodesLazyState: MutableState<LazyListState>,
    val seasonOptionsLazyState: MutableState<LazyListState>,
    val episodeOptionsLazyState: MutableState<LazyListState>
)
