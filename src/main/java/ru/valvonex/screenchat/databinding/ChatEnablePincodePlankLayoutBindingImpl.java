/*
 * Shows the avatar from a ChatEnablePincodePlankState on a UiKitAccountPlank. setVm stores the
 * state and sets dirty bit 0x1, invalidateAll sets 0x2, and both schedule a rebind.
 * executeBindings takes and clears the flags, walks from vm to its profile states and on to their
 * avatar, and hands the result to AvatarViewBindings.setAccountPlankAvatar.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.AvatarViewBindings;
import ru.valvonex.client.screensimpl.chat.state.ChatEnablePincodePlankState;
import ru.valvonex.client.screensimpl.chat.state.ChatProfileState;
import ru.valvonex.models.auth.ProfileAvatar;
import ru.valvonex.uikit.UiKitAccountPlank;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatEnablePincodePlankLayoutBindingImpl extends ChatEnablePincodePlankLayoutBinding {
    /**
     * Bit 0x1 tracks vm changes and 0x2 a full rebind; -1 keeps all bits set until the constructor
     * narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;
    public ChatEnablePincodePlankLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ChatEnablePincodePlankLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitAccountPlank) bindings[1]
            );
        ((UiKitGridLayout) bindings[0]).setTag(null);
        this.profile.setTag(null);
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
    public final void setVm(ChatEnablePincodePlankState Vm) {
        this.mVm = Vm;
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
        ProfileAvatar jVmProfileStatesAvatar = null;
        ChatProfileState vmProfileStates = null;
        // The flags are copied and zeroed in one locked step, so updates arriving during the
        // avatar write mark a new pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatEnablePincodePlankState vm = mVm;
        // Either bit triggers the read. A null vm or null profile states leaves the avatar null,
        // and that null is still passed to setAccountPlankAvatar below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.profileStates
                    vmProfileStates = vm.getProfileStates();
                }

                if (vmProfileStates != null) {
                    // read vm.profileStates.avatar
                    jVmProfileStatesAvatar = vmProfileStates.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AvatarViewBindings.setAccountPlankAvatar(this.profile, jVmProfileStatesAvatar);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.vm is accepted, and any other id returns false without effect. A non-null value
        // of another type under that id fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((ChatEnablePincodePlankState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
