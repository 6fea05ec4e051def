/*
 * Abstract binding type for the title row layout, exposing only its UiKitTextView title so callers
 * can reach it without a lookup by id.
 */
package ru.valvonex.screenpurchases.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

/** Generated bindings for the purchases_title_row_layout.xml layout. */
public abstract class PurchasesTitleRowLayoutBinding extends ViewDataBinding {

    public final UiKitTextView title;

    public PurchasesTitleRowLayoutBinding(Object bindingComponent, View root, int localFieldCount, UiKitTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
}
