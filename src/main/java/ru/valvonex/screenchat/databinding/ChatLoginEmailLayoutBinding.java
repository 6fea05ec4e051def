/*
 * Typed handle for an email login layout. Its three views are fixed at construction and the
 * arguments are passed through to ViewDataBinding. The ChatLoginEmailState in mVm is set later
 * through the abstract setVm.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatLoginEmailState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitIconedText;
import ru.valvonex.uikit.input.UiKitInput;

public abstract class ChatLoginEmailLayoutBinding extends ViewDataBinding {
    public ChatLoginEmailState mVm;
    public final UiKitButton btnAction;
    public final UiKitIconedText ictResetPassword;
    public final UiKitInput input;

    public ChatLoginEmailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitButton btnAction
        , UiKitIconedText ictResetPassword
        , UiKitInput input
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.ictResetPassword = ictResetPassword;
        this.input = input;
    }

    public abstract void setVm(ChatLoginEmailState vm);
}
