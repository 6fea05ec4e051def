package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * CountryResult as its object map (ru.valvonex.processor.CountryResultObjectMap) reads and writes it.
 */
public class CountryResult extends BaseValue {
    public String country_name;
    public int country_place_id;
    public String ip;
}
