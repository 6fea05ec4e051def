package ru.valvonex.models.broadcast;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.promo.PromoImage;

/**
 * Tournament as its object map (ru.valvonex.processor.TournamentObjectMap) reads and writes it.
 */
public class Tournament extends BaseValue {
    public PromoImage[] background_images;
    public String hru;
    public int id;
    public PromoImage[] logo_images;
    public String name;
    public PromoImage[] promo_images;
}
