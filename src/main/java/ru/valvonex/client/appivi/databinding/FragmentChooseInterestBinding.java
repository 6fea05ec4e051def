/*
 * Abstract holder for a FlexboxLayout container and a save button, set once by a subclass
 * constructor. The 0 passed to ViewDataBinding registers no observable fields, so these views
 * change only through direct calls on the fields.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentChooseInterestBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout chooseInterestsContainer;
    @NonNull
    public final ru.valvonex.uikit.UiKitButton saveButton;

    public FragmentChooseInterestBinding(Object _bindingComponent, View _root
        , com.google.android.flexbox.FlexboxLayout chooseInterestsContainer
        , ru.valvonex.uikit.UiKitButton saveButton
    ) {
        super(_bindingComponent, _root, 0);
        this.chooseInterestsContainer = chooseInterestsContainer;
        this.saveButton = saveButton;
    }
}
