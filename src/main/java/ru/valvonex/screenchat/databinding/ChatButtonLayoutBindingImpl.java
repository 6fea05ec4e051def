/*
 * Renders a ChatButtonState onto one UiKitButton. setVm stores the state, sets bit 0x1 and
 * requests a rebind, and executeBindings later copies the icon, loading, enabled and title values
 * onto the button. mDirtyFlags is shared under the object lock: the setters only add bits, while
 * executeBindings takes and clears them in one step. invalidateAll uses bit 0x2, so either a new
 * state or a full invalidation redraws the button. setVariable routes the BR.vm id to setVm.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.bindingutils.UiKitButtonBindingsKt;
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatButtonLayoutBindingImpl extends ChatButtonLayoutBinding  {

    /**
     * Bit 0x1 means a new vm was set, and bit 0x2 means everything was invalidated.
     */
    public long mDirtyFlags = -1L;

    public ChatButtonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a two-slot array: slot 0 is the root grid and slot 1 is the action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ChatButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitButton) bindings[1]
            );
        this.btnAction.setTag(null);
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
    public final void setVm(ChatButtonState Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks before the rebind is scheduled; the button itself changes
        // only when executeBindings runs.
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
            // Copying and zeroing the flags under the lock means that a setVm arriving during the
            // update sets a fresh bit and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsLoading = false;
        String vmButtonActionTitleText = null;
        int vmLeftIcon = 0;
        boolean vmIsEnabled = false;
        int vmButtonActionTitle = 0;
        ChatButtonState vm = mVm;

        // The 0x3 mask accepts either bit. With vm null every value keeps its default: icon 0, not
        // loading, disabled, null title text and title 0.
        if ((dirtyFlags & 0x3L) != 0) {
                ChatButtonState.ButtonAction vmButtonAction = null;
                if (vm != null) {
                    vmIsLoading = vm.isLoading;
                    vmButtonAction = vm.buttonAction;
                    vmIsEnabled = vm.isEnabled;
                    vmLeftIcon = vm.leftIcon;
                }
                // Title text and title resource come only from buttonAction; when it is null,
                // setTitleTextOrRes receives null and 0.
                if (vmButtonAction != null) {
                    vmButtonActionTitleText = vmButtonAction.getTitleText();
                    vmButtonActionTitle = vmButtonAction.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAction.setIcon(vmLeftIcon);
            this.btnAction.setIsLoading(vmIsLoading);
            this.btnAction.setEnabled(vmIsEnabled);
            UiKitButtonBindingsKt.setTitleTextOrRes(this.btnAction, vmButtonActionTitleText, vmButtonActionTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false; a value of the wrong type
        // under BR.vm throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((ChatButtonState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
