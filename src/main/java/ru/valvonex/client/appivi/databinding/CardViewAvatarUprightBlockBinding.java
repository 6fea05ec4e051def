/*
 * Base binding for a card layout whose only exposed view is an avatar upright block. A concrete
 * subclass maps the views and passes that block to the constructor.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock;

public abstract class CardViewAvatarUprightBlockBinding extends ViewDataBinding {

    public final UiKitAvatarUprightBlock avatarUprightBlock;

    public CardViewAvatarUprightBlockBinding(Object bindingComponent, View root, int localFieldCount,
                                                UiKitAvatarUprightBlock avatarUprightBlock) {
        super(bindingComponent, root, localFieldCount);
        this.avatarUprightBlock = avatarUprightBlock;
    }
}
