/*
 * Binds a layout whose root is a UiKitAspectRatioLayout and which declares no variables or
 * observable fields. The constructor maps the single root view, clears its tag, marks the binding
 * dirty and requests a rebind. executeBindings then only resets the dirty flag, because there is
 * nothing to write into the view. Reads and writes of mDirtyFlags happen under the instance lock.
 */
package ru.valvonex.uikit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.uikit.UiKitAspectRatioLayout;

public final class UiKitStubPromoNoAnimBindingImpl extends UiKitStubPromoNoAnimBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final UiKitAspectRatioLayout mboundView0;

    public UiKitStubPromoNoAnimBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 1 covers only the root at index 0, so no includes and no id-to-index table
        // are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private UiKitStubPromoNoAnimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (UiKitAspectRatioLayout) bindings[0];
        // The bound view's tag is cleared so the view carries no binding tag once it has been
        // mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough for this layout, since there are no variables that would need
                // flags of their own.
                mDirtyFlags = 0x1L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, which makes hasPendingBindings false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
