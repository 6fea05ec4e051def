/*
 * Input handler that opens the genres screen for a clicked genre. It wraps the genre in a
 * CatalogInfo and passes it to the interactor's navigator, the same target the filter handler
 * uses.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.Genre;

final class PagesGenreClickHandler implements BaseNavigationInteractor.InputHandler {
    private final PagesNavigationInteractor mInteractor;

    PagesGenreClickHandler(PagesNavigationInteractor pagesNavigationInteractor) {
        this.mInteractor = pagesNavigationInteractor;
    }

    @Override
    public final void handle(Object obj) {
        PagesNavigationInteractor pagesNavigationInteractor = this.mInteractor;
        // The input must be a Genre, or the cast throws ClassCastException.
        Genre genre = (Genre) obj;
        pagesNavigationInteractor.mNavigator.showGenresScreen(new CatalogInfo(genre));
    }
}
