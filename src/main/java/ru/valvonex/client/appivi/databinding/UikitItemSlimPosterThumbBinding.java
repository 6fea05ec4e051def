/*
 * Base binding for a layout with one bound slim poster block, kept in the public final posterBlock
 * field that the constructor assigns after base class setup.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class UikitItemSlimPosterThumbBinding extends ViewDataBinding {

    public final UiKitSlimPosterBlock posterBlock;

    public UikitItemSlimPosterThumbBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitSlimPosterBlock posterBlock) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterBlock = posterBlock;
    }
}
