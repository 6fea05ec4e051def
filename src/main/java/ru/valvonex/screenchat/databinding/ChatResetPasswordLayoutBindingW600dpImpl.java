/*
 * Binds a ChatResetPasswordState to the ictResetPassword button of this layout variant. setVm
 * stores the state in mVm, sets dirty bit 0x1 and requests a rebind; executeBindings then passes
 * the state's titleId to the button's setTitle. invalidateAll, called from the constructor, sets
 * bit 0x2 so the first pass runs before any state arrives.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.screensimpl.chat.state.ChatResetPasswordState;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatResetPasswordLayoutBindingW600dpImpl extends ChatResetPasswordLayoutBinding {

    public ChatResetPasswordLayoutBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root UiKitGridLayout at 0 and the button at 1, both located by their
        // binding tags since no id table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ChatResetPasswordLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[1]
            );
        this.ictResetPassword.setTag(null);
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
    public final void setVm(@Nullable ChatResetPasswordState Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 59 for the vm change before scheduling the rebind.
        notifyPropertyChanged(59);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.client.screensimpl.chat.state.ChatResetPasswordState vm = mVm;
        int vmTitleId = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null vm leaves titleId at 0, so setTitle receives 0.
                if (vm != null) {
                    // read vm.titleId
                    vmTitleId = vm.titleId;
                }
        }
        // Either bit triggers setTitle: 0x1 after setVm, 0x2 on the full pass, so mask 0x3 covers
        // both.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ictResetPassword.setTitle(vmTitleId);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.vm is accepted; other ids return false, and a value of another type fails the
        // cast.
        if (BR.vm == variableId) {
            setVm((ChatResetPasswordState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
