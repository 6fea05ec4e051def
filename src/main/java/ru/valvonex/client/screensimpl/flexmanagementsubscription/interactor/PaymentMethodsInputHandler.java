/*
 * Input handler that ignores its parameters and asks the interactor's navigator to show the
 * payment methods screen.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor;

import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;

final class PaymentMethodsInputHandler implements BaseNavigationInteractor.InputHandler {

    private final NavigationInteractor interactor;

    PaymentMethodsInputHandler(final NavigationInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void handle(final Object params) {
        // params is never read, so any value, including null, has the same effect.
        interactor.mNavigator.showPaymentMethods();
    }
}
