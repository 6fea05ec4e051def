package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * Country as its object map (ru.valvonex.processor.CountryObjectMap) reads and writes it.
 */
public class Country extends BaseValue {
    public int id;
    public int priority;
    public String title;
}
