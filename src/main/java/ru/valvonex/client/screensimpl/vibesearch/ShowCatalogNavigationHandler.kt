/*
 * Handles ShowCatalog by asking the presenter's navigator to open the catalog.
 */
package ru.valvonex.client.screensimpl.vibesearch

internal class ShowCatalogNavigationHandler(
    private val presenter: VibeSearchScreenPresenter
) {
    suspend operator fun invoke(event: VibeSearchScreenEvents.ShowCatalog) {
        presenter.navigator.showCatalog()
    }
}
