/*
 * Turns the quality screen's add-subscription event into navigation. The constructor registers one
 * handler, so each AddSubscriptionClickEvent opens the landing screen with a context that marks it
 * as opened from player settings.
 */
package ru.valvonex.client.screensimpl.playervideoqualityselection.interactor;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.playervideoqualityselection.events.AddSubscriptionClickEvent;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.models.screen.initdata.LandingInitData;

public final class NavigationInteractor extends BaseNavigationInteractor{
    public NavigationInteractor(Navigator navigator, UserController userController) {
        super(navigator);
        // The handler is registered in the constructor, so it is in place before any event can
        // reach this interactor.
        registerInputHandler(
            AddSubscriptionClickEvent.class,
            event -> mNavigator.showLanding(LandingInitData.create(NavigationContext.LANDING_FROM_PLAYER_SETTINGS))
        );
    }
}
