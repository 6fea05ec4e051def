/*
 * Binds the avatar upright block card. The public constructor maps the root into a one-slot array,
 * and the private constructor takes slot 0 as the block. mDirtyFlags records whether a rebind is
 * pending. There are no variables or observed fields, so executeBindings only clears the flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock;

public class CardViewAvatarUprightBlockBindingImpl extends CardViewAvatarUprightBlockBinding {

    /**
     * The initial -1 is replaced by 1 in the constructor's invalidateAll call; 0 means nothing is
     * pending.
     */
    public long mDirtyFlags = -1L;

    public CardViewAvatarUprightBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private CardViewAvatarUprightBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        super(bindingComponent, root, 0,
                (UiKitAvatarUprightBlock) boundObjects[0]);
        // With one slot and no id table, slot 0 is the layout root, so the block is the card's
        // root view. Its tag is cleared once mapping is done.
        this.avatarUprightBlock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
