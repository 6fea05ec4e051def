package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * GenreInfo as its object map (ru.valvonex.processor.GenreInfoObjectMap) reads and writes it.
 */
public class GenreInfo extends BaseValue {
    public Branding[] branding;
    public Category category;
    public int id;
    public String title;
}
