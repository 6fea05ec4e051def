/*
 * Base type for the registration-complete page binding; it holds no view fields and tells
 * ViewDataBinding there are zero observable fields.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class EnterRegistrationCompletePageLayoutBinding extends ViewDataBinding {
    protected EnterRegistrationCompletePageLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
