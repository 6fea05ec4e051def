/*
 * Implements the promotions tab binding, which only exposes the filter and promotions recyclers
 * and updates no view from the state. setState just stores the state, without setting flags or
 * requesting a rebind. invalidateAll sets flag 0x2 and schedules a pass, and executeBindings
 * merely clears mDirtyFlags, so hasPendingBindings reports true only until that pass has run.
 */
package ru.valvonex.screennotifications.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screennotifications.BR;
import ru.valvonex.screennotifications.R;

public class PromotionsTabLayoutBindingImpl extends PromotionsTabLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Both recyclers are mapped by id, to slots 1 and 2; slot 0 is the root NestedScrollView.
        sViewsWithIds.put(R.id.filter_recycler, 1);
        sViewsWithIds.put(R.id.promotions_recycler, 2);
    }

    public PromotionsTabLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected, slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PromotionsTabLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[1]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[2]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the pass that clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.state returns false; a non-null value of the wrong type makes the
        // cast throw ClassCastException.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.PromotionsTabState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.PromotionsTabState State) {
        // Only the field changes; no flag is set, so hasPendingBindings is unaffected and getState
        // returns the new value.
        this.mState = State;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout binds no expressions; only the dirty state is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Initial all-bits value, overwritten with 0x2 by the constructor's invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
