/*
 * Base binding that holds the layout's fakeView as a final field, assigned once in the
 * constructor, with zero observed fields.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPurchasesEmptyBinding extends ViewDataBinding {

    @NonNull
    public final View fakeView;

    public LayoutPurchasesEmptyBinding(Object _bindingComponent, View _root, View fakeView) {
        super(_bindingComponent, _root, 0);
        this.fakeView = fakeView;
    }

}
