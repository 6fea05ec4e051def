/*
 * Copies a ChatCodeInputState into a UiKitCodeInput. setVm, called directly or through
 * setVariable, stores the state and marks bit 0x1; invalidateAll marks bit 0x2; both schedule a
 * rebind. executeBindings swaps the flags out under the lock, reads six fields from the state and
 * pushes them to the view whenever either bit is set.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatCodeInputState;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.input.UiKitCodeInput;

public class ChatCodeInputLayoutBindingImpl extends ChatCodeInputLayoutBinding {
    /**
     * Bit 0x1 means the vm variable changed and bit 0x2 means a full rebind. -1 keeps every bit
     * set until the constructor's invalidateAll reduces it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public ChatCodeInputLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: slot 0 is a UiKitGridLayout whose tag is cleared below, and slot 1
        // is the UiKitCodeInput.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ChatCodeInputLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitCodeInput) bindings[1]
            );
        this.codeInput.setTag(null);
        ((UiKitGridLayout) bindings[0]).setTag(null);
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
    public final void setVm(ChatCodeInputState Vm) {
        this.mVm = Vm;
        // The bit is ORed in under the same lock that executeBindings uses to swap the flags out,
        // so it is not lost if a rebind is running.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        boolean jVmLoading = false;
        String jVmInputText = null;
        int jVmCountElements = 0;
        boolean jVmError = false;
        boolean jVmEnabled = false;
        boolean jVmPassword = false;
        // Reading and zeroing the flags in one locked step means changes that arrive while the
        // views are being updated set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatCodeInputState vm = mVm;
        // Mask 0x3 covers both bits: after setVm alone (0x1) or invalidateAll alone (0x2) the
        // values are reread. With a null vm the defaults are still written: not clickable, not
        // loading, zero elements, no error, null code, not password.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    jVmLoading = vm.isLoading;
                    jVmPassword = vm.isPassword;
                    jVmError = vm.isError;
                    jVmEnabled = vm.isEnabled;
                    jVmInputText = vm.inputText;
                    jVmCountElements = vm.countElements;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.codeInput.setClickable(jVmEnabled);
            this.codeInput.setIsLoading(jVmLoading);
            this.codeInput.setCountElements(jVmCountElements);
            this.codeInput.setError(jVmError);
            this.codeInput.setCode(jVmInputText);
            this.codeInput.setIsPassword(jVmPassword);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ChatCodeInputState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
