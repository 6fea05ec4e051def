/*
 * Maps a show-results click to the presenter's save-catalog-info flow; the click's contents are
 * never read.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import kotlinx.coroutines.flow.Flow

import ru.valvonex.client.screensimpl.catalogfilter.events.ShowResultsClickEvent
import ru.valvonex.models.content.CatalogInfo

class ShowResultsCatalogInfoFlowHandler(private val presenter: CatalogFilterScreenPresenter) {

    suspend operator fun invoke(event: ShowResultsClickEvent): Flow<CatalogInfo> =
        presenter.getSaveCatalogInfoObservable()
}
