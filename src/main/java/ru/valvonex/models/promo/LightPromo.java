package ru.valvonex.models.promo;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.Control;

/**
 * LightPromo as its object map (ru.valvonex.processor.LightPromoObjectMap) reads and writes it.
 */
public class LightPromo extends BaseValue {
    public String[] click_audit;
    public int id;
    public PromoImage[] images;
    public int kind;
    public Control main_action;
    public PromoObjectInfo object_info;
    public PromoImage[] promoImages;
    public String[] px_audit;
    public String synopsis;
    public String text_color;
    public String title;
    public String type;

    /**
     * The image whose content format is the given one (e.g. "1536x468"), null when there is none.
     */
    public PromoImage getImageByFormat(String format) {
        if (images != null) {
            for (PromoImage image : images) {
                if (image != null && format != null && format.equals(image.content_format)) {
                    return image;
                }
            }
        }
        return null;
    }
}
