package ru.valvonex.client.screensimpl.playervideoqualityselection.interactor;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.playervideoqualityselection.events.AddSubscriptionClickEvent;
import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.models.screen.initdata.LandingInitData;

public final class NavigationInteractor extends BaseNavigationInteractor{
    public NavigationInteractor(Navigator navigator, UserController userController) {
        super(navigator);
        // The subscription flag is read when the click arrives, not when the interactor is built,
        // so the landing gets the user's current status.
        registerInputHandler(
            AddSubscriptionClickEvent.class,
            event -> mNavigator.showLanding(LandingInitData.create(
                AuthSourceAction.SETTINGS_SUBSCRIBE,
                userController.hasActiveSubscription()
            ))
        );
    }
}
