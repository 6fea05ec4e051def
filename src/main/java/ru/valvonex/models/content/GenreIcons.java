package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * GenreIcons as its object map (ru.valvonex.processor.GenreIconsObjectMap) reads and writes it.
 */
public class GenreIcons extends BaseValue {
    public String icon_32;
}
