/*
 * Binds a list-item layout whose root is an ImageView and whose children are not captured.
 * mapBindings is asked for a one-slot array, so only the root is kept. The constructor then clears
 * the root's tag, registers this binding on it and marks it dirty. The locked dirty-flag word is
 * the only state, and executeBindings just resets it.
 */
package ru.valvonex.screenpreviewer.databinding;

import android.view.View;

public final class ExampleVerticalListItemBindingImpl extends ExampleVerticalListItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With a null id table, no child is looked up by id; the one-slot array holds only the
        // root.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.ImageView mboundView0;

    public ExampleVerticalListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ExampleVerticalListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // Slot 0 is always the root; if the layout's root is not an ImageView, this cast throws
        // ClassCastException.
        this.mboundView0 = (android.widget.ImageView) bindings[0];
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
            // Reading under the same lock as the writers keeps this check consistent with a
            // concurrent invalidateAll or executeBindings.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
