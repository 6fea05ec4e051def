/*
 * Binds a stub item whose only mapped view is its root aspect-ratio layout and which declares no
 * variables. Its rebind cycle carries no data: invalidateAll sets one dirty bit and asks for a
 * rebind, and executeBindings clears that bit without writing to any view.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PagesHorizontalCollectionStubItemBindingImpl extends PagesHorizontalCollectionStubItemBinding {

    
    /**
     * Only bit 0x1 is used. The value is -1 until the constructor's invalidateAll sets it.
     */
    public long mDirtyFlags = -1L;

    public PagesHorizontalCollectionStubItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private PagesHorizontalCollectionStubItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((ru.valvonex.uikit.UiKitAspectRatioLayout) bindings[0]).setTag(null);
        // Links the root view to this binding after its tag has been cleared.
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
            // There is nothing to write, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
