package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * Country as its object map (ru.valvonex.processor.CountryObjectMap) reads and writes it.
 */
public class Country extends BaseValue {
    public int id;
    public int priority;
    public String title;

    public Country() {
    }

    /** A country known by its id and title (the countries answer read as an id-to-title map). */
    public Country(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
