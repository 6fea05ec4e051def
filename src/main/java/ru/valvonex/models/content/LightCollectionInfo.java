/*
 * Holds a short collection record parsed from the answer and widens it into a CollectionInfo.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.SimpleImagePath;
import ru.valvonex.processor.Value;

public final class LightCollectionInfo extends BaseValue {

    @Value(jsonKey = "abstract")
    public String abstract_field;

    @Value
    public Branding[] branding;

    @Value
    public int catalog_count;

    @Value
    public int id;

    @Value
    public SimpleImagePath[] images;

    @Value
    public boolean purchasable;

    @Value
    public String sort;

    @Value
    public String title;

    /**
     * Copies every field except images into a new CollectionInfo; the branding array is assigned
     * by reference, so both objects share it and a change to one shows in the other.
     */
    public final CollectionInfo toCollectionInfo() {
        final CollectionInfo collectionInfo = new CollectionInfo();
        collectionInfo.id = id;
        collectionInfo.title = title;
        collectionInfo.catalog_count = catalog_count;
        collectionInfo.purchasable = purchasable;
        collectionInfo.branding = branding;
        collectionInfo.abstract_field = abstract_field;
        collectionInfo.sort = sort;

        return collectionInfo;
    }
}
