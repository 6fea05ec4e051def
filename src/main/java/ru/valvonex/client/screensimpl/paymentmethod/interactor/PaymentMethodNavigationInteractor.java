/*
 * Routes screen events to navigation: the constructor hands the Navigator to
 * BaseNavigationInteractor and registers a handler. Each SubscriptionManagementClickEvent then
 * opens the subscription management screen with the event's id and a null second argument.
 */
package ru.valvonex.client.screensimpl.paymentmethod.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.paymentmethod.events.SubscriptionManagementClickEvent;
import ru.valvonex.models.screen.initdata.SubscriptionManagementInitData;

public class PaymentMethodNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public PaymentMethodNavigationInteractor(Navigator navigator) {
        super(navigator);

        registerInputHandler(SubscriptionManagementClickEvent.class, event -> {
            navigator.showSubscriptionManagementScreen(new SubscriptionManagementInitData(event.subscriptionId, null));
        });
    }
}
