package ru.valvonex.models.promo;

import ru.valvonex.mapping.value.BaseValue;

/**
 * PromoImage as its object map (ru.valvonex.processor.PromoImageObjectMap) reads and writes it.
 */
public class PromoImage extends BaseValue {
    public String content_format;
    public int id;
    public String url;
}
