/*
 * Binds a BlockState to one UiKitRecyclerView by turning the state's enableBlockScroll into the
 * list's scroll permission. setState stores the state, sets dirty bit 0x1 and asks for a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the object
 * lock and, when either bit is set, pushes the value to the list. A null state yields false, so
 * the list then cannot scroll.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class PagesQuickLinksBlockBindingImpl extends PagesQuickLinksBlockBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    public PagesQuickLinksBlockBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private PagesQuickLinksBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitRecyclerView) bindings[0]
            );
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; that is harmless because 0x2
            // alone passes the 0x3 checks in executeBindings.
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

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((BlockState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setState(@Nullable BlockState state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a setState that races with this pass sets a
            // fresh bit and triggers another pass instead of being lost. Example: 0x2 from
            // construction plus 0x1 from setState gives 0x3 here, and mDirtyFlags is 0 afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlockState state = this.mState;
        boolean stateEnableBlockScroll = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (state != null) {
                // read state.enableBlockScroll
                stateEnableBlockScroll = state.enableBlockScroll;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.list.setCanScroll(stateEnableBlockScroll);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
