/*
 * Base binding for a broadcast card layout that exposes one slim poster block, which a concrete
 * subclass looks up and passes to the constructor.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class CardViewBroadcastBinding extends ViewDataBinding {

    public final UiKitSlimPosterBlock posterBlock;

    public CardViewBroadcastBinding(Object bindingComponent, View root, int localFieldCount,
                                       UiKitSlimPosterBlock posterBlock) {
        super(bindingComponent, root, localFieldCount);
        this.posterBlock = posterBlock;
    }
}
