/*
 * Fills one main promo item from a Promo. The id and age rating are copied, the image URL comes
 * from PosterUtils, and the constructor leaves title and recomposeKey unset.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.client.screens.adapter.ItemScreenState;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.processor.Value;

/**
 * Item of the main promo block, with the image requested at 1536x468.
 */
public final class PromoItemState extends ItemScreenState {
    @Value
    public String title;
    @Value
    public String recomposeKey;
    @Value
    public String imageUrl;
    @Value
    public int ageRating;

    public PromoItemState() {
    }

    public PromoItemState(Promo contentVideo) {
        id = contentVideo.id;
        imageUrl = PosterUtils.getPromoImageUrl(contentVideo, "1536x468");
        ageRating = contentVideo.getRestrict();
    }
}
