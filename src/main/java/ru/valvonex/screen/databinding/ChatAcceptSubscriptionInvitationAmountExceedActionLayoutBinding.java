/*
 * Declares the binding base for a layout whose single bound view is a UiKitPaymentTile exposed as
 * paymentTile. No state variable is declared.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChatAcceptSubscriptionInvitationAmountExceedActionLayoutBinding extends ViewDataBinding {

    public final ru.valvonex.uikit.UiKitPaymentTile paymentTile;

    public ChatAcceptSubscriptionInvitationAmountExceedActionLayoutBinding(Object _bindingComponent,
    View _root, int _localFieldCount, ru.valvonex.uikit.UiKitPaymentTile paymentTile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentTile = paymentTile;
    }

}
