/*
 * Declares the teaser tile of a landing buttons block and the BlockState it shows; the constructor
 * stores the tile, and a subclass implements setState to record the state and rebind.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PagesLandingButtonsBlockBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.UiKitTeaserTile subscriptionPlank;
    /**
     * The state last given to setState, read by the subclass's binding pass.
     */
    public ru.valvonex.models.screen.state.BlockState mState;

    public PagesLandingButtonsBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitTeaserTile subscriptionPlank
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscriptionPlank = subscriptionPlank;
    }

    public abstract void setState(@Nullable ru.valvonex.models.screen.state.BlockState State);
}
