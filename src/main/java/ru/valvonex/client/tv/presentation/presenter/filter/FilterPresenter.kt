/*
 * Declares the filter screen presenter contract for a FilterView. Subclasses implement starting,
 * toggling items, selecting additional filters, clearing, showing results, closing and opening the
 * full list for a FilterType. The shared dispose only releases subscriptions.
 */
package ru.valvonex.client.tv.presentation.presenter.filter

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.FilterView
import ru.valvonex.models.filter.FilterType
import ru.valvonex.models.screen.state.CheckableFilterItemState

@StabilityInferred(parameters = 0)
abstract class FilterPresenter : BasePresenter<FilterView, Void>() {
    abstract fun onStart()
    abstract fun showResults()
    abstract fun clearFilters()
    abstract fun onChangeItem(checked: Boolean, item: CheckableFilterItemState)
    abstract fun onAdditionalFilterSelected(item: CheckableFilterItemState, checked: Boolean)
    abstract fun close()
    abstract fun showFullFiltersFragment(filterType: FilterType)

    /**
     * Subclasses that override dispose drop this cleanup unless they call disposeSubscriptions
     * themselves.
     */
    override fun dispose() {
        disposeSubscriptions()
    }
}
