/*
 * Holds one player property entry, made up of a numeric code, an integer value and a string value,
 * each read from its own JSON key.
 */
package ru.valvonex.framework.model.value;

import java.io.Serializable;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class NexPlayerProperty extends BaseValue implements Serializable {
    private static final String CODE = "code";
    private static final String INT_VALUE = "intValue";
    private static final String STR_VALUE = "strValue";

    @Value(jsonKey = CODE) public int code;
    @Value(jsonKey = INT_VALUE) public int intValue;
    @Value(jsonKey = STR_VALUE) public String strValue;
}
