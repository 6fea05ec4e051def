package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * Property as its object map (ru.valvonex.processor.PropertyObjectMap) reads and writes it.
 */
public class Property extends BaseValue {
    public String property;
    public int property_id;
    public String value;
    public int value_id;
}
