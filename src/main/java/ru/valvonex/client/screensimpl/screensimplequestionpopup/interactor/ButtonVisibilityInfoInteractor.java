/*
 * Reports, through an Observable that emits one value, whether the navigator says the back screen
 * or the current screen is the first root.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.Interactor;

public class ButtonVisibilityInfoInteractor implements Interactor<Boolean, Void> {

    private final Navigator mNavigator;

    @Inject
    public ButtonVisibilityInfoInteractor(final Navigator navigator) {
        mNavigator = navigator;
    }

    @Override
    public Observable<Boolean> doBusinessLogic(final Void aVoid) {
        // The check runs once when doBusinessLogic is called, not when the Observable is
        // subscribed, so later navigation changes are not reflected in the same Observable.
        return Observable.just(mNavigator.isBackFragmentFirstRoot() || mNavigator.isCurrentFragmentFirstRoot());
    }
}
