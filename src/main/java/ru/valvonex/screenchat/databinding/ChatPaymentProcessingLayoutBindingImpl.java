/*
 * Shows a ChatPaymentProcessingState in one chat message view, with executeBindings copying
 * state.title and state.extra onto mboundView1. setState stores the state, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. Either bit makes the next pass rewrite both
 * texts. There is no reverse direction, so nothing flows from the view back into the state.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.payment.ChatPaymentProcessingState;
import ru.valvonex.uikit.UiKitChatMessage;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatPaymentProcessingLayoutBindingImpl extends ChatPaymentProcessingLayoutBinding  {

    /**
     * Not exposed by the base class; found through its binding tag in slot 1.
     */
    public final UiKitChatMessage mboundView1;

    public ChatPaymentProcessingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ChatPaymentProcessingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((UiKitGridLayout) bindings[0]).setTag(null);
        this.mboundView1 = (UiKitChatMessage) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1; the 0x3 mask still rereads the state on 0x2.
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
    public final void setState(@Nullable ChatPaymentProcessingState State) {
        // Assigned before the flag is set, so the pass triggered below reads this state.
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
            // Flags are taken and cleared under the lock; a setState during the pass sets a new
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateTitle = null;
        ChatPaymentProcessingState state = mState;
        String stateExtra = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null state, both title and extra are passed to the view as null.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.extra
                    stateExtra = state.extra;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView1.setTitle(stateTitle);
            mboundView1.setExtra(stateExtra);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the state variable is accepted; other ids return false.
        if (BR.state == variableId) {
            setState((ChatPaymentProcessingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
