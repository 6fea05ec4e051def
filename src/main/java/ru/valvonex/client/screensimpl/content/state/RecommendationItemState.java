/*
 * Captures one recommendation poster: its id, title, poster URL and age restriction. It also holds
 * a paid-type badge computed from the content together with the active-subscription flag, so the
 * same content can show a different badge depending on whether that flag is set.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.processor.Value;

public final class RecommendationItemState extends ScreenState {
    @Value public String imageUrl;
    @Value public BindingSlimPosterBlockUtils.PaidType paidType;
    @Value public CharSequence title;
    @Value public int ageRating;
    @Value public int uniqueId;

    public RecommendationItemState(int uniqueId, IContent content, boolean hasActiveSubscription) {
        this.uniqueId = uniqueId;
        title = content.getContentTitle();
        imageUrl = PosterUtils.getContentPosterUrl(content);
        ageRating = content.getRestrict();
        paidType = BindingSlimPosterBlockUtils.getContentBindingPaidType(content, hasActiveSubscription);
    }
}
