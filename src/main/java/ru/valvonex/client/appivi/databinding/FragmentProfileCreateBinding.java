/*
 * Holds typed references to a profile creation layout's views: an avatar block, a checkbox, a
 * description text, a subtle input field and an on-screen keyboard. The class is abstract, so a
 * concrete subclass must find these views in the inflated tree and pass them in.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentProfileCreateBinding extends ViewDataBinding {
    public final ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock avatar;
    public final ru.valvonex.uikit.UiKitCheckBox checkbox;
    public final ru.valvonex.uikit.UiKitTextView description;
    public final ru.valvonex.uikit.UiKitSubtleInput field;
    public final ru.valvonex.uikit.UiKitKeyboard keyboard;

    public FragmentProfileCreateBinding(Object bindingComponent, View root, int localFieldCount
        , ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock avatar
        , ru.valvonex.uikit.UiKitCheckBox checkbox
        , ru.valvonex.uikit.UiKitTextView description
        , ru.valvonex.uikit.UiKitSubtleInput field
        , ru.valvonex.uikit.UiKitKeyboard keyboard
    ) {
        // Each parameter maps one to one to a final field, so the references stay fixed for the
        // lifetime of the binding.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.checkbox = checkbox;
        this.description = description;
        this.field = field;
        this.keyboard = keyboard;
    }
}
