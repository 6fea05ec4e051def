/*
 * Declares a binding with no exposed views that takes a ChatPaymentProcessingState through
 * setState and keeps it in mState for the implementation to read.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.payment.ChatPaymentProcessingState;

public abstract class ChatPaymentProcessingLayoutBinding extends ViewDataBinding {

    public ChatPaymentProcessingState mState;

    public ChatPaymentProcessingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setState(ChatPaymentProcessingState State);

}
