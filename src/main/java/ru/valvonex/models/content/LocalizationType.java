package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * LocalizationType as its object map (ru.valvonex.processor.LocalizationTypeObjectMap) reads and writes it.
 */
public class LocalizationType extends BaseValue {
    public String description;
    public int id;
    public Lang lang;
    public String shortTitle;
    public String title;
}
