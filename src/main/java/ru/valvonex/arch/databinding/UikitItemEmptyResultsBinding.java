/*
 * Hands the root and the local field count to the base binding; the subclass also supplies the top
 * section title view.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

public abstract class UikitItemEmptyResultsBinding extends androidx.databinding.ViewDataBinding {

    public UikitItemEmptyResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitTextView topSectionTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
