package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * BooleanArray as its object map (ru.valvonex.processor.BooleanArrayObjectMap) reads and writes it.
 */
public class BooleanArray extends BaseValue {
    public boolean[] value;
}
