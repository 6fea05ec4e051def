/*
 * Binds a ChatSwitchToSmsState to a layout by copying its text into the switchToSms view. setState
 * stores the state and sets dirty bit 0x1, invalidateAll sets bit 0x2, and each requests a rebind.
 * executeBindings takes and clears the bits under the lock and writes the text when either bit is
 * set.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screensimpl.chat.state.ChatSwitchToSmsState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatSwitchToSmsLayoutBindingImpl extends ChatSwitchToSmsLayoutBinding {

    public ChatSwitchToSmsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2-slot array holds the grid root in slot 0 and switchToSms in slot 1. With no id
        // table, both are found through their layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ChatSwitchToSmsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[1]
            );
        ((UiKitGridLayout) bindings[0]).setTag(null);
        this.switchToSms.setTag(null);
        setRootTag(root);
        // The invalidate bit makes sure the first pass writes the text, which is null if no state
        // has been set yet.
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
    public final void setState(@Nullable ChatSwitchToSmsState State) {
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
            // Taking and clearing the bits together under the lock keeps a concurrent setState
            // from being dropped; its new bit triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatSwitchToSmsState state = mState;
        String stateText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null state, stateText stays null and that null is passed to setText.
                if (state != null) {
                    // read state.text
                    stateText = state.text;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.switchToSms, stateText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.state; other ids are ignored and return false.
        if (BR.state == variableId) {
            setState((ChatSwitchToSmsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
