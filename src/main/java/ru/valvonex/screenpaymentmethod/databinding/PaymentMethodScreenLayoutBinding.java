/*
 * Declares the payment method screen's view handles and a public state slot. The concrete subclass
 * implements setState to store a PaymentMethodState and schedule a rebind. That rebind sets the
 * title and subscription text and shows or hides both buttons from the subscription count.
 */
package ru.valvonex.screenpaymentmethod.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.PaymentMethodState;
import ru.valvonex.uikit.UiKitBankCard;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class PaymentMethodScreenLayoutBinding extends ViewDataBinding {

    /**
     * Read by the subclass on each rebind. A null value binds a null title and hides both buttons
     * and both texts.
     */
    public PaymentMethodState mState;

    public final FrameLayout layoutSaveStateId;

    public final UiKitBankCard paymentMethodBankCard;

    public final UiKitButton removePaymentMethodButton;

    public final UiKitButton subscriptionManagementButton;

    public final UiKitToolbar toolbar;

    public PaymentMethodScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutSaveStateId, UiKitBankCard paymentMethodBankCard, UiKitButton removePaymentMethodButton, UiKitButton subscriptionManagementButton, UiKitToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSaveStateId = layoutSaveStateId;
        this.paymentMethodBankCard = paymentMethodBankCard;
        this.removePaymentMethodButton = removePaymentMethodButton;
        this.subscriptionManagementButton = subscriptionManagementButton;
        this.toolbar = toolbar;
    }

    public abstract void setState(PaymentMethodState state);

}
