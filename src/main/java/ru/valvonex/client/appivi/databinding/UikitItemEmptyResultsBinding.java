/*
 * Base binding type for the empty-results layout; it exposes no views and passes 0 so no
 * observable fields are tracked.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UikitItemEmptyResultsBinding extends ViewDataBinding {
    public UikitItemEmptyResultsBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }
}
