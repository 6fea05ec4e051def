/*
 * Binding for a layout rooted in a UiKitBlankSlimPosterBlock, with no variables and no observed
 * fields. The constructor takes that root from slot 0 of a one-slot mapBindings array, clears its
 * tag, sets the root tag and invalidates. After that, the only state is mDirtyFlags: invalidateAll
 * sets it to 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings
 * compares it with zero.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UiKitStubSlimBroadcastThumbBindingImpl extends UiKitStubSlimBroadcastThumbBinding  {

    /**
     * Dirty bits guarded by the instance lock. The initial -1 (all bits) is replaced with 1 by the
     * constructor's invalidateAll call.
     */
    public long mDirtyFlags = -1L;

    public UiKitStubSlimBroadcastThumbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private UiKitStubSlimBroadcastThumbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        final ru.valvonex.uikit.poster.UiKitBlankSlimPosterBlock _bindingEffectiveItem = (ru.valvonex.uikit.poster.UiKitBlankSlimPosterBlock) bindings[0];
        _bindingEffectiveItem.setTag(null);
        setRootTag(root);
        // The binding starts out dirty, so hasPendingBindings is true until the first
        // executeBindings.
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
