/*
 * Routes the web view screen's navigation events to the navigator. A close event closes the
 * current fragment, and an error event shows the something-went-wrong screen.
 */
package ru.valvonex.client.screensimpl.screenwebview.interactors;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.screenwebview.events.WebViewCloseEvent;
import ru.valvonex.client.screensimpl.screenwebview.events.WebViewErrorEvent;

public class WebViewNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public WebViewNavigationInteractor(Navigator navigator) {
        super(navigator);

        // Both handlers ignore the event object, since only its class picks the action. They act
        // through the mNavigator field inherited from the base class.
        registerInputHandler(WebViewCloseEvent.class, screenEvent -> {
            mNavigator.closeCurrentFragment();
        });
        registerInputHandler(WebViewErrorEvent.class, screenEvent -> {
            mNavigator.showSomethingWentWrong();
        });
    }
}
