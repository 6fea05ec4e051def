/*
 * Abstract binding for the onboarding buttons layout that exposes one button. Each subclass finds
 * that button in its own view tree and hands it to this constructor.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;

public abstract class SubscriptionOnboardingButtonsBinding extends ViewDataBinding {
    public final UiKitButton button;

    public SubscriptionOnboardingButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitButton button
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
