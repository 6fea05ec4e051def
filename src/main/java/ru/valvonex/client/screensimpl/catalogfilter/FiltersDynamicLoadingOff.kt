/*
 * Suspending callback that ignores the dynamic filter it receives and switches the presenter's
 * loading state off.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.models.filter.DynamicFilter

internal class FiltersDynamicLoadingOff(
    private val presenter: CatalogFilterScreenPresenter
) : suspend (DynamicFilter) -> Unit {
    override suspend fun invoke(dynamicFilter: DynamicFilter) {
        presenter.fireLoadingState(false)
    }
}
