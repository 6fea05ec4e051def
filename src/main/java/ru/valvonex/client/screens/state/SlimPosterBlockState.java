/*
 * Screen state for a slim poster block, filled from one CardlistContent item. Title, age rating
 * and id are copied, and the poster URL is derived from the item. The paid type also depends on
 * whether the user has an active subscription.
 */
package ru.valvonex.client.screens.state;

import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.processor.Value;

public class SlimPosterBlockState extends ScreenState {
    @Value
    public String title;
    @Value
    public String subtitle;
    @Value
    public int ageRating;
    @Value
    public String imageUrl;
    @Value
    public int uniqueId;
    @Value
    public BindingSlimPosterBlockUtils.PaidType paidType;

    public SlimPosterBlockState() {}

    public SlimPosterBlockState(CardlistContent cardlistContent,
                                boolean hasUserActiveSubscription) {
        // This constructor never sets subtitle, so it stays null.
        title = cardlistContent.title;
        ageRating = cardlistContent.restrict;
        imageUrl = PosterUtils.getContentPosterUrl(cardlistContent);
        uniqueId = cardlistContent.id;
        paidType = BindingSlimPosterBlockUtils.getContentBindingPaidType(cardlistContent, hasUserActiveSubscription);
    }
}
