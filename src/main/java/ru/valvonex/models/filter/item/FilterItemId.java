package ru.valvonex.models.filter.item;

import ru.valvonex.mapping.value.BaseValue;

/**
 * FilterItemId as its object map (ru.valvonex.processor.FilterItemIdObjectMap) reads and writes it.
 */
public class FilterItemId extends BaseValue {
    public int count;
    public int id;
}
