/*
 * Binds an item layout whose root is itself the slim poster block, so the one-slot array from
 * mapBindings holds only that view. With no variables, invalidateAll raises the dirty flag and
 * executeBindings lowers it.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UiKitItemSlimPosterNoExtraBindingImpl extends UiKitItemSlimPosterNoExtraBinding  {

    public UiKitItemSlimPosterNoExtraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is needed: the root takes slot 0, and a size of 1 leaves no other slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private UiKitItemSlimPosterNoExtraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitSlimPosterBlock) bindings[0]
            );
        // The poster block is the root here, so clearing its tag clears the root's tag before
        // setRootTag stores this binding on it.
        this.posterBlock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
