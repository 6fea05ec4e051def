/*
 * Typed handle for a chat message layout. The UiKitChatMessage view is fixed at construction,
 * while its ChatLeftMessageState is kept in mVm and replaced through the abstract setVm.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState;
import ru.valvonex.uikit.UiKitChatMessage;

public abstract class ChatLeftMessageLayoutBinding extends ViewDataBinding {
    public ChatLeftMessageState mVm;
    public final UiKitChatMessage chatMessage;

    public ChatLeftMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitChatMessage chatMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatMessage = chatMessage;
    }

    public abstract void setVm(ChatLeftMessageState vm);
}
