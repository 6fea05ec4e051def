/*
 * Exposes the slim poster block of an item layout as a final field, assigned after the base
 * binding is built from the root and the local field count.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class UiKitItemSlimPosterNoExtraBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ru.valvonex.uikit.poster.UiKitSlimPosterBlock posterBlock;

    public UiKitItemSlimPosterNoExtraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.poster.UiKitSlimPosterBlock posterBlock
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterBlock = posterBlock;
    }
}
