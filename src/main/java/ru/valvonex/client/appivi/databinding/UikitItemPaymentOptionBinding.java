/*
 * Base binding type for a payment option row, holding the UiKitPaymentOption root as
 * paymentOptionView; the base constructor gets 0 observable fields.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitPaymentOption;

public abstract class UikitItemPaymentOptionBinding extends ViewDataBinding {
    public final UiKitPaymentOption paymentOptionView;
    public UikitItemPaymentOptionBinding(Object _bindingComponent, View _root
        , UiKitPaymentOption paymentOptionView
        ) {
        super(_bindingComponent, _root, 0);
        this.paymentOptionView = paymentOptionView;
    }
}
