/*
 * Navigation interactor for the poll screen; it adds nothing to BaseNavigationInteractor and only
 * passes the injected Navigator to it.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;

public class UnsubscribePollNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public UnsubscribePollNavigationInteractor(Navigator navigator) {
        super(navigator);
    }
}
