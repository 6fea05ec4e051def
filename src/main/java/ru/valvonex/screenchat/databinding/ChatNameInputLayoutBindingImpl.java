/*
 * Binds a ChatProfileInputNameState to a single text input in both directions. executeBindings
 * disables the input while vm.isLoading is set and shows vm.inputText, and
 * inputinputTextAttrChanged copies typed text back into vm.inputText. Bits in mDirtyFlags, changed
 * under the object's lock, select the work. Bit 0x1 from setVm refreshes the input, and bit 0x2
 * from invalidateAll also installs the listener.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.profiles.ChatProfileInputNameState;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.input.UiKitInput;

public class ChatNameInputLayoutBindingImpl extends ChatNameInputLayoutBinding  {

    // Writes the text typed into the input back to vm.inputText
    public final InverseBindingListener inputinputTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // No dirty bit is set here, so a keystroke updates the state without rebinding the
            // input; with a null vm the text is dropped.
            String inputText = UiKitInput.getInputText(input);
            ChatProfileInputNameState vm = mVm;
            if (vm != null) {
                vm.inputText = inputText;
            }
        }
    };
    /**
     * The all-ones start is replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ChatNameInputLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root grid at 0 and the input at 1, both located by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ChatNameInputLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitInput) bindings[1]
            );
        this.input.setTag(null);
        ((UiKitGridLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; harmless, since a pass with 0x2 also passes the 0x3
                // check and rereads vm.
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
    public final void setVm(@Nullable ChatProfileInputNameState Vm) {
        this.mVm = Vm;
        // Marks only 0x1, so the next pass rewrites the input's enabled state and text but does
        // not reinstall the listener.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass set new bits and
            // cause a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmInputText = null;
        ChatProfileInputNameState vm = mVm;
        boolean vmIsLoading = false;
        boolean isInputEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null vm leaves isLoading false, so the input ends up enabled and its text set
                // to null.
                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading;
                    // read vm.inputText
                    vmInputText = vm.inputText;
                }

                // read !vm.isLoading
                isInputEnabled = !vmIsLoading;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            input.setEnabled(isInputEnabled);
            input.setInputText(vmInputText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only a full invalidation (bit 0x2) attaches the text listener.
            UiKitInput.setListener(this.input, inputinputTextAttrChanged);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than vm returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((ChatProfileInputNameState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
