/*
 * Typed handle for a layout whose UiKitAccountPlank view, named profile, is fixed at construction.
 * Its ChatEnablePincodePlankState lives in mVm and is replaced through the abstract setVm.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatEnablePincodePlankState;
import ru.valvonex.uikit.UiKitAccountPlank;

public abstract class ChatEnablePincodePlankLayoutBinding extends ViewDataBinding {
    public ChatEnablePincodePlankState mVm;
    public final UiKitAccountPlank profile;

    public ChatEnablePincodePlankLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitAccountPlank profile
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profile = profile;
    }

    public abstract void setVm(ChatEnablePincodePlankState vm);
}
