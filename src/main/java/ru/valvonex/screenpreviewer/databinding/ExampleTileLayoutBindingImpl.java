/*
 * Fills the six tile fields of its parent from a layout whose root is a NestedScrollView.
 * mapBindings walks the tree once into a seven-slot array, with the root in slot 0 and slots 1 to
 * 6 keyed by the id table. The private constructor casts those slots and hands them on. A single
 * dirty-flag long, read and written under the instance lock, records whether a rebind is pending.
 * With no variables or observed fields, executeBindings only resets it.
 */
package ru.valvonex.screenpreviewer.databinding;

import android.view.View;

import ru.valvonex.screenpreviewer.R;

public final class ExampleTileLayoutBindingImpl extends ExampleTileLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot number decides which array entry each cast reads; for example, tile1 lands in
        // slot 1 and plateTile in slot 6.
        sViewsWithIds.put(R.id.tile1, 1);
        sViewsWithIds.put(R.id.tile2, 2);
        sViewsWithIds.put(R.id.filterTile1, 3);
        sViewsWithIds.put(R.id.filterTile2, 4);
        sViewsWithIds.put(R.id.barTile, 5);
        sViewsWithIds.put(R.id.plateTile, 6);
    }
    // views
    private final android.support.v4.widget.NestedScrollView mboundView0;

    public ExampleTileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExampleTileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order (barTile first), so slot 5 is read
        // before slots 3 and 4.
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitBarTile) bindings[5]
            , (ru.valvonex.uikit.UiKitFilterTile) bindings[3]
            , (ru.valvonex.uikit.UiKitFilterTile) bindings[4]
            , (ru.valvonex.uikit.UiKitPlateTile) bindings[6]
            , (ru.valvonex.uikit.UiKitTile) bindings[1]
            , (ru.valvonex.uikit.UiKitTile) bindings[2]
            );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; setting it marks the whole layout dirty, and requestRebind
                // schedules a pass of executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only zeroes the flags, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
