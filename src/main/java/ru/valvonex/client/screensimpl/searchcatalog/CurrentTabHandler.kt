/*
 * Stores the selected tab index on the presenter whenever the tab changes.
 */
package ru.valvonex.client.screensimpl.searchcatalog

internal class CurrentTabHandler(private val presenter: LiveSearchCatalogPresenter) {
    suspend operator fun invoke(currentTab: Int) {
        presenter.mCurrentTab = currentTab
    }
}
