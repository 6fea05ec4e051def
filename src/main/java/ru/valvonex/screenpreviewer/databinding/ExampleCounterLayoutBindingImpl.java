/*
 * Finds a button and a counter view under a NestedScrollView root and gives them to
 * ExampleCounterLayoutBinding; the dirty flag is the only state, set by invalidateAll and cleared
 * by executeBindings.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class ExampleCounterLayoutBindingImpl extends ExampleCounterLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // start_counter takes slot 1 and counter takes slot 2, the reverse of the parent's
        // parameter order, which the casts below account for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.start_counter, 1);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.counter, 2);
    }
    // views
    private final android.support.v4.widget.NestedScrollView mboundView0;

    public ExampleCounterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExampleCounterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // counter comes first in the parent constructor, so it reads bindings[2], while
        // startCounter reads bindings[1].
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitCounter) bindings[2]
            , (ru.valvonex.uikit.UiKitButton) bindings[1]
            );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    /**
     * Setting the flag to 0x1 overwrites the all-ones initial value, and any nonzero value reads
     * as pending. requestRebind is called after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
