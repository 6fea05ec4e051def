package ru.valvonex.models.filter;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ContentCount as its object map (ru.valvonex.processor.ContentCountObjectMap) reads and writes it.
 */
public class ContentCount extends BaseValue {
    public int count;
}
