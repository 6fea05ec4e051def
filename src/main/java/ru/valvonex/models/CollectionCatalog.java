/*
 * A collection catalog page mapped from JSON: a count, the cards under "result", and meta data
 * carrying the available property filters.
 */
package ru.valvonex.models;

import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.processor.Value;

//TODO Может унаследоваться от CardlistContent?
@SuppressWarnings("unused")
public final class CollectionCatalog extends BaseValue {
    @Value(jsonKey = "count")
    public int count;
    @Value(jsonKey = "result")
    public CardlistContent[] result;
    @Value(jsonKey = "meta")
    public CollectionCatalogMeta meta;
}
