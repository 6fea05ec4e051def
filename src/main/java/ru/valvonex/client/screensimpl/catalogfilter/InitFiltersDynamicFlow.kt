/*
 * Suspending step that ignores the given filter model and returns the presenter's dynamic filters
 * request flow of screen states.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import kotlinx.coroutines.flow.Flow
import ru.valvonex.models.screen.FilterModel
import ru.valvonex.models.screen.state.CatalogFilterScreenState

internal class InitFiltersDynamicFlow(
    private val presenter: CatalogFilterScreenPresenter
) : suspend (FilterModel) -> Flow<CatalogFilterScreenState> {
    override suspend fun invoke(filterModel: FilterModel) =
        presenter.getFiltersDynamicRequestObservable()
}
