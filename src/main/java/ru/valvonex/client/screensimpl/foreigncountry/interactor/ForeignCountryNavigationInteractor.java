/*
 * Navigation interactor for the foreign-country screen. Its constructor registers a handler so
 * that a SupportButtonClickEvent calls the navigator's showSupportScreenWithFinishAllScreens, and
 * the presenter feeds events in through doBusinessLogic.
 */
package ru.valvonex.client.screensimpl.foreigncountry.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.foreigncountry.event.SupportButtonClickEvent;

@BasePresenterScope
public class ForeignCountryNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public ForeignCountryNavigationInteractor(Navigator navigator) {
        super(navigator);
        registerInputHandler(SupportButtonClickEvent.class, event -> {
            navigator.showSupportScreenWithFinishAllScreens();
        });
    }
}
