/*
 * Base type for a divider layout binding whose only field is the divider view; zero observable
 * fields are declared to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class HorizontalDividerDarkBinding extends ViewDataBinding {

   public final View divider;

    protected HorizontalDividerDarkBinding(android.databinding.DataBindingComponent _bindingComponent, View _root
        , View _divider
        ) {
    super(_bindingComponent, _root, 0);

            this.divider = _divider;
    }
}
