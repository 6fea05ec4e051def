/*
 * Lists what a CollectionView presenter must handle: start, paging through a first-page load and
 * further loads, filter and sort buttons, item selection, clicks and long clicks, and the audit
 * hook. Subclasses supply all behaviour.
 */
package ru.valvonex.client.tv.presentation.presenter.collection

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.CollectionView

@StabilityInferred(parameters = 0)
abstract class CollectionPresenter : BasePresenter<CollectionView, Void?>() {
    abstract fun onStart()

    abstract fun loadMore()

    abstract fun loadFirstPage()

    abstract fun filterButtonClicked()

    abstract fun sortButtonClicked()

    abstract fun onLongItemClicked(item: Any?)

    /**
     * Receives a position, the item list, an index within it and the subitem, plus separate
     * long-action and click flags.
     */
    abstract fun onRocketAction(
        position: Int,
        items: List<*>,
        localIndex: Int,
        subitem: Any?,
        isLongAction: Boolean,
        isClick: Boolean
    )

    abstract fun onItemSelected(item: Any?)
    abstract fun sendPxAuditIfNeed()
    abstract fun onClick(item: Any?)
}
