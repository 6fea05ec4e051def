/*
 * Abstract binding for a user chat-message row. It holds the message view, the edit knob and the
 * enclosing LinearLayout, plus the bound ChatRightMessageState; the subclass supplies setVm and
 * the binding logic.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState;
import ru.valvonex.uikit.UiKitChatMessage;
import ru.valvonex.uikit.UiKitKnob;

public abstract class ChatRightMessageLayoutBinding extends ViewDataBinding {
    public final UiKitChatMessage chatMessage;

    public final UiKitKnob ivEdit;
    /**
     * Last state passed to setVm, read by the subclass when it binds.
     */
    public ChatRightMessageState mVm;

    public final LinearLayout message;

    public ChatRightMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitChatMessage chatMessage
        , UiKitKnob ivEdit
        , LinearLayout message
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.chatMessage = chatMessage;
        this.ivEdit = ivEdit;
    }
    public abstract void setVm(ChatRightMessageState Vm);
}
