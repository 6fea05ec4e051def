/*
 * Handles binding for a layout rooted in a UiKitBlankSlimPosterBlock with no variables, so nothing
 * is ever written to a view. The constructor collects the root from a one-slot mapBindings array,
 * clears its tag, sets the root tag and invalidates. Afterwards mDirtyFlags is 1 while a rebind is
 * pending and 0 after executeBindings, which is what hasPendingBindings reports.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UiKitStubSlimThumbBindingImpl extends UiKitStubSlimThumbBinding  {

    /**
     * Dirty bits shared by the flag methods under synchronized(this). The initial -1 is
     * overwritten with 1 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public UiKitStubSlimThumbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private UiKitStubSlimThumbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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

    /**
     * With no variables, a rebind only resets the flag to zero.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
