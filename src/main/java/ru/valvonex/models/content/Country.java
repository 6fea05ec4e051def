package ru.valvonex.models.content;

import java.util.Comparator;

import ru.valvonex.mapping.value.BaseValue;

/**
 * Country as its object map (ru.valvonex.processor.CountryObjectMap) reads and writes it.
 */
public class Country extends BaseValue {
    public int id;
    public int priority;
    public String title;

    /** Orders countries by priority, the highest first (the country picker's order). */
    public static final Comparator<Country> PRIORITY_DESK_COMPARATOR = (first, second) -> Integer.compare(second.priority, first.priority);

    public Country() {
    }

    /** A country known by its id and title (the countries answer read as an id-to-title map). */
    public Country(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
