/*
 * Visibility event for additional materials items, adding episode states to the base event's
 * visible range, visibility flag and block title.
 */
package ru.valvonex.client.screensimpl.content.event

import ru.valvonex.models.screen.state.EpisodeState

class AdditionalMaterialsItemsVisibleScreenEvent(
    val episodes: Array<EpisodeState>, firstVisibleItem: Int,
    lastVisibleItem: Int, isVisible: Boolean, blockUiTitle: String
) : ContentRecyclerVisibleScreenEvent(firstVisibleItem, lastVisibleItem, isVisible, blockUiTitle)
