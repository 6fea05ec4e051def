/*
 * Renders a ChatLeftMessageState as a UiKitChatMessage. setVm marks dirty bit 0x1 and
 * invalidateAll marks 0x2. executeBindings snapshots and clears the flags, reads the title,
 * subtitle, struck-out subtitle and right icon whenever either bit is set, and writes them to the
 * view. The origin does not depend on vm, so it is fixed to SYSTEM and written only on a full
 * rebind.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState;
import ru.valvonex.uikit.UiKitChatMessage;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatLeftMessageLayoutBindingImpl extends ChatLeftMessageLayoutBinding {
    public long mDirtyFlags = -1L;
    public ChatLeftMessageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ChatLeftMessageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitChatMessage) bindings[1]
            );
        this.chatMessage.setTag(null);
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
    public final void setVm(ChatLeftMessageState Vm) {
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
        int jVmRightIcon = 0;
        String jVmSubtitle = null;
        String jVmTitle = null;
        String jVmSubtitleStrikeout = null;
        // Copying and zeroing the flags under one lock lets a setVm during the view writes
        // schedule a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatLeftMessageState vm = mVm;
        // A null vm leaves the three strings null and the icon 0, and these defaults are still
        // written below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    jVmTitle = vm.title;
                    jVmSubtitleStrikeout = vm.subtitleStrikeout;
                    jVmSubtitle = vm.subtitle;
                    jVmRightIcon = vm.rightIcon;
                }
        }
        // Only the 0x2 bit from invalidateAll, which the constructor calls, sets the origin. A
        // later setVm alone skips it, since 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {
            this.chatMessage.setOrigin(UiKitChatMessage.Origin.SYSTEM);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.chatMessage.setTitle(jVmTitle);
            this.chatMessage.setSubtitle(jVmSubtitle);
            this.chatMessage.setSubtitleStrikeout(jVmSubtitleStrikeout);
            this.chatMessage.setRightIcon(jVmRightIcon);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ChatLeftMessageState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
