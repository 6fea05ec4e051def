/*
 * Holds five UiKitButton references from one layout as public final fields, passed in by a
 * subclass that has found them by id.
 */
package ru.valvonex.screenpreviewer.databinding;

import android.view.View;

import ru.valvonex.uikit.UiKitButton;

public abstract class ExampleDropdownLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final UiKitButton dropdownWithIcons;
    public final UiKitButton dropdownWithStripe;
    public final UiKitButton dropdownWithStripeAndIcons;
    public final UiKitButton generalDropdown;
    public final UiKitButton generalDropdownInTheMiddle;

    protected ExampleDropdownLayoutBinding(Object _bindingComponent, View _root
        , UiKitButton dropdownWithIcons
        , UiKitButton dropdownWithStripe
        , UiKitButton dropdownWithStripeAndIcons
        , UiKitButton generalDropdown
        , UiKitButton generalDropdownInTheMiddle
    ) {
        // Parameters are in alphabetical order, which the subclass must match when it casts its
        // slots. Mixing up two buttons still compiles, because every parameter has the same type.
        super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
        this.dropdownWithIcons = dropdownWithIcons;
        this.dropdownWithStripe = dropdownWithStripe;
        this.dropdownWithStripeAndIcons = dropdownWithStripeAndIcons;
        this.generalDropdown = generalDropdown;
        this.generalDropdownInTheMiddle = generalDropdownInTheMiddle;
    }

}
