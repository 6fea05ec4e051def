/*
 * Binds a layout whose root is a UiKitBlankSlimPosterBlock and which declares no variables.
 * Construction takes the root from a one-slot mapBindings array, clears its tag, sets the root tag
 * and invalidates. invalidateAll and executeBindings then only move mDirtyFlags between 1 and 0
 * under the instance lock, and hasPendingBindings reads it.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UiKitStubSlimPosterBindingImpl extends UiKitStubSlimPosterBinding  {

    /**
     * Pending-rebind bits, shared under synchronized(this). They start at -1 and are set to 1 by
     * the constructor.
     */
    public long mDirtyFlags = -1L;

    public UiKitStubSlimPosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private UiKitStubSlimPosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root poster block; casting it fails with ClassCastException if the
        // layout's root is another type.
        final ru.valvonex.uikit.poster.UiKitBlankSlimPosterBlock _bindingEffectiveItem = (ru.valvonex.uikit.poster.UiKitBlankSlimPosterBlock) bindings[0];
        _bindingEffectiveItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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

    /**
     * Nothing is bound, so a rebind only clears the dirty flag.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
