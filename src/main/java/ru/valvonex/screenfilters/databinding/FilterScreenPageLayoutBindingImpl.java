/*
 * Implements the filter page binding. A one-entry id table places the recycler view in slot 1 of a
 * two-slot array, with the root frame layout in slot 0. The layout has no observed fields and
 * every variable id is ignored, so the dirty flag only carries the bit from invalidateAll, and
 * executeBindings just clears it.
 */
package ru.valvonex.screenfilters.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenfilters.R;

public class FilterScreenPageLayoutBindingImpl extends FilterScreenPageLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view is found by id and read back as bindings[1]; slot 0 holds the root.
        sViewsWithIds.put(R.id.rv_filter_items, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FilterScreenPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FilterScreenPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are requested, and onFieldChange accordingly reports no
        // change for any id.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. It keeps hasPendingBindings true until the next
                // executeBindings pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored, and true is returned for all of them.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only resets the flags, which ends the pending state.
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
