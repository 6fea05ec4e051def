package ru.valvonex.models.abtests;

import ru.valvonex.mapping.value.BaseValue;

/**
 * AbTest as its object map (ru.valvonex.processor.AbTestObjectMap) reads and writes it.
 */
public class AbTest extends BaseValue {
    public String group_code;
    public String test_code;
    public String value;
}
