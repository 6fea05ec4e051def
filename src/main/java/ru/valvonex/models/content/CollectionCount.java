package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * CollectionCount as its object map (ru.valvonex.processor.CollectionCountObjectMap) reads and writes it.
 */
public class CollectionCount extends BaseValue {
    public int count;
    public int id;
}
