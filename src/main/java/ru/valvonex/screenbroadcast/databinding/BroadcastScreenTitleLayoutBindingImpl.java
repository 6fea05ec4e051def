/*
 * Binds a TitleState's title text into one text view inside a grid layout. setState stores the
 * state and sets dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings swaps the mask to
 * zero under the lock. When either bit was set it writes the text. The constructor ends with
 * invalidateAll, so the first pass runs even before any state arrives.
 */
package ru.valvonex.screenbroadcast.databinding;

import ru.valvonex.screenbroadcast.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BroadcastScreenTitleLayoutBindingImpl extends BroadcastScreenTitleLayoutBinding {

    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public BroadcastScreenTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the grid root at 0, whose tag is cleared but which is kept in no field, and
        // the title view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private BroadcastScreenTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        ((ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Called last, once the title field is assigned and the root tagged, because the pass it
        // schedules reads those.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 instead of OR-ing, yet still forces a rewrite because
                // 0x2 falls inside the 0x3 mask.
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
    public final void setState(@Nullable ru.valvonex.models.screen.state.TitleState State) {
        // Written before raising the flag, so the scheduled pass reads this new state.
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
            dirtyFlags = mDirtyFlags;
            // Example: construction leaves 0x2 and setState makes it 0x3; this step takes 0x3 and
            // zeroes the field, so only changes after this point schedule another pass.
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.TitleState state = mState;
        java.lang.CharSequence stateTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state, null is written to the title view.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            // A value of another type throws ClassCastException here; other ids return false
            // below.
            setState((ru.valvonex.models.screen.state.TitleState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
