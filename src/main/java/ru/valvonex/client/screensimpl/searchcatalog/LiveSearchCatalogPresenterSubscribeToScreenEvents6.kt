/*
 * Cancels the presenter's search when a CancelSearchEvent arrives; handler 5 records the matching
 * cancel click.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.searchcatalog.events.CancelSearchEvent

internal class LiveSearchCatalogPresenterSubscribeToScreenEvents6(
    private val presenter: LiveSearchCatalogPresenter,
) : suspend (CancelSearchEvent) -> Unit {

    override suspend fun invoke(event: CancelSearchEvent) {
        with(presenter) {
            cancelSearch()
        }
    }

}
