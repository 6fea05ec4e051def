/*
 * Fills the registration-result screen from a ChatRegisterResultState: profile name and avatar,
 * the success message's title and extra, and the continue button's loading, enabled and title
 * values. setVm and invalidateAll set bits in mDirtyFlags under this object's lock and request a
 * rebind. executeBindings later takes and clears those bits and, when bit 0x1 or 0x2 is set,
 * pushes every value into the views. Binding runs one way only, with no listeners carrying input
 * back.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.R;

import ru.valvonex.screenchat.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.screens.bindingutils.AvatarViewBindings;
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState;
import ru.valvonex.client.screensimpl.chat.state.ChatRegisterResultState;
import ru.valvonex.models.auth.ProfileAvatar;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitChatMessage;
import ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatRegisterResultLayoutBindingImpl extends ChatRegisterResultLayoutBinding {

    /**
     * Lists views that have ids but no binding expressions; mapBindings uses this table to put the
     * scroll view in slot 4 and the header in slot 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.header, 5);
    }

    public long mDirtyFlags = -1L;

    public ChatRegisterResultLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root grid, 1 the avatar, 2 the success message, 3 the continue
        // button, 4 the scroll view and 5 the header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ChatRegisterResultLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (UiKitAvatarUprightBlock) bindings[1]
                , (UiKitChatMessage) bindings[2]
                , (LinearLayout) bindings[5]
                , (UiKitButton) bindings[3]
                , (NestedScrollView) bindings[4]
        );
        this.avatar.setTag(null);
        this.chatMessageSuccess.setTag(null);
        this.continueButton.setTag(null);
        ((UiKitGridLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits; 0x2 alone still matches the 0x3 mask used in
            // executeBindings.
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
    public final void setVm(@Nullable ChatRegisterResultState Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a setVm call that arrives during
        // binding schedules a fresh pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.isEnabled
        boolean vmIsEnabled = false;
        // vm.buttonAction.getTitleText()
        java.lang.String vmTitleText = null;
        // vm
        ChatRegisterResultState vm = mVm;
        // vm.buttonAction.getTitle()
        int vmTitleInt0 = 0;
        // vm.extra
        java.lang.String vmExtra = null;
        // vm.title
        java.lang.String vmTitle = null;
        // vm.profileAvatar
        ProfileAvatar vmProfileAvatar = null;
        // vm.buttonAction
        ChatButtonState.ButtonAction vmButtonAction = null;
        // vm.isLoading
        boolean vmIsLoading = false;
        // vm.profileName
        java.lang.String vmProfileName = null;

        // With a null state every value keeps its default: null texts and avatar, and the button
        // neither loading nor enabled.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // read vm.title
                vmTitle = vm.title;
                // read vm.isLoading
                vmIsLoading = vm.isLoading;
                // read vm.profileName
                vmProfileName = vm.profileName;
                // read vm.buttonAction
                vmButtonAction = vm.buttonAction;
                // read vm.extra
                vmExtra = vm.extra;
                // read vm.profileAvatar
                vmProfileAvatar = vm.profileAvatar;
                // read vm.isEnabled
                vmIsEnabled = vm.isEnabled;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Without a button action both title values stay at their defaults, null and 0.
                if (vmButtonAction != null) {
                    // read vm.buttonAction.getTitleText()
                    vmTitleText = vmButtonAction.getTitleText();
                    // read vm.buttonAction.getTitle()
                    vmTitleInt0 = vmButtonAction.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatar.setTitle(vmProfileName);
            AvatarViewBindings.setAvatar(this.avatar, vmProfileAvatar, null);
            this.chatMessageSuccess.setExtra(vmExtra);
            this.chatMessageSuccess.setTitle(vmTitle);
            this.continueButton.setIsLoading(vmIsLoading);
            this.continueButton.setEnabled(vmIsEnabled);
            // a text title takes precedence over the resource title
            if (vmTitleText != null) {
                this.continueButton.setTitle(vmTitleText);
            } else {
                // This branch is reached whenever the text title is null; with no button action it
                // passes the default 0.
                this.continueButton.setTitle(vmTitleInt0);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm id is handled; any other id returns false.
        if (BR.vm == variableId) {
            setVm((ChatRegisterResultState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
