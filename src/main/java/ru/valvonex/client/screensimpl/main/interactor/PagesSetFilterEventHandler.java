/*
 * Input handler that opens the filter screen for an OpenSetFilterEvent. It builds a CatalogInfo
 * from the event's category id alone and passes it to the interactor's navigator.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.models.content.CatalogInfo;

final class PagesSetFilterEventHandler implements BaseNavigationInteractor.InputHandler {
    private final PagesNavigationInteractor mInteractor;

    PagesSetFilterEventHandler(PagesNavigationInteractor pagesNavigationInteractor) {
        this.mInteractor = pagesNavigationInteractor;
    }

    @Override
    public final void handle(Object obj) {
        PagesNavigationInteractor pagesNavigationInteractor = this.mInteractor;
        PagesNavigationInteractor.OpenSetFilterEvent openSetFilterEvent = (PagesNavigationInteractor.OpenSetFilterEvent) obj;
        // categoryId is the only field of the event that this handler reads.
        pagesNavigationInteractor.mNavigator.showFilterScreen(new CatalogInfo(openSetFilterEvent.categoryId));
    }
}
