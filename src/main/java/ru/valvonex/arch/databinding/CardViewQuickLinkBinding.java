/*
 * Holds the control button and the space view of a quick-link card as final fields, set once by
 * the constructor after the base binding is built from the root and the local field count.
 */
package ru.valvonex.arch.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;

public abstract class CardViewQuickLinkBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ru.valvonex.uikit.UiKitControlButton controlButton;
    @NonNull
    public final Space space;

    public CardViewQuickLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitControlButton controlButton
        , Space space
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlButton = controlButton;
        this.space = space;
    }
}
