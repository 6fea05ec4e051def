/*
 * Typed handle for a code-input layout. The UiKitCodeInput view is fixed at construction, while
 * the ChatCodeInputState in mVm is supplied later through the abstract setVm.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatCodeInputState;
import ru.valvonex.uikit.input.UiKitCodeInput;

public abstract class ChatCodeInputLayoutBinding extends ViewDataBinding {
    public ChatCodeInputState mVm;
    public final UiKitCodeInput codeInput;

    public ChatCodeInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitCodeInput codeInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
    }

    public abstract void setVm(ChatCodeInputState vm);
}
