package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * Category as its object map (ru.valvonex.processor.CategoryObjectMap) reads and writes it.
 */
public class Category extends BaseValue {

    /** The category a link or a catalogue takes when it names none: id 0, none chosen. */
    public static Category getDefaultCategory() {
        return new Category();
    }
    public Genre[] genres;
    public int id;
    public Genre[] meta_genres;
    public String title;
    /** The category's human-readable address part, as the older answers gave it; null unless set. */
    public String hru;
}
