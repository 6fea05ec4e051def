/*
 * Puts the text of a StageTournamentState into the title view. setState stores the state, ORs bit
 * 0x1 into mDirtyFlags and requests a rebind. executeBindings takes and clears the flags under the
 * object lock and rewrites the title when either the state bit or the full-rebind bit 0x2 is set.
 */
package ru.valvonex.screenbroadcast.databinding;

import ru.valvonex.screenbroadcast.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.StageTournamentState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class BroadcastScreenStageTournamentLayoutBindingImpl extends BroadcastScreenStageTournamentLayoutBinding  {

    public BroadcastScreenStageTournamentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the grid root and index 1 becomes title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private BroadcastScreenStageTournamentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[1]
            );
        ((UiKitGridLayout) bindings[0]).setTag(null);
        // Clearing the tag removes the marker used to find the view during mapping.
        this.title.setTag(null);
        setRootTag(root);
        // Setting the full-rebind bit makes the first pass write the title even before setState;
        // with no state it gets null text.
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
    public final void setState(@Nullable StageTournamentState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding before scheduling the rebind.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags under the lock keeps a setState that arrives during binding
            // pending for the next pass.
            mDirtyFlags = 0;
        }
        StageTournamentState State = mState;
        String TextValue = null;

        // Mask 0x3 is the state bit or full rebind; a null state leaves TextValue null, so the
        // title is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (State != null) {
                    // read State.text
                    TextValue = State.text;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.title, TextValue);
        }
    }
    // dirty flags: 0x1 state, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A non-StageTournamentState value fails the cast with ClassCastException; other ids
        // return false.
        if (BR.state == variableId) {
            setState((StageTournamentState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
