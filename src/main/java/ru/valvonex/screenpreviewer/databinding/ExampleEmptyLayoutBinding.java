/*
 * Base binding for a layout with no exposed views; only the component and root reach
 * ViewDataBinding.
 */
package ru.valvonex.screenpreviewer.databinding;

import android.view.View;

public abstract class ExampleEmptyLayoutBinding extends androidx.databinding.ViewDataBinding {

    protected ExampleEmptyLayoutBinding(Object _bindingComponent, View _root
    ) {
        super((androidx.databinding.DataBindingComponent) _bindingComponent, _root, 0);
    }

}
