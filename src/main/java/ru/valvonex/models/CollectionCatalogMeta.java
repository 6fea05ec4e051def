/*
 * Catalog metadata mapped from JSON; only the property_filters array is read.
 */
package ru.valvonex.models;

import ru.valvonex.processor.Value;

public final class CollectionCatalogMeta extends BaseValue {

    @Value(jsonKey = "property_filters")
    public PropertyFilter[] property_filters;

}
