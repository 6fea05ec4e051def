/*
 * Navigation logic for the onboarding-update screen. The constructor registers a CloseEvent
 * handler that ignores the event's contents and sends ONBOARDING_END_OR_SKIP to the app state
 * graph captured from the constructor argument.
 */
package ru.valvonex.client.screensimpl.screenonboardingupdate.interactor;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.screenonboardingupdate.events.CloseEvent;

public final class OnBoardingUpdateNavigationInteractor extends BaseNavigationInteractor {
    public OnBoardingUpdateNavigationInteractor(Navigator navigator, AppStatesGraph appStatesGraph) {
        super(navigator);

        registerInputHandler(CloseEvent.class, model -> appStatesGraph.notifyEvent(AppStatesGraph.Type.ONBOARDING_END_OR_SKIP));

    }
}
