/*
 * Base binding for an avatar-choice card layout whose only exposed view is an avatar widget,
 * supplied by a concrete subclass.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.avatar.UiKitAvatar;

public abstract class CardViewChooseAvatarBinding extends ViewDataBinding {

    public final UiKitAvatar avatar;

    public CardViewChooseAvatarBinding(Object bindingComponent, View root, int localFieldCount,
                                          UiKitAvatar avatar) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
    }
}
