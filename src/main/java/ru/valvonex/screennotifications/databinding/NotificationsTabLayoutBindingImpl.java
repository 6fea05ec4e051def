/*
 * Implements the notifications tab binding, which switches between the recycler and an empty-state
 * stub and sets whether the recycler can scroll. setState and invalidateAll mark bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those flags under the
 * object lock, then applies the state. The stub and the recycler are given opposite visibilities
 * from the same isStub value, so one of them is shown at a time.
 */
package ru.valvonex.screennotifications.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screennotifications.BR;
import ru.valvonex.screennotifications.R;

public class NotificationsTabLayoutBindingImpl extends NotificationsTabLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the stub is mapped by id, to slot 2; slot 0 is the root FrameLayout and slot 1 the
        // recycler, per the constructor's casts.
        sViewsWithIds.put(R.id.empty_stub, 2);
    }

    public NotificationsTabLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected, slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private NotificationsTabLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.notificationsRecycler.setTag(null);
        setRootTag(root);
        // The first pass then runs with 0x2, which lies inside the 0x3 mask, so every binding is
        // applied at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which every check in executeBindings includes, so a full
                // invalidation reapplies all bindings.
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
        if (BR.state == variableId) {
            // Any id other than BR.state returns false; a non-null value of the wrong type makes
            // the cast throw ClassCastException.
            setState((ru.valvonex.models.screen.state.NotificationsTabState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.NotificationsTabState State) {
        this.mState = State;
        synchronized(this) {
            // Marks the state dirty so the next pass reads isStub and canScroll again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that bits set during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateIsStubViewGONEViewVISIBLE = 0;
        int stateIsStubViewVISIBLEViewGONE = 0;
        boolean stateCanScroll = false;
        ru.valvonex.models.screen.state.NotificationsTabState state = mState;

        // With a null state, isStub and canScroll stay false: the recycler is shown, the stub
        // hidden and scrolling disabled.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean stateIsStub = false;
                if (state != null) {
                    stateIsStub = state.isStub;
                    stateCanScroll = state.canScroll;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(stateIsStub) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                // Example: isStub true gives GONE for the recycler and VISIBLE for the stub; false
                // gives the reverse.
                stateIsStubViewGONEViewVISIBLE = ((stateIsStub) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                stateIsStubViewVISIBLEViewGONE = ((stateIsStub) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyStub.setVisibility(stateIsStubViewVISIBLEViewGONE);
            this.notificationsRecycler.setVisibility(stateIsStubViewGONEViewVISIBLE);
            // canScroll is applied on each pass that updates visibility, even when the recycler is
            // hidden.
            this.notificationsRecycler.setCanScroll(stateCanScroll);
        }
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        flag 2 (0x4L): state.isStub ? View.GONE : View.VISIBLE
        flag 3 (0x8L): state.isStub ? View.GONE : View.VISIBLE
        flag 4 (0x10L): state.isStub ? View.VISIBLE : View.GONE
        flag 5 (0x20L): state.isStub ? View.VISIBLE : View.GONE
    flag mapping end*/
}
