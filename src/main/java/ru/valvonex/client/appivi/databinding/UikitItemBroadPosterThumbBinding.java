/*
 * Holds the UiKitBroadPosterBlock root of the broad-poster thumb layout as posterBlock; passing 0
 * to the base constructor means no observable fields are tracked.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public abstract class UikitItemBroadPosterThumbBinding extends ViewDataBinding {
    public final UiKitBroadPosterBlock posterBlock;
    public UikitItemBroadPosterThumbBinding(Object _bindingComponent, View _root
        , UiKitBroadPosterBlock posterBlock
        ) {
        super(_bindingComponent, _root, 0);
        this.posterBlock = posterBlock;
    }
}
