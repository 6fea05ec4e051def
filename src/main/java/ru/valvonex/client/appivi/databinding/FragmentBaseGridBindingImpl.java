/*
 * Fills FragmentBaseGridBinding from a two-slot array. mapBindings puts the root FrameLayout in
 * slot 0 and, through sViewsWithIds, the progress bar in slot 1. The constructor then clears the
 * root's tag, stores the binding on the root and sets the single dirty bit that executeBindings
 * later clears.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentBaseGridBindingImpl extends FragmentBaseGridBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
    }

    public FragmentBaseGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is one above the only mapped index, 1; a new entry in sViewsWithIds needs this
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentBaseGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // rootView is already assigned by the super call, so it can be used here.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets 0x1 over the all-ones start value and requests a rebind.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
