/*
 * Holds the catalogue filter a promo points to: its id, title and description, plus the filter
 * values as plain fields, most of them numeric.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * PromoCatalogFilters as its object map (ru.valvonex.processor.PromoCatalogFiltersObjectMap) reads and writes it.
 */
public class PromoCatalogFilters extends BaseValue {
    public int age;
    public int category;
    public int country;
    public String description;
    public int gender;
    public int genre;
    public int hd_available;
    public int id;
    public int meta_genre;
    /**
     * Unlike the other filter values, paid types come as an array, so one promo can name several.
     */
    public ru.valvonex.models.content.ContentPaidType[] paid_types;
    public String sort;
    public String title;
    public int year_from;
    public int year_to;
}
