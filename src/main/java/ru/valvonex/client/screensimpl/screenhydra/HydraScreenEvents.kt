/*
 * Events the hydra screen sends: loading more data, the navbar end button, visible-range changes,
 * item clicks and long clicks, and favourite toggles, each a ScreenEvent whose position is an item
 * index.
 */
package ru.valvonex.client.screensimpl.screenhydra

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.ViewProperties
import ru.valvonex.uikit.compose.ComposeViewProperties

object HydraScreenEvents {

    class LoadNewData : ScreenEvent()

    /** The navbar's end button was clicked. */
    object NavBarAction : ScreenEvent()

    data class ItemsVisible(val range: IntRange) : ScreenEvent()

    data class ItemClick(val position: Int) : ScreenEvent()

    /**
     * viewProperties is built once per event: left and top are truncated, so 12.7 becomes 12.
     */
    data class ItemLongClick(val position: Int, val composeViewProperties: ComposeViewProperties) : ScreenEvent() {
        val viewProperties = ViewProperties(
            intArrayOf(composeViewProperties.left.toInt(), composeViewProperties.top.toInt()),
            composeViewProperties.width,
            composeViewProperties.height,
            0,
            0
        )
    }

    data class ChangeFavouriteClick(val position: Int, val isInFavourite: Boolean) : ScreenEvent()
}
