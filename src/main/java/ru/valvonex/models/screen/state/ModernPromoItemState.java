/*
 * Section item state for one promo card. It holds text, shield labels, style and color strings,
 * and image URLs. Optional data uses nullable boxed numbers and poster images.
 */
package ru.valvonex.models.screen.state;

import androidx.annotation.Nullable;

import ru.valvonex.models.SimpleImageUrl;
import ru.valvonex.models.content.Image;
import ru.valvonex.processor.Value;

public final class ModernPromoItemState extends SectionItemScreenState {

    @Value public String type;
    @Value public String title;
    @Value public String subtitle;
    @Value public String textColor;
    @Value public String ageRatingString;
    @Value public String buttonText;
    @Value public String shieldText;
    @Value public String matchShieldText;
    @Value public String dateShieldText;
    @Value public String secondShieldText;
    @Value public String shieldStyle;
    @Value public String imageUrl;
    @Value public String landImageUrl;
    /**
     * Boxed Integer rather than int, so an absent value can stay null instead of reading as 0.
     */
    @Value @Nullable public Integer match;
    @Value @Nullable public Integer promoId;
    @Value @Nullable public Image tabletPoster;
    @Value @Nullable public Image mobilePoster;
    @Value @Nullable public String titleImageUrl;
    @Value @Nullable public SimpleImageUrl simpleTitleImageUrl;
}
