/*
 * Handles an input by having the navigator on the navigation interactor show the auth screen. The
 * title and context messages come from the payment methods string resources, and the incoming data
 * is ignored.
 */
package ru.valvonex.client.screensimpl.paymentmethods.interactor;

import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.screenpaymentmethods.R;
import ru.valvonex.tools.StringResourceWrapper;

final class ShowAuthHandler implements BaseNavigationInteractor.InputHandler {
    private final NavigationInteractor navigationInteractor;
    private final StringResourceWrapper stringWrapper;

    @Override
    public final void handle(Object data) {
        // Both messages are resolved on each call, not when the handler is built.
        navigationInteractor.mNavigator.showAuth(stringWrapper.getString(R.string.payment_methods_chat_title_message),
                stringWrapper.getString(R.string.payment_methods_chat_context_message));
    }

    ShowAuthHandler(NavigationInteractor navigationInteractor, StringResourceWrapper stringWrapper) {
        this.navigationInteractor = navigationInteractor;
        this.stringWrapper = stringWrapper;
    }
}
