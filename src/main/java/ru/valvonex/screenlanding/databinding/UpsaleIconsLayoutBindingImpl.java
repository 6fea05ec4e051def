/*
 * Binds the default icons layout, where no view reads the UpsaleLandingState. The constructor
 * finds the advantage teaser and the left icon block by view id, setState only stores the state,
 * and executeBindings just clears the dirty flags. After construction, hasPendingBindings reports
 * true until the first executeBindings pass resets mDirtyFlags to 0.
 */
package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.UpsaleLandingState;
import ru.valvonex.uikit.UiKitSubscriptionBundleTeaser;

public class UpsaleIconsLayoutBindingImpl extends UpsaleIconsLayoutBinding  {

    /**
     * This maps view ids to binding-array slots: the left icon block goes to 1 and the advantage
     * teaser to 2, leaving slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screenlanding.R.id.upsale_icons_left_block, 1);
        sViewsWithIds.put(ru.valvonex.screenlanding.R.id.upsale_advantage, 2);
    }

    public UpsaleIconsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private UpsaleIconsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // null is passed for the right block and both description views, so those inherited fields
        // read as null in this variant.
        super(bindingComponent, root, 0
            , (UiKitSubscriptionBundleTeaser) bindings[2]
            , (LinearLayout) bindings[1]
            , null
            , null
            , null
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final void setState(@Nullable UpsaleLandingState State) {
        // The state is stored without setting a dirty bit or requesting a rebind, since no view in
        // this layout reads it.
        this.mState = State;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to write; clearing the flags is what lets hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((UpsaleLandingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
