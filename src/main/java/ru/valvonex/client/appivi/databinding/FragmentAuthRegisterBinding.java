/*
 * Abstract holder for four views of a layout: an avatar, a subtle input field, a keyboard and a
 * login text. Each view is passed in once by a subclass constructor and kept in a final field.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAuthRegisterBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.avatar.UiKitAvatar avatar;
    @NonNull
    public final ru.valvonex.uikit.UiKitSubtleInput field;
    @NonNull
    public final ru.valvonex.uikit.UiKitKeyboard keyboard;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView login;

    /**
     * Subclasses must cast their bindings slots to follow this parameter order. _localFieldCount
     * is passed straight to the base class.
     */
    public FragmentAuthRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.avatar.UiKitAvatar avatar
        , ru.valvonex.uikit.UiKitSubtleInput field
        , ru.valvonex.uikit.UiKitKeyboard keyboard
        , ru.valvonex.uikit.UiKitTextView login
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.field = field;
        this.keyboard = keyboard;
        this.login = login;
    }
}
