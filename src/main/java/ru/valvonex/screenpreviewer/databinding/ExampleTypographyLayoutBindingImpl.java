/*
 * Binds a grid-layout root and its one list view. mapBindings fills a two-slot array, with the
 * root in slot 0 and the list in slot 1. The private constructor casts slot 1 into the parent's
 * list field. The dirty-flag word, guarded by the instance lock, is set by invalidateAll and
 * cleared by executeBindings, which updates no view.
 */
package ru.valvonex.screenpreviewer.databinding;

import android.view.View;

import ru.valvonex.screenpreviewer.R;

public final class ExampleTypographyLayoutBindingImpl extends ExampleTypographyLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is the only view captured by id, so the array needs just two slots: the root
        // plus this one.
        sViewsWithIds.put(R.id.list, 1);
    }
    // views
    private final ru.valvonex.uikit.UiKitGridLayout mboundView0;

    public ExampleTypographyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ExampleTypographyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[1]
            );
        // The root must be a UiKitGridLayout, or this cast throws ClassCastException.
        this.mboundView0 = (ru.valvonex.uikit.UiKitGridLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Any nonzero value counts as pending, including the all-ones starting value seen
            // before the constructor finishes.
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
        // No observables are registered, so any field-change callback reports false and triggers
        // no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
