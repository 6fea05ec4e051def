/*
 * Declares the typed view fields and the state variable for the payment-method screen binding,
 * which its Impl subclass fills and binds. The view fields are final and passed in once through
 * the constructor. mState is written only through the abstract setState.
 */
package ru.valvonex.screenpaymentmethodsingle.databinding;

import android.view.View;

public abstract class PaymentMethodSingleScreenLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final ru.valvonex.uikit.UiKitButton activatePaymentMethodButton;
    public final ru.valvonex.uikit.UiKitButton flexManagementSubscriptionButton;
    public final android.widget.FrameLayout layoutSaveStateId;
    public final ru.valvonex.uikit.UiKitButton removePaymentMethodButton;
    public final ru.valvonex.uikit.toolbar.UiKitToolbar toolbar;
    /**
     * Holds the last state passed to setState; it may be null, and the subclass reads it while
     * binding.
     */
    protected ru.valvonex.models.screen.state.BankCardItemState mState;

    protected PaymentMethodSingleScreenLayoutBinding(Object _bindingComponent, View _root
        , ru.valvonex.uikit.UiKitButton activatePaymentMethodButton
        , ru.valvonex.uikit.UiKitButton flexManagementSubscriptionButton
        , android.widget.FrameLayout layoutSaveStateId
        , ru.valvonex.uikit.UiKitButton removePaymentMethodButton
        , ru.valvonex.uikit.toolbar.UiKitToolbar toolbar
    ) {
        // Passes 0 as the count of observed local fields, so the base class tracks no observable
        // fields for this binding.
        super(_bindingComponent, _root, 0);
        this.activatePaymentMethodButton = activatePaymentMethodButton;
        this.flexManagementSubscriptionButton = flexManagementSubscriptionButton;
        this.layoutSaveStateId = layoutSaveStateId;
        this.removePaymentMethodButton = removePaymentMethodButton;
        this.toolbar = toolbar;
    }
    public abstract void setState(ru.valvonex.models.screen.state.BankCardItemState state);
}
