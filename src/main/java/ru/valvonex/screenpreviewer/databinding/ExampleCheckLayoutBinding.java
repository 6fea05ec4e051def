/*
 * Holds public final references to six radio buttons and four switchers of one layout, set once by
 * the protected constructor from a subclass that has already located them.
 */
package ru.valvonex.screenpreviewer.databinding;

import android.view.View;

import ru.valvonex.uikit.UiKitRadioButton;
import ru.valvonex.uikit.UiKitSwitcher;

public abstract class ExampleCheckLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final UiKitRadioButton radio11;
    public final UiKitRadioButton radio12;
    public final UiKitRadioButton radio21;
    public final UiKitRadioButton radio22;
    public final UiKitRadioButton radio31;
    public final UiKitRadioButton radio32;
    public final UiKitSwitcher switch11;
    public final UiKitSwitcher switch12;
    public final UiKitSwitcher switch21;
    public final UiKitSwitcher switch22;

    protected ExampleCheckLayoutBinding(Object _bindingComponent, View _root
        , UiKitRadioButton radio11
        , UiKitRadioButton radio12
        , UiKitRadioButton radio21
        , UiKitRadioButton radio22
        , UiKitRadioButton radio31
        , UiKitRadioButton radio32
        , UiKitSwitcher switch11
        , UiKitSwitcher switch12
        , UiKitSwitcher switch21
        , UiKitSwitcher switch22
    ) {
        // The Object component is cast to DataBindingComponent, so passing any other type fails
        // here. The 0 tells ViewDataBinding that no observable fields are tracked.
        super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
        // Each field is assigned straight from its parameter, so a null argument leaves that field
        // null.
        this.radio11 = radio11;
        this.radio12 = radio12;
        this.radio21 = radio21;
        this.radio22 = radio22;
        this.radio31 = radio31;
        this.radio32 = radio32;
        this.switch11 = switch11;
        this.switch12 = switch12;
        this.switch21 = switch21;
        this.switch22 = switch22;
    }

}
