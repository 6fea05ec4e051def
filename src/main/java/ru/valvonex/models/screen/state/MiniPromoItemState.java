/*
 * Builds one mini promo list item from a Promo. The id, age rating, title and image URL are copied
 * or derived from it, and recomposeKey is left unset by the constructor.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.client.screens.adapter.ItemScreenState;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.processor.Value;

/**
 * Item of a mini promo block, with the image requested at 854x408.
 */
public final class MiniPromoItemState extends ItemScreenState {
    @Value
    public String recomposeKey;
    @Value
    public BindingSlimPosterBlockUtils.PaidType paidType;
    @Value
    public int ageRating;
    @Value
    public String imageUrl;
    @Value
    public String title;

    public MiniPromoItemState() {
    }

    /**
     * The constructor leaves paidType null.
     */
    public MiniPromoItemState(Promo contentVideo) {
        id = contentVideo.id;
        ageRating = contentVideo.getRestrict();
        // PromoItemState uses the same helper with 1536x468; only the size string differs between
        // the two item kinds.
        imageUrl = PosterUtils.getPromoImageUrl(contentVideo, "854x408");
        title = contentVideo.getTitle();
    }
}
