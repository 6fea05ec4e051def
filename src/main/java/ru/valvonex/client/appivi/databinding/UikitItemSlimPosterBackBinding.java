/*
 * Base binding for a layout with one bound view, a slim poster block, which the constructor stores
 * in a public final field so callers reach it without lookups.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class UikitItemSlimPosterBackBinding extends ViewDataBinding {

    public final UiKitSlimPosterBlock slimPosterBlock;

    public UikitItemSlimPosterBackBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitSlimPosterBlock slimPosterBlock) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slimPosterBlock = slimPosterBlock;
    }
}
