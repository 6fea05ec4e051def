/*
 * Exposes the upright poster block of an item layout as a final field, set after the base binding
 * is built from the root and the local field count.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class UikitItemPosterUprightBlockBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ru.valvonex.uikit.poster.UiKitPosterUprightBlock posterBlock;

    public UikitItemPosterUprightBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.poster.UiKitPosterUprightBlock posterBlock
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterBlock = posterBlock;
    }
}
