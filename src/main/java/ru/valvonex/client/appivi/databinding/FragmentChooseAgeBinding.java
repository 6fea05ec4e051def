/*
 * Gives typed access to three views of an age selection layout: an option selector, a flexbox
 * container for months, and a continue button.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentChooseAgeBinding extends ViewDataBinding {
    public final ru.valvonex.uikit.UiKitButton continueButton;
    public final com.google.android.flexbox.FlexboxLayout monthsContainer;
    public final ru.valvonex.uikit.UiKitOptionSelector optionSelector;

    public FragmentChooseAgeBinding(Object bindingComponent, View root, int localFieldCount
        , ru.valvonex.uikit.UiKitButton continueButton
        , com.google.android.flexbox.FlexboxLayout monthsContainer
        , ru.valvonex.uikit.UiKitOptionSelector optionSelector
    ) {
        // Each view reference is stored once in a final field. The base class keeps the root view.
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.monthsContainer = monthsContainer;
        this.optionSelector = optionSelector;
    }
}
