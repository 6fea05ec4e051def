/*
 * Abstract binding for a mini promo item whose only exposed view is a UiKitSlimPosterBlock. A
 * subclass implements setState to take a MiniPromoItemState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.MiniPromoItemState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class PagesMiniPromoItemBinding extends ViewDataBinding {
    @NonNull
    public final UiKitSlimPosterBlock poster;
    /**
     * Holds the state read when bindings execute; it is null by Java default until a state is set.
     */
    public MiniPromoItemState mState;

    public PagesMiniPromoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitSlimPosterBlock poster
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.poster = poster;
    }
    public abstract void setState(@Nullable MiniPromoItemState State);
}
