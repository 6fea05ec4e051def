/*
 * Abstract binding for a modern promo item. It exposes the item's image, title, title image, age
 * rating, date, match and general shield texts, description block, description view and button as
 * final fields. A subclass implements setState for a ModernPromoItemState, which is kept in
 * mState. The constructor receives every view from the subclass and assigns each kept field once.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ModernPromoItemState;
import ru.valvonex.uikit.UiKitAspectRatioLayout;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class PagesModernPromoItemBinding extends ViewDataBinding {
    @NonNull
    public final UiKitTextView ageRating;
    @NonNull
    public final UiKitButton button;
    @NonNull
    public final UiKitTextView dateShieldText;
    @NonNull
    public final RelativeLayout descBlock;
    /**
     * Typed as a plain View, unlike the UiKitTextView fields beside it, so text-specific calls on
     * it need a cast.
     */
    @NonNull
    public final View descText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final UiKitTextView matchShieldText;
    @NonNull
    public final UiKitTextView shieldText;
    @NonNull
    public final UiKitTextView title;
    @NonNull
    public final ImageView titleImage;
    /**
     * Null by Java default until a subclass stores a state.
     */
    public ModernPromoItemState mState;

    public PagesModernPromoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitTextView ageRating, UiKitButton button, UiKitTextView dateShieldText
        , RelativeLayout descBlock, View descText, ImageView image
        , UiKitTextView matchShieldText, UiKitAspectRatioLayout rosholder, UiKitTextView shieldText
        , LinearLayout titleHolder, UiKitTextView title, ImageView titleImage
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.ageRating = ageRating;
        this.button = button;
        this.dateShieldText = dateShieldText;
        this.descBlock = descBlock;
        this.descText = descText;
        this.image = image;
        this.matchShieldText = matchShieldText;
        this.shieldText = shieldText;
        this.title = title;
        this.titleImage = titleImage;
    }
    public abstract void setState(@Nullable ModernPromoItemState State);
}
