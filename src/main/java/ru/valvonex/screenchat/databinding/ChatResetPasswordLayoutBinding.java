/*
 * Holds the single iconed-text view and the ChatResetPasswordState for the reset-password layout.
 * A concrete subclass supplies setVm and binds the state's title and style into that view.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatResetPasswordState;
import ru.valvonex.uikit.UiKitIconedText;

public abstract class ChatResetPasswordLayoutBinding extends ViewDataBinding {
    public ChatResetPasswordLayoutBinding(Object bindingComponent,
                                          View root,
                                          int localFieldCount,
                                          UiKitIconedText ictResetPassword) {
        super(bindingComponent, root, localFieldCount);
        this.ictResetPassword = ictResetPassword;
    }

    /**
     * The implementation in this package stores the state in mVm and schedules a rebind.
     */
    public abstract void setVm(ChatResetPasswordState vm);

    public ChatResetPasswordState mVm;
    public final UiKitIconedText ictResetPassword;
}
