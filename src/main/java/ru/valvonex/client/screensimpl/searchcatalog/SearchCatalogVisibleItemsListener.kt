/*
 * Handles a change in a list's visible positions in one of two modes, picked by the constructor.
 * In screen mode it tells each visible ScrollableViewHolder to fire its block visibility and then
 * fires an ItemsVisibleScreenEvent with the range. In controller mode it notifies only
 * ContentCardBlockViewHolders that have newly come into view. It does this by reading the
 * controller's mLastVisibilityRange and then overwriting it on each call.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.client.screensimpl.contentcard.VisibilityBlocksViewController
import ru.valvonex.client.screensimpl.contentcard.holder.ContentCardBlockViewHolder
import ru.valvonex.uikit.recycler.OnVisibleItemsListener
import ru.valvonex.uikit.recycler.UiKitRecyclerView

class SearchCatalogVisibleItemsListener : OnVisibleItemsListener {

    // 0: owner is a screen, 1: owner is a VisibilityBlocksViewController
    private val classId: Int
    private val view: UiKitRecyclerView
    private val owner: Any?
    
    constructor(view: UiKitRecyclerView, screen: BaseScreen<*>) {
        this.classId = 0
        this.view = view
        this.owner = screen
    }

    constructor(controller: VisibilityBlocksViewController, view: UiKitRecyclerView) {
        this.classId = 1
        this.view = view
        this.owner = controller
    }

    /**
     * from..to is inclusive. Positions that are not laid out have no holder and are skipped.
     */
    override fun onVisibleItemsChanged(from: Int, to: Int, visibilityCalculated: Boolean) {
        when (this.classId) {
            0 -> {
                val screen = owner as BaseScreen<*>
                for (position in from..to) {
                    // The safe cast skips holders of any other type.
                    val holder = view.findViewHolderForLayoutPosition(position) as? ScrollableViewHolder<*, *>
                    holder?.fireBlockItemsVisibility()
                }
                screen.fireEvent(ItemsVisibleScreenEvent(from, to))
            }
            else -> {
                val controller = owner as VisibilityBlocksViewController
                val range = from..to
                val lastRange = controller.mLastVisibilityRange
                // Only positions that were not visible in the previous range
                val iterator: Iterable<Int> = if (lastRange == null) range else range.subtract(lastRange)
                // Example: with the last range 0..4 and the new range 3..7, only 5, 6 and 7 are
                // notified.
                for (position in iterator) {
                    // The unsafe cast expects every laid-out holder here to be a
                    // ContentCardBlockViewHolder; any other type throws ClassCastException.
                    val holder = view.findViewHolderForLayoutPosition(position) as ContentCardBlockViewHolder<*, *>?
                    holder?.fireBlockIsVisible()
                }
                controller.mLastVisibilityRange = range
            }
        }
    }
}
