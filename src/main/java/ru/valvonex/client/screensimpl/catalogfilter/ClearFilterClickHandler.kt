/*
 * Resets the filter on a clear click: empties the filter model, keeps only the category of the
 * current catalog info, then asks the presenter to reload data.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.screensimpl.catalogfilter.events.ClearFilterClickEvent
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.screen.initdata.FilterScreenInitData

class ClearFilterClickHandler(private val presenter: CatalogFilterScreenPresenter) {

    suspend operator fun invoke(event: ClearFilterClickEvent) {
        presenter.mFilterModel.clear()
        (presenter.initData as FilterScreenInitData).catalogInfo =
            CatalogInfo((presenter.initData as FilterScreenInitData).catalogInfo.category)
        presenter.requestUpdateData()
    }
}
