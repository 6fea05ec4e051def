/*
 * Holds a BlockState for a block whose root is the UiKitRecyclerView list, without binding
 * anything from that state to the view. The constructor maps the single view, clears its tag and
 * runs invalidateAll, and executeBindings only resets mDirtyFlags.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.BR;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class PagesTvChannelsSingleBlockItemBindingImpl extends PagesTvChannelsSingleBlockItemBinding  {

    public long mDirtyFlags = -1L;

    public PagesTvChannelsSingleBlockItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (UiKitRecyclerView) mapBindings(bindingComponent, root, 1
            , null, (android.util.SparseIntArray) null)[0]);
        this.list.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((BlockState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable BlockState State) {
        // Only stores the reference for getState: no dirty bit is set and no rebind is requested,
        // and executeBindings reads no state, so the list changes only through code that uses it
        // directly.
        this.mState = State;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, the pass just clears the flags so hasPendingBindings
        // returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
