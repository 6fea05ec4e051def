/*
 * Turns the shared view-visibility tracker's "became invisible" callback into a
 * LoginButtonVisibleEvent carrying false on the payment-method list screen, but only for that
 * screen's login button.
 */
package ru.valvonex.client.screensimpl.purchases;

import android.view.View;

import ru.valvonex.client.screens.event.LoginButtonVisibleEvent;
import ru.valvonex.client.screensimpl.paymentmethodlist.PaymentMethodListScreen;
import ru.valvonex.screenpaymentmethodlist.databinding.PaymentMethodListScreenLayoutBinding;
import ru.valvonex.tools.view.ViewsVisibility;

public final class LoginButtonInvisibleListener implements ViewsVisibility.OnViewInvisibleListener {
    private final PaymentMethodListScreen screen;

    public LoginButtonInvisibleListener(PaymentMethodListScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onViewInvisible(View view) {
        PaymentMethodListScreenLayoutBinding binding = screen.getLayoutBinding();
        // No event fires while the screen has no binding, and the check is by identity, so only
        // that exact button instance counts.
        if (binding != null && view == binding.loginButton) {
            screen.fireEvent(new LoginButtonVisibleEvent(false));
        }
    }
}
