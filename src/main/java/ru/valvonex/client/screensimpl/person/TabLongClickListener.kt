/*
 * Forwards a long click on an item in one tab's recycler to the PersonScreen as a
 * TabCollectionItemLongClickEvent, which wraps the position and view properties together with that
 * tab's title.
 */
package ru.valvonex.client.screensimpl.person

import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.screens.RecyclerLongClickListener
import ru.valvonex.client.screensimpl.person.event.TabCollectionItemLongClickEvent
import ru.valvonex.models.ViewProperties

internal class TabLongClickListener(private val screen: PersonScreen, private val title: String) : RecyclerLongClickListener.LongClickListener {
    override fun onLongClick(position: Int, properties: ViewProperties) {
        screen.fireEvent(TabCollectionItemLongClickEvent(CollectionItemLongClickEvent(position, properties), title))
    }

    /**
     * Context clicks are accepted but produce no event.
     */
    override fun onContextClick(position: Int, properties: ViewProperties) {
        //nothing here
    }
}
