/*
 * Reuses the search screen, bound to the catalog search presenter.
 */
package ru.valvonex.client.screensimpl.search

class NewSearchCatalogScreen : SearchScreen() {
    override fun providePresenterClass(): Class<out SearchPresenter> {
        return NewSearchCatalogPresenter::class.java
    }
}
