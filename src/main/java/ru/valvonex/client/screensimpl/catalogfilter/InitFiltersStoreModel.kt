/*
 * Suspending step that makes the given filter model the presenter's current mFilterModel and
 * replaces the previous one.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.models.screen.FilterModel

internal class InitFiltersStoreModel(
    private val presenter: CatalogFilterScreenPresenter
) : suspend (FilterModel) -> Unit {
    override suspend fun invoke(filterModel: FilterModel) {
        presenter.mFilterModel = filterModel
    }
}
