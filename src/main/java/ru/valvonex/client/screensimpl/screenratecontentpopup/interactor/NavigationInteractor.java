/*
 * Hands the injected Navigator to BaseNavigationInteractor and adds no behaviour of its own.
 */
package ru.valvonex.client.screensimpl.screenratecontentpopup.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;

public class NavigationInteractor extends BaseNavigationInteractor {
    @Inject
    public NavigationInteractor(Navigator navigator) {
        super(navigator);
    }
}
