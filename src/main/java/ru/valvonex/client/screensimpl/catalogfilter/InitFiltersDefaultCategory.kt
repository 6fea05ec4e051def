/*
 * Ignores its argument and edits the presenter's filter model instead, where a category of 0
 * becomes -1 and any other value, such as 5, is kept.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.models.screen.FilterModel

internal class InitFiltersDefaultCategory(
    private val presenter: CatalogFilterScreenPresenter
) : suspend (FilterModel) -> Unit {
    override suspend fun invoke(filterModel: FilterModel) {
        presenter.mFilterModel
            .takeIf { it.category == 0 }
            ?.apply { category = -1 }
    }
}
