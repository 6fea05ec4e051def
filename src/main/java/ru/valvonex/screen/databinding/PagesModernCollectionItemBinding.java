/*
 * Abstract binding for a modern collection item, exposing its image, age rating, text badge,
 * subscription badge and a FrameLayout as final fields. The two abstract setters, with the mState
 * and mShowAgeRating fields, are left for a subclass to connect to these views. The constructor
 * stores each view exactly as given.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.tools.view.RoundedImageView;
import ru.valvonex.uikit.UiKitSubscriptionBadge;
import ru.valvonex.uikit.poster.UiKitAgeRating;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public abstract class PagesModernCollectionItemBinding extends ViewDataBinding {
    @NonNull
    public final UiKitAgeRating ageRating;
    @NonNull
    public final UiKitTextBadge contentShield;
    /**
     * A RoundedImageView rather than a plain ImageView; the field is typed to that class.
     */
    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final FrameLayout pagesModernCollectionItem;
    @NonNull
    public final UiKitSubscriptionBadge paidShield;
    /**
     * Boxed Boolean, so besides true and false it can hold null, which is its Java default.
     */
    public Boolean mShowAgeRating;
    /**
     * Null by Java default until a subclass stores a state.
     */
    public CollectionItemState mState;

    public PagesModernCollectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitAgeRating ageRating, UiKitTextBadge contentShield, RoundedImageView image, FrameLayout pagesModernCollectionItem
        , UiKitSubscriptionBadge paidShield
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.ageRating = ageRating;
        this.contentShield = contentShield;
        this.image = image;
        this.pagesModernCollectionItem = pagesModernCollectionItem;
        this.paidShield = paidShield;
    }
    public abstract void setShowAgeRating();

    public abstract void setState(@Nullable CollectionItemState State);
}
