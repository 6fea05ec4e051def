/*
 * Base binding type for a payment-card option row, holding the UiKitPaymentCardOption root as
 * paymentCardOptionView; the 0 passed to the base constructor means no observable fields are
 * tracked.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitPaymentCardOption;

public abstract class UikitItemPaymentCardOptionBinding extends ViewDataBinding {
    public final UiKitPaymentCardOption paymentCardOptionView;
    public UikitItemPaymentCardOptionBinding(Object _bindingComponent, View _root
        , UiKitPaymentCardOption paymentCardOptionView
        ) {
        super(_bindingComponent, _root, 0);
        this.paymentCardOptionView = paymentCardOptionView;
    }
}
