/*
 * Holds references to the views of a one-time code entry screen: a code input, an on-screen
 * keyboard, an action button, a send-SMS button, an error block with a title and subtitle, and a
 * remaining-attempts text.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentEmailOtpBinding extends ViewDataBinding {
    public final ru.valvonex.uikit.UiKitButton actionButton;
    public final android.widget.LinearLayout error;
    public final ru.valvonex.uikit.UiKitTextView errorSubtitle;
    public final ru.valvonex.uikit.UiKitTextView errorTitle;
    public final ru.valvonex.uikit.input.UiKitCodeInput field;
    public final ru.valvonex.uikit.UiKitKeyboard keyboard;
    public final ru.valvonex.uikit.UiKitTextView leftAttempts;
    public final ru.valvonex.uikit.UiKitButton sendSmsButton;

    /**
     * The parameters are positional, and the body matches each one to its field by name. Inserting
     * or reordering a parameter therefore needs the same change to the Impl's list of casts.
     */
    public FragmentEmailOtpBinding(Object bindingComponent, View root, int localFieldCount
        , ru.valvonex.uikit.UiKitButton actionButton
        , android.widget.LinearLayout error
        , ru.valvonex.uikit.UiKitTextView errorSubtitle
        , ru.valvonex.uikit.UiKitTextView errorTitle
        , ru.valvonex.uikit.input.UiKitCodeInput field
        , ru.valvonex.uikit.UiKitKeyboard keyboard
        , android.widget.LinearLayout errorContainer
        , ru.valvonex.uikit.UiKitTextView leftAttempts
        , android.widget.FrameLayout contentContainer
        , ru.valvonex.uikit.UiKitButton sendSmsButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.error = error;
        this.errorSubtitle = errorSubtitle;
        this.errorTitle = errorTitle;
        this.field = field;
        this.keyboard = keyboard;
        this.leftAttempts = leftAttempts;
        this.sendSmsButton = sendSmsButton;
    }
}
