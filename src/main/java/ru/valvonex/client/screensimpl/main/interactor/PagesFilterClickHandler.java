/*
 * Input handler that opens the genres screen for a clicked filter. It wraps the filter in a
 * CatalogInfo and hands it to the interactor's navigator.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.Filter;

final class PagesFilterClickHandler implements BaseNavigationInteractor.InputHandler {
    private final PagesNavigationInteractor mInteractor;

    PagesFilterClickHandler(PagesNavigationInteractor pagesNavigationInteractor) {
        this.mInteractor = pagesNavigationInteractor;
    }

    @Override
    public final void handle(Object obj) {
        PagesNavigationInteractor pagesNavigationInteractor = this.mInteractor;
        // The input must be a Filter, or the cast throws ClassCastException.
        Filter filter = (Filter) obj;
        pagesNavigationInteractor.mNavigator.showGenresScreen(new CatalogInfo(filter));
    }
}
