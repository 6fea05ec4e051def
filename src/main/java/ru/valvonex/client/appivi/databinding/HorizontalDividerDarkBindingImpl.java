/*
 * Binds a layout made of a single divider view, which is also the root. One slot is mapped and
 * handed to the base class as the divider, its tag is cleared and the root is tagged with this
 * binding. Rebinding only resets the dirty flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

public final class HorizontalDividerDarkBindingImpl extends HorizontalDividerDarkBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null: nothing is included and no view is looked up by id, leaving the
        // root in slot 0 as the only entry.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public HorizontalDividerDarkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HorizontalDividerDarkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[0]
            );
        // The divider is the root here, so this clears the root's mapping tag.
        this.divider.setTag(null);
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

    // The layout declares no observable fields or variables.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
