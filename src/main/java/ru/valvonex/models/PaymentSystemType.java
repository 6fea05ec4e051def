package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * PaymentSystemType as its object map (ru.valvonex.processor.PaymentSystemTypeObjectMap) reads and writes it.
 */
public class PaymentSystemType extends BaseValue {
    public String logo_dark;
    public String logo_light;
    public String title;

    /** The logo for a card of the given logo type: the light one for "light", else the dark one. */
    public String getLogo(String typeLogo) {
        return "light".equals(typeLogo) ? logo_light : logo_dark;
    }
}
