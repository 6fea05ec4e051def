/*
 * Builds the announce-bubble binding from an inflated root. mapBindings fills a two-slot array:
 * slot 0 holds the root RelativeLayout and slot 1 holds the view that the static table maps to 1.
 * The layout has no variables, so the dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.screenpreviewer.R;

public final class ExampleAnnounceBubbleLayoutBindingImpl extends ExampleAnnounceBubbleLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.test_container, 1);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ExampleAnnounceBubbleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Passing 2 sizes the array for the root plus the one id-mapped view, so the size must
        // exceed every index put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ExampleAnnounceBubbleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; once executeBindings resets it to 0,
                // hasPendingBindings reports false.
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
