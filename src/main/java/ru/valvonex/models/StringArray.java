/*
 * Wraps a string array as one @Value field; the second constructor keeps the given array itself,
 * not a copy.
 */
package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class StringArray extends BaseValue {
    @Value
    public String[] value;

    public StringArray() {
    }

    public StringArray(String[] value) {
        this.value = value;
    }
}
