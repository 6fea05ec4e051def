package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * IntArray as its object map (ru.valvonex.processor.IntArrayObjectMap) reads and writes it.
 */
public class IntArray extends BaseValue {
    public int[] values;
}
