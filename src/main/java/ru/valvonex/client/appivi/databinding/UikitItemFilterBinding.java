/*
 * Gives typed access to a filter item layout: a UiKitFilterTile and a LinearLayout named stub
 * inside a FrameLayout root. The constructor fills a three-slot array from the inflated tree using
 * the id table, casts the slots, tags the root and marks the binding dirty. executeBindings only
 * clears that mark, because no values are bound.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitFilterTile;

public final class UikitItemFilterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * filterTile takes slot 1 and stub takes slot 2; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final UiKitFilterTile filterTile;
    /**
     * The root FrameLayout is kept private, since callers reach it through the binding's root.
     */
    private final FrameLayout mboundView0;
    public final LinearLayout stub;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.filterTile, 1);
        sViewsWithIds.put(R.id.stub, 2);
    }

    public UikitItemFilterBinding(DataBindingComponent bindingComponent,
                                  View root) {
        super(bindingComponent, root, 0);
        // 3 slots cover the root plus the two mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.filterTile = (UiKitFilterTile) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stub = (LinearLayout) bindings[2];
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

    /**
     * Returns true for every id, and no value is kept.
     */
    public final boolean setVariable(final int variableId, final Object variable) {
            return true;
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
