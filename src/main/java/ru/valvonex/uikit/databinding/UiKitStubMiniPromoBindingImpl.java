/*
 * Drives a layout whose root is a UiKitBlankSlimPosterBlock and which has no variables or observed
 * fields. Construction collects the root through mapBindings, clears its tag, sets the root tag
 * and then invalidates. After that, invalidateAll and executeBindings only toggle mDirtyFlags
 * between 1 and 0, and hasPendingBindings reports which one holds.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UiKitStubMiniPromoBindingImpl extends UiKitStubMiniPromoBinding  {

    /**
     * Pending-rebind bits, guarded by the instance lock. Only bit 0 is ever set after
     * construction; the initial -1 is replaced at once by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public UiKitStubMiniPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a one-slot array here, and slot 0 holds the tagged root poster block
        // that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private UiKitStubMiniPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
