/*
 * Navigation interactor for the popup screen that adds nothing to the base class; it only forwards
 * its injected Navigator.
 */
package ru.valvonex.client.screensimpl.screenvpkpopup.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;

public class VpkPopupNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public VpkPopupNavigationInteractor(final Navigator navigator) {
        super(navigator);
    }
}
