/*
 * Abstract binding type for the purchases_top_space_layout layout; it exposes no child views, so
 * only the root kept by the base class is reachable.
 */
package ru.valvonex.screenpurchases.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Generated bindings for the purchases_top_space_layout.xml layout. */
public abstract class PurchasesTopSpaceLayoutBinding extends ViewDataBinding {

    public PurchasesTopSpaceLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
