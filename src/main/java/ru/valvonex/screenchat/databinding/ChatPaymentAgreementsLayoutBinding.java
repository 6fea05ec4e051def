/*
 * Declares a binding whose only exposed view is the paymentAgreements text view; it carries no
 * variables, so it serves just to reach that view.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class ChatPaymentAgreementsLayoutBinding extends ViewDataBinding {

    public final UiKitTextView paymentAgreements;

    public ChatPaymentAgreementsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitTextView paymentAgreements
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentAgreements = paymentAgreements;
    }

}
