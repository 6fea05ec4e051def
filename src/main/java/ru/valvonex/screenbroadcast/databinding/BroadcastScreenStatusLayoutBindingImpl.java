/*
 * Shows the text badge of a BroadcastStreamStatusState in a UiKitTextBadge. setState stores the
 * state, ORs bit 0x1 into the dirty flags and requests a rebind. executeBindings snapshots and
 * clears the flags under the lock, then reads state.textBadge and applies both its text and its
 * style to the badge whenever the state bit or the full-rebind bit 0x2 is set.
 */
package ru.valvonex.screenbroadcast.databinding;

import ru.valvonex.screenbroadcast.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.TextBadge;
import ru.valvonex.models.screen.state.BroadcastStreamStatusState;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public class BroadcastScreenStatusLayoutBindingImpl extends BroadcastScreenStatusLayoutBinding  {

    // views
    @NonNull
    public final UiKitTextBadge mboundView1;

    public BroadcastScreenStatusLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private BroadcastScreenStatusLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((UiKitGridLayout) bindings[0]).setTag(null);
        // Index 1 of the mapped views is the badge; index 0 is the grid root, which only has its
        // tag cleared.
        this.mboundView1 = (UiKitTextBadge) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The initial full-rebind bit makes the first pass reset the badge to null text and style
        // 0 until a state arrives.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough because it satisfies the 0x3 mask used in
                // executeBindings.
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
    public final void setState(@Nullable BroadcastStreamStatusState State) {
        // Only the dirty bit is updated under the lock; the state field is written before it.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        BroadcastStreamStatusState State = mState;
        String TextValueTextBadgeText = null;
        int TextValueTextBadgeStyle = 0;
        TextBadge TextValueTextBadge = null;

        // The chain is null-checked step by step: a null state or a null textBadge leaves the text
        // null and the style 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (State != null) {
                // read State.textBadge
                TextValueTextBadge = State.textBadge;
            }

                if (TextValueTextBadge != null) {
                    // read TextValueTextBadge.text
                    TextValueTextBadgeText = TextValueTextBadge.text;
                    // read TextValueTextBadge.style
                    TextValueTextBadgeStyle = TextValueTextBadge.style;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, TextValueTextBadgeText);
                // Text and style are always applied together, so a missing badge also resets the
                // style to 0.
                this.mboundView1.setBadgeStyle(TextValueTextBadgeStyle);
        }
    }
    // dirty flags: 0x1 state, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A wrong-typed value throws ClassCastException at the cast; unrecognised ids return
        // false.
        if (BR.state == variableId) {
            setState((BroadcastStreamStatusState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
