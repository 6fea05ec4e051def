/*
 * Declares the binding base for a payment item layout. It exposes one UiKitPaymentTile as
 * paymentTile and declares no state variable.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChatAcceptSubscriptionInvitationPaymentItemBinding extends ViewDataBinding {

    public final ru.valvonex.uikit.UiKitPaymentTile paymentTile;

    public ChatAcceptSubscriptionInvitationPaymentItemBinding(Object _bindingComponent,
    View _root, int _localFieldCount, ru.valvonex.uikit.UiKitPaymentTile paymentTile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentTile = paymentTile;
    }

}
