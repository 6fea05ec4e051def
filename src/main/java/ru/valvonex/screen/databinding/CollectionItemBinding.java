/*
 * Declares the binding base for a collection item. It holds a UiKitSlimPosterBlock exposed as
 * poster and the CollectionItemState that a subclass pushes into it.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.CollectionItemState;

public abstract class CollectionItemBinding extends ViewDataBinding {

    /**
     * Last state set. A null value makes the subclass write default values.
     */
    public CollectionItemState mState;
    public final ru.valvonex.uikit.poster.UiKitSlimPosterBlock poster;

    public CollectionItemBinding(Object _bindingComponent,
    View _root, int _localFieldCount, ru.valvonex.uikit.poster.UiKitSlimPosterBlock poster) {
        super(_bindingComponent, _root, _localFieldCount);
        this.poster = poster;
    }

    public abstract void setState(CollectionItemState state);

}
