/*
 * Switches the filter model to a new category, clears its filters, rebuilds catalog info from its
 * category alone, then reloads initial data.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.SelectCategoryEvent
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.screen.initdata.FilterScreenInitData

internal suspend fun CatalogFilterScreenPresenter.selectCategory(
    event: SelectCategoryEvent
) {
    val categoryId = event.categoryId
    val filterModel = mFilterModel

    val oldCatalogId: Int = filterModel.category
    // A null id always triggers the reset and is stored as -1; a repeated non-null id does
    // nothing.
    if (categoryId == null || oldCatalogId != categoryId) {
        mFilterModel.category = categoryId ?: -1
        mFilterModel.clear()
        (initData as FilterScreenInitData).catalogInfo = CatalogInfo((initData as FilterScreenInitData).catalogInfo.category)
        requestInitialData()
    }
}
