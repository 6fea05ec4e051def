/*
 * Drives a layout whose root is a UiKitBlankSlimPosterBlock and which has no variables or observed
 * fields. The constructor pulls the root from slot 0 of a one-slot mapBindings array, clears its
 * tag, sets the root tag and calls invalidateAll. From then on invalidateAll sets mDirtyFlags to 1
 * and requests a rebind, executeBindings sets it to 0, and hasPendingBindings checks for nonzero.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UiKitStubSlimPosterPersonBindingImpl extends UiKitStubSlimPosterPersonBinding  {

    /**
     * Dirty bits read and written under the instance lock. They begin at -1 and become 1 when
     * construction invalidates.
     */
    public long mDirtyFlags = -1L;

    public UiKitStubSlimPosterPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private UiKitStubSlimPosterPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
     * The layout has nothing to bind, so executing only clears the flag and hasPendingBindings
     * turns false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
