/*
 * Handles the filter screen's show-results click by closing screens through the navigator; the
 * event's hideParent flag chooses which close call is made.
 */
package ru.valvonex.client.screensimpl.filter.interactor;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.filter.events.ShowResultsClickEvent;

final class FilterShowResultsHandler implements BaseNavigationInteractor.InputHandler<ShowResultsClickEvent> {

    private final Navigator navigator;

    FilterShowResultsHandler(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void handle(ShowResultsClickEvent event) {
        // When true, the close-with-previous call is used instead of the plain close of the
        // current fragment.
        if (event.hideParent) {
            navigator.closeCurrentFragmentWithPrevious();
        } else {
            navigator.closeCurrentFragment();
        }
    }
}
