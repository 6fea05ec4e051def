/*
 * Binds a ChatRightMessageState onto a user chat-message row. setVm stores the state and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies and clears the bits under
 * the lock, then writes the icon, title, title tail and extra into the message view and sets the
 * edit knob's visibility and icon. Password-type messages show a fixed stub instead of the title,
 * and the message origin is set to USER only on a full rebind.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState;
import ru.valvonex.uikit.UiKitChatMessage;
import ru.valvonex.uikit.UiKitKnob;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatRightMessageLayoutBindingImpl extends ChatRightMessageLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The LinearLayout has no binding expression, so it is found by id and placed in slot 3.
        sViewsWithIds.put(ru.valvonex.screenchat.R.id.message, 3);
    }

    public ChatRightMessageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root grid, 1 the knob, 2 the chat message view and 3 the
        // LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ChatRightMessageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitChatMessage) bindings[2]
            , (UiKitKnob) bindings[1]
            , (LinearLayout) bindings[3]
            );
        this.chatMessage.setTag(null);
        this.ivEdit.setTag(null);
        ((UiKitGridLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone requests a full rebind, the only kind that also sets the message
                // origin.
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
    public final void setVm(ChatRightMessageState Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 does not include 0x2, so a new vm does not repeat setOrigin.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmTitleTail = null;
        CharSequence vmExtra = null;
        boolean vmTypePassword = false;
        int vmBackIcon = 0;
        int ivEditVisibility = 0;
        int vmLeftIcon = 0;
        boolean vmWithBackBtn = false;
        ChatRightMessageState vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // read vm.titleTail
                vmTitleTail = vm.titleTail;
                // read vm.extra
                vmExtra = vm.extra;
                // read vm.isTypePassword()
                vmTypePassword = vm.isTypePassword();
                // read vm.backIcon
                vmBackIcon = vm.backIcon;
                // read vm.withBackBtn
                vmWithBackBtn = vm.withBackBtn;
                // read vm.leftIcon
                vmLeftIcon = vm.leftIcon;
            }
            // Internal bit 0x8 requests the password stub and 0x4 the real title, so only one of
            // the two is read below.
            if (vmTypePassword) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            if (vmWithBackBtn) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

            // read vm.withBackBtn ? VISIBLE : INVISIBLE
            ivEditVisibility = ((vmWithBackBtn) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        String passwordStub = null;
        if ((dirtyFlags & 0x8L) != 0) {
            passwordStub = ChatRightMessageState.PASSWORD_STUB;
        }
        // read vm.title
        String vmTitle = ((dirtyFlags & 0x4L) != 0 && vm != null) ? vm.title : null;
        String title;
        if ((dirtyFlags & 0x3L) != 0) {
            // a password is shown masked instead of its real text
            title = vmTypePassword ? passwordStub : vmTitle;
        } else {
            title = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.chatMessage.setLeftIcon(vmLeftIcon);
            this.chatMessage.setTitle(title);
            this.chatMessage.setTitleTail(vmTitleTail);
            this.chatMessage.setExtra(vmExtra);
            this.ivEdit.setVisibility(ivEditVisibility);
            this.ivEdit.setIcon(vmBackIcon);
        }
        // Only the constructor's or a later invalidateAll's full rebind reaches this, because
        // setVm marks only bit 0x1.
        if ((dirtyFlags & 0x2L) != 0) {
            this.chatMessage.setOrigin(UiKitChatMessage.Origin.USER);
        }
    }
    /**
     * Starts with all bits set and is replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ChatRightMessageState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
