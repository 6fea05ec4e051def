/*
 * Maps the screen's click events to navigation: each registered handler runs when its event type
 * arrives and calls one navigator method. Sign-in and certificate clicks open their screens with
 * no data. A subscription click passes the id carried by its event on to the offer list screen.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.interactors;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.events.SubscriptionsManagementActivateCertificateClickEvent;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.events.SubscriptionsManagementSignInClickEvent;
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.events.SubscriptionsManagementSubscriptionClickEvent;
import ru.valvonex.tools.StringResourceWrapper;

public class SubscriptionsManagementNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public SubscriptionsManagementNavigationInteractor(Navigator navigator, StringResourceWrapper strings) {
        super(navigator);

        registerInputHandler(SubscriptionsManagementSignInClickEvent.class, handler -> mNavigator.showSignInScreen());
        registerInputHandler(SubscriptionsManagementActivateCertificateClickEvent.class, handler -> mNavigator.showCertificateScreen());

        registerInputHandler(SubscriptionsManagementSubscriptionClickEvent.class, handler -> mNavigator.showOfferListScreen(handler.id));
    }
}
