/*
 * Declares what a semantic search presenter for SearchSemanticView must handle: item clicks, long
 * clicks, selection, Rocket row events and the screen starting.
 */
package ru.valvonex.client.tv.presentation.presenter.search

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.search.SearchSemanticView

@StabilityInferred(parameters = 0)
abstract class SearchSemanticPresenter : BasePresenter<SearchSemanticView, Void?>() {

    abstract fun onLongItemClicked(item: Any?)
    abstract fun onItemClick(item: Any?)
    /**
     * Gets the selected item's position and the row's item count, which is enough to tell how
     * close selection is to the row's end.
     */
    abstract fun onItemSelected(horizontalPosition: Int, count: Int)
    abstract fun onRocketAction(rowRocketEvent: RowRocketEvent)
    abstract fun onStart()
}
