/*
 * Turns long clicks on live search recycler items into LiveSearchLongClickItemEvent events fired
 * on the screen, carrying the clicked position and its view properties.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchLongClickItemEvent
import ru.valvonex.models.ViewProperties

internal class LiveSearchLongClickListener(private val screen: LiveSearchCatalogScreen) :
    RecyclerLongClickListener.LongClickListener {

    override fun onLongClick(position: Int, viewProperties: ViewProperties) {
        screen.fireEvent(LiveSearchLongClickItemEvent(position, viewProperties))
    }

    /**
     * Left empty, so a context click on an item sends no event to the screen.
     */
    override fun onContextClick(position: Int, viewProperties: ViewProperties) {
        // no op
    }
}
