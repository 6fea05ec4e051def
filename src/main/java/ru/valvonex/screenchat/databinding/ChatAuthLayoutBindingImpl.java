/*
 * Two-way binding between a ChatAuthState and the auth layout's button, input and agreements text.
 * setVm stores the state and marks bit 0x1, while invalidateAll marks 0x2. executeBindings derives
 * the view values from the state: the input is enabled when not loading, the button when the input
 * text is non-empty, and the agreements text shows only for authType ALL. On a full invalidation
 * it also attaches inputinputTextAttrChanged, which copies the field's text back into the current
 * vm's inputText.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.screensimpl.chat.state.ChatAuthState;

public class ChatAuthLayoutBindingImpl extends ChatAuthLayoutBinding {

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ChatAuthLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All four slots are filled without an id map: root at 0, input at 1, button at 2 and
        // agreements at 3, as the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ChatAuthLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[2]
            , (ru.valvonex.uikit.input.UiKitInput) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            );
        this.btnAction.setTag(null);
        this.input.setTag(null);
        ((ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]).setTag(null);
        this.serviceAgreements.setTag(null);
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatAuthState vm = mVm;
        boolean vmIsLoading = false;
        java.lang.String vmInputText = null;
        boolean vmIsError = false;
        int vmPlaceHolderText = 0;
        boolean isInputEnable = false;
        ru.valvonex.client.screensimpl.chat.state.ChatAuthState.AuthType vmAuthType = null;
        boolean isButtonEnable = false;
        boolean isAll = false;
        boolean vmInputTextIsEmpty = false;
        int isAllViewVISIBLEViewGONE = 0;

        // In this block isInputEnable is the inverse of isLoading, and isButtonEnable is true only
        // for non-empty text. Null or an empty string disables the button, while text such as 12
        // enables it.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm the defaults hold: not loading, null text, no error, placeholder
                // 0 and null authType. These leave the input enabled, the button disabled and the
                // agreements hidden.
                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading;
                    // read vm.inputText
                    vmInputText = vm.inputText;
                    // read vm.isError
                    vmIsError = vm.isError;
                    // read vm.placeHolderText
                    vmPlaceHolderText = vm.placeHolderText;
                    // read vm.authType
                    vmAuthType = vm.authType;
                }


                // read !isLoading
                isInputEnable = !vmIsLoading;
            // read TextUtils.isEmpty(vm.inputText)
            vmInputTextIsEmpty = android.text.TextUtils.isEmpty(vmInputText);
                // read vm.authType == ALL
                isAll = (vmAuthType) == (ru.valvonex.client.screensimpl.chat.state.ChatAuthState.AuthType.ALL);
            // These extra bits record which isAll branch was taken, in the local copy only;
            // mDirtyFlags itself is not changed.
            if((dirtyFlags & 0x3L) != 0) {
                // isAll is true only for AuthType.ALL, and it then picks View.VISIBLE for the
                // agreements text. Any other type, or a null vm, picks View.GONE, which also
                // removes the view from the layout.
                if(isAll) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !TextUtils.isEmpty(vm.inputText)
                isButtonEnable = !vmInputTextIsEmpty;
            // read isAll ? View.VISIBLE : View.GONE
            isAllViewVISIBLEViewGONE = ((isAll) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAction.setEnabled(isButtonEnable);
            this.btnAction.setIsLoading(vmIsLoading);
            this.input.setEnabled(isInputEnable);
            this.input.setError(vmIsError);
            this.input.setInputText(vmInputText);
            this.input.setPlaceholderText(vmPlaceHolderText);
            this.serviceAgreements.setVisibility(isAllViewVISIBLEViewGONE);
        }
        // The listener is attached only on a full invalidation (bit 0x2), which the constructor
        // triggers, so setVm alone does not register it again.
        if ((dirtyFlags & 0x2L) != 0) {

            ru.valvonex.uikit.input.UiKitInput.setListener(this.input, inputinputTextAttrChanged);
        }
    }
    /**
     * Runs when UiKitInput reports a text change and reads mVm at that moment. After a setVm,
     * typed text goes into the new state; with no vm, the text is dropped.
     */
    public final androidx.databinding.InverseBindingListener inputinputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back into vm.inputText
            java.lang.String callbackArg_0 = ru.valvonex.uikit.input.UiKitInput.getInputText(input);
            ChatAuthState vm = mVm;
            if (vm != null) {
                vm.inputText = callbackArg_0;
            }
        }
    };
    @Override
    public final void setVm(@Nullable ChatAuthState Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.vm is 12. Any other id returns false and leaves mVm unchanged.
        if (BR.vm == variableId) {
            setVm((ChatAuthState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
