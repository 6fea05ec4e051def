/*
 * Abstract binding exposing one blank slim poster block as a final field, passed in by a subclass
 * constructor after the base ViewDataBinding setup.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UikitItemStubBinding extends ViewDataBinding {

    public UikitItemStubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.poster.UiKitBlankSlimPosterBlock stubView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stubView = stubView;
    }
    public final ru.valvonex.uikit.poster.UiKitBlankSlimPosterBlock stubView;
}
