/*
 * Binds a ChatChangeAuthDataState to a text input and an action button in both directions. setVm
 * stores the state, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings pushes loading, error, text, placeholder and the enabled state onto the views.
 * Only when bit 0x2 is set does it also install inputinputTextAttrChanged on the input, and that
 * listener copies typed text back into vm.inputText. The listener is a field, so it exists before
 * the constructor's invalidateAll triggers the first pass.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import ru.valvonex.client.screensimpl.chat.state.ChatChangeAuthDataState;
import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.input.UiKitInput;

public class ChatChangeDataInputLayoutBindingImpl extends ChatChangeDataInputLayoutBinding  {

    public long mDirtyFlags = -1L;

    public ChatChangeDataInputLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root grid, 1 is the input and 2 is the action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ChatChangeDataInputLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitButton) bindings[2]
            , (UiKitInput) bindings[1]
            );
        ((UiKitGridLayout) bindings[0]).setTag(null);
        this.input.setTag(null);
        this.btnAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 also gates installing the input listener, so it is set once at
                // construction and on later full invalidations.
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
    public final void setVm(ChatChangeAuthDataState Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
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
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock keeps bits from a setVm that arrives during the pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        ChatChangeAuthDataState vm = mVm;
        boolean vmIsLoading = false;
        String vmInputText = null;
        String vmIsEmailViewMboundView1AndroidStringEnterEmailViewMboundView1AndroidStringEnterPhone = null;
        boolean vmIsError = false;
        boolean vmIsEmail = false;
        boolean vmInputTextNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With vm null, isEmail is false, so the phone placeholder is shown, the text is
                // null and the button is not loading.
                if (vm != null) {
                    vmIsEmail = vm.isEmail;
                    vmIsLoading = vm.isLoading;
                    vmInputText = vm.inputText;
                    vmIsError = vm.isError;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsEmail) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // The placeholder text is read from the input's own resources, e.g. an isEmail of
                // true selects S_EnterEmail and false selects S_EnterPhone.
                if (vmIsEmail) {
                    vmIsEmailViewMboundView1AndroidStringEnterEmailViewMboundView1AndroidStringEnterPhone = input.getResources().getString(R.string.S_EnterEmail);
                }
                else {
                    vmIsEmailViewMboundView1AndroidStringEnterEmailViewMboundView1AndroidStringEnterPhone = input.getResources().getString(R.string.S_EnterPhone);
                }

            // a missing text counts as not empty
            vmInputTextNotEmpty = vmInputText == null || !vmInputText.isEmpty();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // An empty string disables the button. Per the rule above, null text leaves it
            // enabled.
            this.btnAction.setEnabled(vmInputTextNotEmpty);
            this.btnAction.setIsLoading(vmIsLoading);
            this.input.setError(vmIsError);
            this.input.setInputText(vmInputText);
            this.input.setPlaceholderText(vmIsEmailViewMboundView1AndroidStringEnterEmailViewMboundView1AndroidStringEnterPhone);
        }
        // A setVm alone sets only 0x1, so the views update but the listener is not installed
        // again; it is installed only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            UiKitInput.setListener(this.input, inputinputTextAttrChanged);
        }
    }

    // Writes the typed text back into vm.inputText
    public final InverseBindingListener inputinputTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the current text through the input's static accessor instead of reading vm, so
            // the value reflects what the user typed.
            String callbackArg_0 = UiKitInput.getInputText(input);
            ChatChangeAuthDataState vm = mVm;
            // The assignment marks nothing dirty and requests no rebind, so the views are not
            // refreshed from this write.
            if (vm != null) {
                vm.inputText = callbackArg_0;
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false; a non-ChatChangeAuthDataState value under BR.vm fails at the
        // cast.
        if (BR.vm == variableId) {
            setVm((ChatChangeAuthDataState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
