/*
 * Exposes a UiKitCounter and a UiKitButton as public final fields, assigned once in the protected
 * constructor; the Object component must be a DataBindingComponent or null.
 */
package ru.valvonex.screenpreviewer.databinding;

import android.view.View;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitCounter;

public abstract class ExampleCounterLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final UiKitCounter counter;
    public final UiKitButton startCounter;

    protected ExampleCounterLayoutBinding(Object _bindingComponent, View _root
        , UiKitCounter counter
        , UiKitButton startCounter
    ) {
        super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
        this.counter = counter;
        this.startCounter = startCounter;
    }

}
