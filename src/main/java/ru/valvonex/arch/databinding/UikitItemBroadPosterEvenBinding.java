/*
 * Holds the broad poster block of an item layout in a final field, set after the base binding
 * receives the root and the local field count.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class UikitItemBroadPosterEvenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ru.valvonex.uikit.poster.UiKitBroadPosterBlock posterBlock;

    public UikitItemBroadPosterEvenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.poster.UiKitBroadPosterBlock posterBlock
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterBlock = posterBlock;
    }
}
