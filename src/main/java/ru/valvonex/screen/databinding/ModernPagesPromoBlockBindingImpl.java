/*
 * Binds a BlockState's enableBlockScroll flag to an auto-scrolling list. setState stores the
 * state, ORs bit 0x1, notifies property 62 and requests a rebind; invalidateAll sets bit 0x2 for
 * the initial pass. executeBindings snapshots and clears mDirtyFlags under the lock, then sets
 * whether the list can scroll.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ModernPagesPromoBlockBindingImpl extends ModernPagesPromoBlockBinding  {

    public long mDirtyFlags = -1L;

    public ModernPagesPromoBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the FrameLayout root and 1 is the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ModernPagesPromoBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.recycler.AutoScrollRecyclerView) bindings[1]
            );
        // Clearing the list's tag, then the root's, leaves only the tag that setRootTag sets.
        this.list.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes the invalidate bit 2, which the 0x3 mask in the pass picks up.
                mDirtyFlags = 2;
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

    public void setState(@Nullable ru.valvonex.models.screen.state.BlockState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // binding id of the state property
        notifyPropertyChanged(62);
        // Scheduled after the property notification, so the view update trails the change in the
        // field.
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false; a value of the wrong type under id 62 fails the
        // cast.
        if (62 == variableId) {
            setState((ru.valvonex.models.screen.state.BlockState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing together with the snapshot means a setState made during the pass schedules
            // its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateEnableBlockScroll = false;
        ru.valvonex.models.screen.state.BlockState state = mState;

        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // state is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.enableBlockScroll
                    stateEnableBlockScroll = state.enableBlockScroll;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null state leaves the flag false, so the list cannot scroll.
            this.list.setCanScroll(stateEnableBlockScroll);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
