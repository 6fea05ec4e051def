/*
 * Binds a stub item layout whose root is a UiKitAspectRatioLayout and which has no variables or
 * bound values. The dirty flag only gives the framework one pending pass after construction:
 * invalidateAll sets bit 0x1, hasPendingBindings reports it, and executeBindings clears it without
 * touching a view.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PagesModernCollectionStubItemBindingImpl extends PagesModernCollectionStubItemBinding  {

    public long mDirtyFlags = -1;

    public PagesModernCollectionStubItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 1, so the bindings array holds only the root at index 0, whose layout tag the
        // constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,null, null));
    }
    private PagesModernCollectionStubItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((ru.valvonex.uikit.UiKitAspectRatioLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view after its layout tag is cleared.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The only bit this class ever sets; any nonzero value makes hasPendingBindings true.
            mDirtyFlags = 0x1;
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
        // Clearing the flag is the whole pass, since no view receives a value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
