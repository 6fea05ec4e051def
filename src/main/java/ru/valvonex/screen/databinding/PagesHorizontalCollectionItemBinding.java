/*
 * Declares the views of a horizontal collection item (a text badge, a rounded image and a
 * subscription badge) and the CollectionItemState it shows. The constructor stores the three
 * views. setState is left to a subclass, which records the state and rebinds.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PagesHorizontalCollectionItemBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.poster.UiKitTextBadge contentShield;
    @NonNull
    public final ru.valvonex.tools.view.RoundedImageView image;
    @NonNull
    public final ru.valvonex.uikit.UiKitSubscriptionBadge paidShield;
    /**
     * The last state passed to setState, read by the subclass's binding pass.
     */
    public ru.valvonex.models.screen.state.CollectionItemState mState;

    public PagesHorizontalCollectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.poster.UiKitTextBadge contentShield
        , ru.valvonex.tools.view.RoundedImageView image
        , ru.valvonex.uikit.UiKitSubscriptionBadge paidShield
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentShield = contentShield;
        this.image = image;
        this.paidShield = paidShield;
    }

    public abstract void setState(@Nullable ru.valvonex.models.screen.state.CollectionItemState State);
}
