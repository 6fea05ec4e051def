package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * PartnerData as its object map (ru.valvonex.processor.PartnerDataObjectMap) reads and writes it.
 */
public class PartnerData extends BaseValue {
    public String[] models;
    public String partner_id;
    public String vendor;
}
