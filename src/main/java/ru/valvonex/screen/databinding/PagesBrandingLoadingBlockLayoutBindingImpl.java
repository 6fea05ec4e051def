/*
 * Binds the branding loading layout, which has only a root aspect-ratio view and no variables, so
 * binding changes no views. The dirty flag only keeps the library's pending-rebind contract:
 * invalidateAll sets one bit and requests a rebind, hasPendingBindings reports that bit, and
 * executeBindings clears it.
 */
package ru.valvonex.screen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.uikit.UiKitAspectRatioLayout;

public final class PagesBrandingLoadingBlockLayoutBindingImpl extends PagesBrandingLoadingBlockLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final UiKitAspectRatioLayout mboundView0;

    public PagesBrandingLoadingBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Only the root is mapped, so the array has one element, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PagesBrandingLoadingBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        mboundView0 = (UiKitAspectRatioLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single 0x1 bit marks a full rebind as pending, and executeBindings clears it
                // again.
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
        // Clearing the flags is this method's only effect, so hasPendingBindings returns false
        // after a pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
