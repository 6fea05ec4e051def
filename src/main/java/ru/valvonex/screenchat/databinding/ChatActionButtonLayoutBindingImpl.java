/*
 * Binds a ChatActionButtonState onto the layout's UiKitButton. setVm, or setVariable with BR.vm,
 * stores the state, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock and reads the four state fields once.
 * If either bit is set, it pushes icon, loading, enabled and title to the button.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.screensimpl.chat.state.ChatActionButtonState;

public class ChatActionButtonLayoutBindingImpl extends ChatActionButtonLayoutBinding {

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ChatActionButtonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so nothing is looked up by id. The two slots hold the root at 0 and
        // the button at 1, as the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ChatActionButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[1]
            );
        this.btnAction.setTag(null);
        ((ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, separate from the 0x1 that setVm sets.
                // executeBindings refreshes the button when either bit is present.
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
            // The flags are copied and reset inside the lock. A setVm that arrives during binding
            // therefore sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatActionButtonState vm = mVm;
        boolean vmIsLoading = false;
        java.lang.String vmTitle = null;
        int vmLeftIcon = 0;
        boolean vmIsEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vm the defaults stay in place: icon 0, not loading, disabled and a
                // null title.
                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading;
                    // read vm.title
                    vmTitle = vm.title;
                    // read vm.leftIcon
                    vmLeftIcon = vm.leftIcon;
                    // read vm.isEnabled
                    vmIsEnabled = vm.isEnabled;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAction.setIcon(vmLeftIcon);
            this.btnAction.setIsLoading(vmIsLoading);
            this.btnAction.setEnabled(vmIsEnabled);
            this.btnAction.setTitle(vmTitle);
        }
    }
    @Override
    public final void setVm(@Nullable ru.valvonex.client.screensimpl.chat.state.ChatActionButtonState Vm) {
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
        if (BR.vm == variableId) {
            setVm((ru.valvonex.client.screensimpl.chat.state.ChatActionButtonState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
