/*
 * Adds nothing to BaseNavigationInteractor and only hands the injected Navigator to the base
 * constructor.
 */
package ru.valvonex.client.screensimpl.screenpopupcommunications.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;

public class PopupCommunicationsNavigationInteractor extends BaseNavigationInteractor {

    /**
     * The constructor Dagger uses to build this interactor, passing the Navigator straight to the
     * superclass.
     */
    @Inject
    public PopupCommunicationsNavigationInteractor(Navigator navigator) {
        super(navigator);
    }
}
