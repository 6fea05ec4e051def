/*
 * Base binding for an interest card layout that exposes one control button, handed in by a
 * concrete subclass after view mapping.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitControlButton;

public abstract class CardViewInterestBinding extends ViewDataBinding {

    public final UiKitControlButton button;

    public CardViewInterestBinding(Object bindingComponent, View root, int localFieldCount,
                                      UiKitControlButton button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
