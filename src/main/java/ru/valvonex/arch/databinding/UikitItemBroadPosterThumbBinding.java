/*
 * Exposes the broad poster block of this item layout as a final field, assigned after the base
 * binding is created from the root and the local field count.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class UikitItemBroadPosterThumbBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ru.valvonex.uikit.poster.UiKitBroadPosterBlock posterBlock;

    public UikitItemBroadPosterThumbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.poster.UiKitBroadPosterBlock posterBlock
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterBlock = posterBlock;
    }
}
