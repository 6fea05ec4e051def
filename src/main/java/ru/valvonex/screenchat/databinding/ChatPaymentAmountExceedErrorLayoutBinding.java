/*
 * Declares a binding that exposes one UiKitChatMessage, paymentAmountExceedErrorChatMessage, and
 * has no variables, so any content must be set on that view directly.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitChatMessage;

public abstract class ChatPaymentAmountExceedErrorLayoutBinding extends ViewDataBinding {

    public final UiKitChatMessage paymentAmountExceedErrorChatMessage;

    public ChatPaymentAmountExceedErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitChatMessage paymentAmountExceedErrorChatMessage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentAmountExceedErrorChatMessage = paymentAmountExceedErrorChatMessage;
    }

}
