package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * CollectionBranding as its object map (ru.valvonex.processor.CollectionBrandingObjectMap) reads and writes it.
 */
public class CollectionBranding extends BaseValue {
    public Branding[] branding;
    public int id;
}
