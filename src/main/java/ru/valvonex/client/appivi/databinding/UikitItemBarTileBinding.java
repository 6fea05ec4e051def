/*
 * Exposes the root UiKitBarTile of a bar-tile item layout as barTile. Building the binding maps
 * the root, links it to this instance and requests a rebind. Because the binding carries no
 * variables, that rebind only resets the dirty flag.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.uikit.UiKitBarTile;

public final class UikitItemBarTileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final UiKitBarTile barTile;
    /**
     * Uses one bit, 0x1, for a full rebind; the starting value -1 makes a rebind pending at once.
     */
    private long mDirtyFlags = -1;

    public UikitItemBarTileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.barTile = (UiKitBarTile) bindings[0];
        this.barTile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing inside the lock keeps the flag consistent with what hasPendingBindings reads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
