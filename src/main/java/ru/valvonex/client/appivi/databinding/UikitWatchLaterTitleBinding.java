/*
 * Declares the binding for the watch-later title layout. It exposes the registration button and
 * two bindable values, whether motivation is shown and which motivation type applies, and leaves
 * their setters to the implementation.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.tv.ui.fragment.profile.userlists.MotivationType;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class UikitWatchLaterTitleBinding extends ViewDataBinding {
    @NonNull
    public final UiKitButton regButton;
    @Bindable
    public boolean mShowMotivation;
    @Bindable
    public MotivationType mMotivationType;

    public UikitWatchLaterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitButton regButton, UiKitTextView watchLaterCounter, UiKitTextView askForRate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.regButton = regButton;
    }
    /**
     * Implementations store the value in the matching field and schedule a rebind so the views
     * follow it.
     */
    public abstract void setShowMotivation(boolean showMotivation);
    public abstract void setMotivationType(MotivationType motivationType);
}
