/*
 * Wraps a layout whose root is a single UiKitPackageTile. It is built on the androidx base class
 * rather than the android.databinding one that the other bindings here extend.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

public final class UikitItemTilePackageBinding extends androidx.databinding.ViewDataBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final ru.valvonex.uikit.UiKitPackageTile packageTile;

    public UikitItemTilePackageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot only: the root tile is found by its tag in slot 0, so no id table is needed and
        // sViewsWithIds stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.packageTile = (ru.valvonex.uikit.UiKitPackageTile) bindings[0];
        // Clears that tag once the tile is captured; setRootTag then links this binding to the
        // root view.
        this.packageTile.setTag(null);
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

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flag set by invalidateAll; no value is written to the tile.
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
