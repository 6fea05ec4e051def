/*
 * Catalog search screen, whose presenter class is SearchCatalogPresenter.
 */
package ru.valvonex.client.screensimpl.search

class SearchCatalogScreen : SearchScreen() {
    override fun providePresenterClass(): Class<out SearchPresenter> = SearchCatalogPresenter::class.java
}
