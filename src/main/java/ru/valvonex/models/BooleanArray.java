/*
 * Wraps a boolean array in a BaseValue; get indexes it directly, so a null array or a bad index
 * throws.
 */
package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class BooleanArray extends BaseValue {
    @Value
    public boolean[] value;

    public BooleanArray() {
    }

    public BooleanArray(boolean[] value) {
        this.value = value;
    }

    public boolean get(int index) {
        return value[index];
    }
}
