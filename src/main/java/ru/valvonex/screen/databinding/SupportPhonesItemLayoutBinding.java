/*
 * Declares the typed holder for a support-phone row with a call button, plus a bindable state that
 * the subclass turns into the button's title, its enabled state and a comment text.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.SupportPhoneItemState;
import ru.valvonex.uikit.UiKitButton;

public abstract class SupportPhonesItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UiKitButton callButton;
    @Bindable
    public SupportPhoneItemState mState;

    public SupportPhonesItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             UiKitButton callButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callButton = callButton;
    }

    public abstract void setState(@Nullable SupportPhoneItemState state);
}
