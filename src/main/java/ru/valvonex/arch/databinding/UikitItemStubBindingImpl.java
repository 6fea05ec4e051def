/*
 * Binds a layout whose root is the blank slim poster block, exposed as stubView. The constructor
 * maps just the root, clears its tag, stores the binding on it and requests a rebind. With no
 * variables or observed fields, executeBindings only clears the dirty flag.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UikitItemStubBindingImpl extends UikitItemStubBinding  {

    public UikitItemStubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map: bindings[0] is the root and is cast to the stub view type, which
        // throws ClassCastException if the root is another type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private UikitItemStubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitBlankSlimPosterBlock) bindings[0]
            );
        this.stubView.setTag(null);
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

    /**
     * No observed fields are registered (a count of 0 goes to super), so no change is ever
     * reported as needing a rebind.
     */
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
