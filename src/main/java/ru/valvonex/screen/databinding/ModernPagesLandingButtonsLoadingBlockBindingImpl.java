/*
 * Binding for the variable-free loading block. Construction clears the tag on its single mapped
 * view, a UiKitStub, tags the root and schedules one rebind. Since nothing is bound,
 * executeBindings only resets the dirty flags, and that reset is what turns hasPendingBindings
 * from true to false.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ModernPagesLandingButtonsLoadingBlockBindingImpl extends ModernPagesLandingButtonsLoadingBlockBinding  {

    /**
     * All bits are set until invalidateAll narrows the value to 1.
     */
    public long mDirtyFlags = -1L;

    public ModernPagesLandingButtonsLoadingBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ModernPagesLandingButtonsLoadingBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((ru.valvonex.uikit.UiKitStub) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit exists here, so the value is 1, not the 2 used by bindings that
                // also have a state bit.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is updated; clearing the flags under the lock is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
