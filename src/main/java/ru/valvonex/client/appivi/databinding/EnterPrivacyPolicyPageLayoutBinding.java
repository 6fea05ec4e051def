/*
 * Base type for the privacy-policy page binding; it holds no view fields and passes zero
 * observable fields to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class EnterPrivacyPolicyPageLayoutBinding extends ViewDataBinding {
    protected EnterPrivacyPolicyPageLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
