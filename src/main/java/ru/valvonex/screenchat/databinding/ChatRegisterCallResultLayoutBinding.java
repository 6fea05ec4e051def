/*
 * Declares the binding for a call-result screen. It exposes a scroll view, a form, a chat message
 * and a continue button, and holds the ChatRegisterCallResultState set through setVm.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatRegisterCallResultState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitChatMessage;

public abstract class ChatRegisterCallResultLayoutBinding extends ViewDataBinding {

    public ChatRegisterCallResultState mVm;

    public final UiKitButton continueButton;

    public final UiKitChatMessage chatMessage;

    public final LinearLayout form;

    public final NestedScrollView scrollView;

    /**
     * Views are taken positionally in an order that differs from the field order, so an
     * implementation must pass them exactly as listed or the fields get the wrong views.
     */
    public ChatRegisterCallResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitChatMessage chatMessage, LinearLayout form, UiKitButton continueButton, NestedScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatMessage = chatMessage;
        this.form = form;
        this.scrollView = scrollView;
        this.continueButton = continueButton;
    }

    public abstract void setVm(ChatRegisterCallResultState Vm);

}
