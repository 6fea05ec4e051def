/*
 * Binds a ChatCertificateInputState to the certificate input and its continue button. setState
 * stores the state, raises bit 0x1 and requests a rebind; invalidateAll raises bit 0x2.
 * executeBindings swaps the flags out under the lock and, if either bit is set, shows loading on
 * the button and enables the input only when the state allows editing. setVariable maps the
 * BR.state id to setState.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.screensimpl.chat.state.certificate.ChatCertificateInputState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.input.UiKitInput;

public class ChatCertificateInputLayoutBindingImpl extends ChatCertificateInputLayoutBinding  {

    public long mDirtyFlags = -1L;

    public ChatCertificateInputLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root grid, 1 is the input and 2 is the button. The base
        // constructor takes the button first, so the casts read slot 2 before slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ChatCertificateInputLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitButton) bindings[2]
            , (UiKitInput) bindings[1]
            );
        ((UiKitGridLayout) bindings[0]).setTag(null);
        this.certificateInput.setTag(null);
        this.certificateContinueButton.setTag(null);
        setRootTag(root);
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
    public final void setState(ChatCertificateInputState State) {
        this.mState = State;
        synchronized(this) {
            // Adds to the existing bits instead of replacing them, so a pending invalidation is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together lets a concurrent setState trigger a fresh
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateIsLoading = false;
        boolean stateIsHiddenBooleanFalseStateIsLoading = false;
        ChatCertificateInputState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {
                // With state null both values stay false. For example, isLoading true gives a
                // loading button and a disabled input, while isHidden true with isLoading false
                // gives a disabled input and a button that is not loading.
                if (state != null) {
                    stateIsLoading = state.isLoading;
                    // the input stays editable only while neither loading nor hidden
                    stateIsHiddenBooleanFalseStateIsLoading = !stateIsLoading && !state.isHidden;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.certificateContinueButton.setIsLoading(stateIsLoading);
            this.certificateInput.setEnabled(stateIsHiddenBooleanFalseStateIsLoading);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false and change nothing.
        if (BR.state == variableId) {
            setState((ChatCertificateInputState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
