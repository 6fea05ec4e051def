package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.screensimpl.screencollection.event.FiltersButtonClickEvent
import ru.valvonex.constants.ScreenResultKeys

/**
 * Opens the filters screen for result when the filters button is clicked.
 */
internal class FiltersButtonClickHandler(
    private val presenter: CollectionScreenPresenter
) {

    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(payload: FiltersButtonClickEvent) {
        // Page impression notifications are switched off before opening the filters screen.
        presenter.mShouldNotifyPageImpression.set(false)
        // Filter results go to handleResultFilters. The second callback does nothing.
        presenter.startForResult(
            ScreenResultKeys.FILTERS,
            { result -> presenter.handleResultFilters(result) },
            { },
        )
    }
}
