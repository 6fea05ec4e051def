/*
 * Exposes the root FrameLayout of a landing item layout as container. The constructor maps that
 * one root view, links it to this binding and requests a rebind. No values are bound, so the
 * rebind only resets the dirty flag.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public final class UikitItemLandingRootBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null, since only the root is referenced and it always occupies slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final FrameLayout container;
    private long mDirtyFlags = -1;

    public UikitItemLandingRootBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the single dirty bit and schedules a rebind that will clear it.
     */
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without storing the value.
     */
    public final boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
