/*
 * Binds a downloads-settings layout whose root is a CoordinatorLayout. The constructor has
 * mapBindings collect the root and five id-tagged views into a six-slot array, passes five of them
 * to the superclass, and then marks the binding dirty. The binding has no variables or observable
 * fields, so its flag cycle binds nothing. invalidateAll sets a bit and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontButton;

public final class DownloadsSettingsFragmentLayoutBindingImpl extends DownloadsSettingsFragmentLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.downloads_settings_recycler_view, 3);
        sViewsWithIds.put(R.id.downloads_storage_info_recycler_view, 4);
        sViewsWithIds.put(R.id.downloads_delete_all, 5);
    }
    private final CoordinatorLayout mboundView0;

    public DownloadsSettingsFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the root plus the five ids. sIncludes is null because this layout maps no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DownloadsSettingsFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order: slots 1, 5, 3,
        // 4, 2. A view of another type in any slot throws ClassCastException here.
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (CustomFontButton) bindings[5]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[2]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Resets the root's tag; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding with a pending pass, so the first scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else is tracked. Any nonzero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The lock is held only while the flags are read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // There are no variables, so the value is dropped and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only resets what invalidateAll set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
