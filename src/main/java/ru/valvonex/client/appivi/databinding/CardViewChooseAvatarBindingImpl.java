/*
 * Binds the avatar-choice card. Slot 0 of a one-slot mapping is the avatar itself, stored in the
 * base field before the root is tagged. Rebinds are tracked only by mDirtyFlags, since no variable
 * or field is bound.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.uikit.avatar.UiKitAvatar;

public class CardViewChooseAvatarBindingImpl extends CardViewChooseAvatarBinding {

    public long mDirtyFlags = -1L;

    public CardViewChooseAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private CardViewChooseAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundObjects) {
        super(bindingComponent, root, 0,
                (UiKitAvatar) boundObjects[0]);
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Like every read and write of the flag here, this runs under the instance lock, so
        // hasPendingBindings and executeBindings see a consistent value.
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
