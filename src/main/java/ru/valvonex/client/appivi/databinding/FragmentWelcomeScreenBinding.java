/*
 * Base binding for the welcome screen layout; it exposes no view fields and observes zero local
 * fields.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentWelcomeScreenBinding extends ViewDataBinding {

    public FragmentWelcomeScreenBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
