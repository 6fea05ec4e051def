/*
 * Holds the views of a promo item layout as final fields: an image, an age rating, a title and a
 * subtitle. The constructor assigns them after the base binding is built from the root and the
 * local field count.
 */
package ru.valvonex.arch.databinding;

import android.view.View;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public abstract class UikitItemPromoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView itemPromoImage;
    @NonNull
    public final ru.valvonex.uikit.poster.UiKitAgeRating promoAgeRating;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView promoSubtitle;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView promoTitle;

    /**
     * Arguments arrive as image, age rating, subtitle, then title, so a subclass must pass the
     * subtitle before the title. Both are UiKitTextView, so a swap would still compile.
     */
    public UikitItemPromoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView itemPromoImage
        , ru.valvonex.uikit.poster.UiKitAgeRating promoAgeRating
        , ru.valvonex.uikit.UiKitTextView promoSubtitle
        , ru.valvonex.uikit.UiKitTextView promoTitle
        , android.widget.LinearLayout uiKitClickableLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemPromoImage = itemPromoImage;
        this.promoAgeRating = promoAgeRating;
        this.promoSubtitle = promoSubtitle;
        this.promoTitle = promoTitle;
    }
}
