/*
 * Binds a RelativeLayout form root to its email and password fields and its enter and clear
 * buttons. mapBindings fills a five-slot array, with the root in slot 0 and the four views in
 * slots 1 to 4 per the id table. The constructor casts these into the parent's fields, tags the
 * root and calls invalidateAll. The dirty-flag word, held under the instance lock, is the only
 * state, and executeBindings just clears it.
 */
package ru.valvonex.screenpreviewer.databinding;

import android.view.View;

import ru.valvonex.screenpreviewer.R;

public final class ExampleTooltipLayoutBindingImpl extends ExampleTooltipLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order here is email, password, enter, clear; the count 5 passed to mapBindings is
        // these four plus the root.
        sViewsWithIds.put(R.id.email, 1);
        sViewsWithIds.put(R.id.password, 2);
        sViewsWithIds.put(R.id.enter, 3);
        sViewsWithIds.put(R.id.clear, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ExampleTooltipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExampleTooltipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // clear sits in slot 4 but comes first, because the arguments follow the parent's
        // parameter order (clear, email, enter, password) rather than slot order.
        super(bindingComponent, root
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        // If the layout's root is not a RelativeLayout, this cast throws ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is reported as accepted and the value is ignored.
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
