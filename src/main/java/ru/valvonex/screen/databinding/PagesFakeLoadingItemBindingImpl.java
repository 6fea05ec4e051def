/*
 * Binds a loading placeholder layout whose only tagged view is its root FrameLayout and which has
 * no variables. The dirty flag only drives the rebind cycle: invalidateAll sets the single bit and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PagesFakeLoadingItemBindingImpl extends PagesFakeLoadingItemBinding {

    
    /**
     * Only bit 0x1, meaning a full refresh, is used. hasPendingBindings reports true until
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public PagesFakeLoadingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One tagged view is mapped, and index 0 is the root frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private PagesFakeLoadingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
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
        // Nothing here depends on data, so a pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
