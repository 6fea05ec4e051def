/*
 * Exposes the views of a square slim-poster stub layout as public final fields: two guidelines,
 * three UiKitSimpleStub views and the aspect-ratio container. A subclass supplies the concrete
 * views through the constructor and does the mapping from the inflated layout.
 */
package ru.valvonex.uikit.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;

import ru.valvonex.uikit.UiKitAspectRatioLayout;
import ru.valvonex.uikit.UiKitSimpleStub;

public abstract class UiKitStubSlimPosterSquareBinding extends ViewDataBinding {
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final UiKitSimpleStub stub1;
    public final UiKitSimpleStub stub2;
    public final UiKitSimpleStub stub3;
    public final UiKitAspectRatioLayout uiKitAspectRatioLayout;

    protected UiKitStubSlimPosterSquareBinding(Object bindingComponent, View root_
        , Guideline guideline2, Guideline guideline3, UiKitSimpleStub stub1, UiKitSimpleStub stub2, UiKitSimpleStub stub3, UiKitAspectRatioLayout uiKitAspectRatioLayout) {
        // The last argument is the number of locally observed fields, which is zero because the
        // layout has nothing to observe.
        super((android.databinding.DataBindingComponent) bindingComponent, root_, 0);
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.stub1 = stub1;
        this.stub2 = stub2;
        this.stub3 = stub3;
        this.uiKitAspectRatioLayout = uiKitAspectRatioLayout;
    }
}
