/*
 * Declares the bindable ChatSimpleMessageState variable mVm for a layout that exposes no views;
 * the concrete subclass implements setVm to store the state and schedule a refresh.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatSimpleMessageState;

public abstract class ChatSimpleMessageLayoutBinding extends ViewDataBinding {
    @Bindable
    public ChatSimpleMessageState mVm;
    public ChatSimpleMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVm(@Nullable ChatSimpleMessageState vm);
}
