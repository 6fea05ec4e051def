/*
 * Keeps two UiKitInput password fields and a ChatEmailRegisterState in step in both directions.
 * Values go from the state into the views in executeBindings, which runs after setVm or
 * invalidateAll request a rebind. Typed text goes back through two InverseBindingListener objects,
 * which copy it into the state's password and passwordRepeated fields. The dirty-flag word,
 * guarded by this object's lock, decides the work: bit 0x1 marks a new state object and 0x2 a full
 * rebind, and the listeners are attached only on a full rebind.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import ru.valvonex.client.screensimpl.chat.state.ChatEmailRegisterState;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.input.UiKitInput;

public class ChatRegisterEmailLayoutBindingImpl extends ChatRegisterEmailLayoutBinding  {

    // values tracking
    public final InverseBindingListener inputPasswordinputTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of vm.password
            // vm.password
            java.lang.String vmPassword = null;
            // vm
            ChatEmailRegisterState vm = mVm;
            // vm.password = UiKitInput.getInputText(inputPassword)
            vmPassword = UiKitInput.getInputText(inputPassword);

            if ((vm) != (null)) {
                vm.password = vmPassword;
            }
        }
    };
    /**
     * Same as the password listener, but copies the confirm input's text into vm.passwordRepeated.
     */
    public final InverseBindingListener inputPasswordConfirminputTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of vm.passwordRepeated
            // vm.passwordRepeated
            java.lang.String vmPasswordRepeated = null;
            // vm
            ChatEmailRegisterState vm = mVm;
            // vm.passwordRepeated = UiKitInput.getInputText(inputPasswordConfirm)
            vmPasswordRepeated = UiKitInput.getInputText(inputPasswordConfirm);

            if ((vm) != (null)) {
                vm.passwordRepeated = vmPasswordRepeated;
            }
        }
    };
    /**
     * Bit 0x1 marks a new state object and 0x2 a full rebind. The field starts as all ones until
     * the constructor's invalidateAll resets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ChatRegisterEmailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root grid, 1 the password input and 2 the
        // confirm input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ChatRegisterEmailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitInput) bindings[1]
            , (UiKitInput) bindings[2]
            );
        // The view tags are cleared once the views have been found, and the root is then marked so
        // that it maps back to this binding.
        this.inputPassword.setTag(null);
        this.inputPasswordConfirm.setTag(null);
        ((UiKitGridLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The first pass is a full one, so the inverse listeners get attached.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x2 on its own still matches the 0x3 mask that
                // refreshes views and also attaches the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setVm(@Nullable ChatEmailRegisterState Vm) {
        // A null state is accepted and binds the default values.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified of the vm property, and executeBindings is then scheduled rather
        // than run on the spot.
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
        // The flags are snapshotted and cleared under the lock, so a change made while binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.password
        java.lang.String vmPassword = null;
        // vm.isConfirmPasswordHidden
        boolean vmIsConfirmPasswordHidden = false;
        // vm.passwordRepeated
        java.lang.String vmPasswordRepeated = null;
        // vm.isLoading
        boolean vmIsLoading = false;
        // vm
        ChatEmailRegisterState vm = mVm;
        // vm.isError
        boolean vmIsError = false;
        // !vm.isLoading
        boolean vmIsLoadingGetBoolean = false;
        // vm.isConfirmPasswordHidden ? View.GONE : View.VISIBLE
        int intVmIsConfirmPasswordHidden8 = 0;

        // Either a new state or a full rebind refreshes every view. With a null state the defaults
        // give: both inputs enabled, no error, null text and the confirm field visible.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.password;
                    // read vm.isConfirmPasswordHidden
                    vmIsConfirmPasswordHidden = vm.isConfirmPasswordHidden;
                    // read vm.isError
                    vmIsError = vm.isError;
                    // read vm.passwordRepeated
                    vmPasswordRepeated = vm.passwordRepeated;
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsConfirmPasswordHidden) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read !vm.isLoading
                vmIsLoadingGetBoolean = !vmIsLoading;
            // read vm.isConfirmPasswordHidden ? View.GONE : View.VISIBLE
            intVmIsConfirmPasswordHidden8 = ((vmIsConfirmPasswordHidden) ? (8) : (0));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Enabled is the inverse of isLoading; for example, isLoading true disables both
            // inputs.
            this.inputPassword.setEnabled(vmIsLoadingGetBoolean);
            this.inputPassword.setError(vmIsError);
            this.inputPassword.setInputText(vmPassword);
            this.inputPasswordConfirm.setEnabled(vmIsLoadingGetBoolean);
            // The value is 8 (View.GONE) when the confirm field is hidden, otherwise 0
            // (View.VISIBLE).
            this.inputPasswordConfirm.setVisibility(intVmIsConfirmPasswordHidden8);
            this.inputPasswordConfirm.setError(vmIsError);
            this.inputPasswordConfirm.setInputText(vmPasswordRepeated);
        }
        // Only a full rebind attaches the listeners, so setting a new state keeps the listeners
        // already in place.
        if ((dirtyFlags & 0x2L) != 0) {
            UiKitInput.setListener(this.inputPassword, (inputPasswordinputTextAttrChanged));
            UiKitInput.setListener(this.inputPasswordConfirm, (inputPasswordConfirminputTextAttrChanged));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable is recognised; any other id returns false so the caller can tell
        // the value was ignored.
        if (BR.vm == variableId) {
            setVm((ChatEmailRegisterState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
