/*
 * Declares the binding for an email registration form. It exposes a password input and a password
 * confirmation input, and holds the ChatEmailRegisterState applied through the abstract setVm.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatEmailRegisterState;
import ru.valvonex.uikit.input.UiKitInput;

public abstract class ChatRegisterEmailLayoutBinding extends ViewDataBinding {

    public ChatEmailRegisterState mVm;

    public final UiKitInput inputPassword;
    public final UiKitInput inputPasswordConfirm;

    /**
     * Inputs are taken positionally, password first, so an implementation must pass them in that
     * order.
     */
    public ChatRegisterEmailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitInput inputPassword, UiKitInput inputPasswordConfirm
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputPassword = inputPassword;
        this.inputPasswordConfirm = inputPasswordConfirm;
    }

    public abstract void setVm(ChatEmailRegisterState Vm);

}
