/*
 * Abstract binding for a layout whose single exposed view is a slim poster block, set once by the
 * constructor after the base ViewDataBinding setup and never reassigned.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UikitItemSlimPosterBinding extends ViewDataBinding {

    public UikitItemSlimPosterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.poster.UiKitSlimPosterBlock posterBlock
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterBlock = posterBlock;
    }
    public final ru.valvonex.uikit.poster.UiKitSlimPosterBlock posterBlock;
}
