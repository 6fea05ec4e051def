/*
 * Binds a BroadcastStartTimeState to a four-view layout, writing its dayOfWeek, date and time
 * strings into three text views. A bit mask in mDirtyFlags records what changed: setState sets bit
 * 0x1, invalidateAll sets bit 0x2, and executeBindings reads and clears the mask under the
 * object's lock. It then rewrites all three texts when either bit was set. The constructor ends
 * with invalidateAll, so a first binding pass is scheduled even if no state is ever supplied.
 */
package ru.valvonex.screenbroadcast.databinding;

import ru.valvonex.screenbroadcast.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BroadcastScreenTimeLayoutBindingImpl extends BroadcastScreenTimeLayoutBinding {

    /**
     * The view in binding slot 2; executeBindings writes state.dayOfWeek into it, while slot 3
     * gets state.date.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView2;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView3;

    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public BroadcastScreenTimeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots hold the grid container (0), the time view (1) and the two unnamed text
        // views (2 and 3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private BroadcastScreenTimeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Tags on the mapped views are cleared above, and the root instead gets this binding
        // attached to it here.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending 0x1 is replaced; nothing is lost, because
                // 0x2 alone passes the 0x3 check in executeBindings and rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is checked; zero means the views already show mState.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.BroadcastStartTimeState State) {
        // The field is written before the flag is raised, so the pass scheduled by requestRebind
        // reads the new object.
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
            // The mask is copied and zeroed in one locked step, so a setState arriving afterwards
            // sets 0x1 again and schedules another pass instead of being lost. Example: 0x2 from
            // construction plus 0x1 from setState gives 0x3, which is taken here and passes both
            // checks below.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.BroadcastStartTimeState state = mState;
        java.lang.String stateDayOfWeek = null;
        java.lang.String stateDate = null;
        java.lang.String stateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state all three strings stay null, and null is passed to each view.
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
            // A value of another type fails this cast with ClassCastException; null is accepted
            // and clears the texts on the next pass.
            setState((ru.valvonex.models.screen.state.BroadcastStartTimeState) variable);
        }
        else {
            // Any other id changes nothing and is reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }

}
