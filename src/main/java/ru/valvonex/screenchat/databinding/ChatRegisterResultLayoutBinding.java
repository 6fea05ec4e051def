/*
 * Declares the view handles and the abstract state setter for the registration-result screen,
 * which a concrete binding fills from a ChatRegisterResultState. The constructor receives the
 * avatar block, success message, header, continue button and scroll view. It keeps only the
 * avatar, message and button as final fields; the header and scroll view are not stored.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatRegisterResultState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitChatMessage;
import ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock;

public abstract class ChatRegisterResultLayoutBinding extends ViewDataBinding {
    public ChatRegisterResultLayoutBinding(Object bindingComponent,
                                           View root,
                                           int localFieldCount,
                                           UiKitAvatarUprightBlock avatar,
                                           UiKitChatMessage chatMessageSuccess,
                                           LinearLayout header,
                                           UiKitButton continueButton,
                                           NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.chatMessageSuccess = chatMessageSuccess;
        this.continueButton = continueButton;
    }

    /**
     * The implementation in this package stores the state in mVm and schedules a rebind.
     */
    public abstract void setVm(ChatRegisterResultState vm);

    public ChatRegisterResultState mVm;
    public final UiKitAvatarUprightBlock avatar;
    public final UiKitChatMessage chatMessageSuccess;
    public final UiKitButton continueButton;
}
