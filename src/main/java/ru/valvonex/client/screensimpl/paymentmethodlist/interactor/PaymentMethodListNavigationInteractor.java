/*
 * Routes navigation for the payment method list. A bank card click leaves the screen through
 * goBackWithResult with the click event, and a login button click goes back with no result.
 */
package ru.valvonex.client.screensimpl.paymentmethodlist.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screens.event.LoginButtonClickEvent;
import ru.valvonex.client.screensimpl.paymentmethodlist.events.BankCardClickEvent;

public class PaymentMethodListNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public PaymentMethodListNavigationInteractor(Navigator navigator) {
        super(navigator);

        // The whole event is handed over, so the result carries the chosen card's paAccountId.
        registerInputHandler(BankCardClickEvent.class, (event) -> goBackWithResult(event));
        registerInputHandler(LoginButtonClickEvent.class, (event) -> navigator.goBack());
    }
}
