/*
 * Plain public fields with no methods, filled and read only through the collection's object map.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * CollectionInfoWithoutBranding as its object map (ru.valvonex.processor.CollectionInfoWithoutBrandingObjectMap) reads and writes it.
 */
public class CollectionInfoWithoutBranding extends BaseValue {
    public String abstract_field;
    public String background_color;
    public int catalog_count;
    /**
     * Null counts as no types, since ContentPaidType's has helpers return false for a null array.
     */
    public ContentPaidType[] content_paid_types;
    public int id;
    public Image[] images;
    public Image poster;
    public boolean purchasable;
    public int restrict;
    public String title;
}
