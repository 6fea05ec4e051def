/*
 * Gives the unsubscribe popup the navigation behaviour of BaseNavigationInteractor, built on the
 * injected Navigator and adding nothing of its own.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepopup.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;

public class UnsubscribePopupNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public UnsubscribePopupNavigationInteractor(Navigator navigator) {
        super(navigator);
    }

}
