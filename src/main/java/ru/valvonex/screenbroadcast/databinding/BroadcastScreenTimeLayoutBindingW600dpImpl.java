/*
 * Binds a BroadcastStartTimeState to a four-view layout, copying dayOfWeek, date and time into
 * three text views; its code matches the other time-layout binding line for line. mDirtyFlags is
 * the shared state: setState ORs in 0x1, invalidateAll sets 0x2, and executeBindings swaps the
 * mask to zero under the lock. It then writes the texts if either bit was set. The constructor's
 * closing invalidateAll guarantees a first pass even before any state arrives.
 */
package ru.valvonex.screenbroadcast.databinding;

import ru.valvonex.screenbroadcast.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BroadcastScreenTimeLayoutBindingW600dpImpl extends BroadcastScreenTimeLayoutBinding {

    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView2;
    /**
     * Slot 3 of the mapped views; it receives state.date on each binding pass.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView3;

    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public BroadcastScreenTimeLayoutBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: 0 is the grid container, 1 the time view, 2 and 3 the two text views
        // held as fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private BroadcastScreenTimeLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        this.container.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ru.valvonex.uikit.UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.time.setTag(null);
        // Attaches this binding to the root after the mapped views' tags have been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 bit, which is harmless since 0x2 by itself
                // makes executeBindings rewrite all views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means at least one change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.BroadcastStartTimeState State) {
        // Stored before the dirty bit is set, so the rebind requested below sees this state.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 62 is the BR id of "state"
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together under the lock: a setState after this line raises 0x1
            // again and triggers a further pass. Example: construction leaves 0x2, setState makes
            // it 0x3, and 0x3 & 0x3 is non-zero, so both blocks below run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.BroadcastStartTimeState state = mState;
        java.lang.String stateDayOfWeek = null;
        java.lang.String stateDate = null;
        java.lang.String stateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state keeps all three strings null, and each view is handed null.
                if (state != null) {
                    // read state.dayOfWeek
                    stateDayOfWeek = state.dayOfWeek;
                    // read state.date
                    stateDate = state.date;
                    // read state.time
                    stateTime = state.time;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateDayOfWeek);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stateDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, stateTime);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            // Throws ClassCastException for a value of another type; null is allowed.
            setState((ru.valvonex.models.screen.state.BroadcastStartTimeState) variable);
        }
        else {
            // Unknown ids leave the binding unchanged and return false.
            variableSet = false;
        }
        return variableSet;
    }

}
