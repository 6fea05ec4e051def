package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * PaymentSystemType as its object map (ru.valvonex.processor.PaymentSystemTypeObjectMap) reads and writes it.
 */
public class PaymentSystemType extends BaseValue {
    public String logo_dark;
    public String logo_light;
    public String title;
}
