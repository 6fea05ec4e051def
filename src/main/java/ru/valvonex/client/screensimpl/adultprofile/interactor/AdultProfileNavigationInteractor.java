/*
 * Navigation interactor for the adult-profile screen, injected with a Navigator that the base
 * class keeps as mNavigator. It redefines close() for this screen.
 */
package ru.valvonex.client.screensimpl.adultprofile.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;

@BasePresenterScope
public final class AdultProfileNavigationInteractor extends BaseNavigationInteractor {
    @Inject
    public AdultProfileNavigationInteractor(Navigator navigator) {
        super(navigator);
    }

    @Override
    public void close() {
        // Closes through the navigator's closeCurrentFragmentWithPrevious in place of the
        // inherited close().
        mNavigator.closeCurrentFragmentWithPrevious();
    }
}
