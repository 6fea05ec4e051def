/*
 * Looks up two UiKitCodeInput views under a NestedScrollView root by id and stores them in the
 * parent's fields; the layout has no variables, so the rebind cycle only sets and clears a dirty
 * flag.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public final class ExampleCodeInputLayoutBindingImpl extends ExampleCodeInputLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.code_input, 1);
        sViewsWithIds.put(ru.valvonex.screenpreviewer.R.id.code_input_two, 2);
    }
    // views
    private final android.support.v4.widget.NestedScrollView mboundView0;

    public ExampleCodeInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 3 covers slot 0 for the root plus slots 1 and 2 from sViewsWithIds. An entry
        // with a higher slot needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExampleCodeInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.uikit.input.UiKitCodeInput) bindings[1]
            , (ru.valvonex.uikit.input.UiKitCodeInput) bindings[2]
            );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the binding is pending as soon as it is built. invalidateAll sets the
        // flag, and requestRebind schedules executeBindings.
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

    /**
     * Reads mDirtyFlags under the same lock that invalidateAll and executeBindings take. It
     * returns true from construction until the first executeBindings clears the flag.
     */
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
