/*
 * Declares the views and the bindable ChatSimpleResultState of a layout with two buttons, a chat
 * message and a showcase, plus a scroll view and two inner linear layouts. All view fields are
 * final and assigned once by the constructor; setVm is left to the subclass.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatSimpleResultState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitChatMessage;
import ru.valvonex.uikit.UiKitShowCase;

public abstract class ChatSimpleResultLayoutBinding extends ViewDataBinding {
    @Bindable
    public ChatSimpleResultState mVm;
    @NonNull
    public final UiKitButton button1;
    @NonNull
    public final UiKitButton button2;
    @NonNull
    public final UiKitChatMessage chatMessage;
    @NonNull
    public final UiKitShowCase showcase;

    public final LinearLayout buttons;

    public final LinearLayout linearLayout10;

    public final NestedScrollView scrollView2;

    /**
     * Views arrive in alphabetical order of their names, not in field order, so a subclass must
     * pass them in exactly this sequence.
     */
    public ChatSimpleResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitButton button1, UiKitButton button2, LinearLayout buttons, UiKitChatMessage chatMessage, LinearLayout linearLayout10, NestedScrollView scrollView2, UiKitShowCase showcase) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttons = buttons;
        this.linearLayout10 = linearLayout10;
        this.scrollView2 = scrollView2;
        this.button1 = button1;
        this.button2 = button2;
        this.chatMessage = chatMessage;
        this.showcase = showcase;
    }
    public abstract void setVm(@Nullable ChatSimpleResultState vm);
}
