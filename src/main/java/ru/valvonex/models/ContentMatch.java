package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ContentMatch as its object map (ru.valvonex.processor.ContentMatchObjectMap) reads and writes it.
 */
public class ContentMatch extends BaseValue {
    public int id;
    public int kind;
    public int match;
}
