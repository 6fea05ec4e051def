/*
 * Binds the titleId and styleId of a ChatResetPasswordState into one UiKitIconedText. setVm and
 * invalidateAll set bits 0x1 and 0x2 in mDirtyFlags under this object's lock and request a rebind.
 * executeBindings takes and clears them and, when either bit is set, applies the style and then
 * the title.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.screensimpl.chat.state.ChatResetPasswordState;
import ru.valvonex.uikit.UiKitIconedText;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatResetPasswordLayoutBindingImpl extends ChatResetPasswordLayoutBinding {

    public long mDirtyFlags = -1L;

    public ChatResetPasswordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root grid and 1 the iconed text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ChatResetPasswordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (UiKitIconedText) bindings[1]
        );
        this.ictResetPassword.setTag(null);
        ((UiKitGridLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass applies the style and title.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setVm(@Nullable ChatResetPasswordState Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a later setVm marks new work rather
        // than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm
        ChatResetPasswordState vm = mVm;
        // vm.titleId
        int vmTitleId = 0;
        // vm.styleId
        int vmStyleId = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null state both ids stay at 0, and those zeros are still passed to the view.
            if (vm != null) {
                // read vm.titleId
                vmTitleId = vm.titleId;
                // read vm.styleId
                vmStyleId = vm.styleId;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ictResetPassword.setStyle(vmStyleId);
            this.ictResetPassword.setTitle(vmTitleId);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm id is handled; any other id returns false.
        if (BR.vm == variableId) {
            setVm((ChatResetPasswordState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
