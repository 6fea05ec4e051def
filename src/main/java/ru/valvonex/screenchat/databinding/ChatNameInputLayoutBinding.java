/*
 * Declares the binding for a one-field name form: it exposes the UiKitInput view and holds the
 * ChatProfileInputNameState that an implementation applies through setVm.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.profiles.ChatProfileInputNameState;
import ru.valvonex.uikit.input.UiKitInput;

public abstract class ChatNameInputLayoutBinding extends ViewDataBinding {

    public ChatProfileInputNameState mVm;

    public final UiKitInput input;

    public ChatNameInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitInput input
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
    }

    public abstract void setVm(ChatProfileInputNameState Vm);

}
