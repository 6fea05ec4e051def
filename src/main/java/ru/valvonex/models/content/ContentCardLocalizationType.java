package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ContentCardLocalizationType as its object map (ru.valvonex.processor.ContentCardLocalizationTypeObjectMap) reads and writes it.
 */
public class ContentCardLocalizationType extends BaseValue {
    public ContentCardLocalizationLang lang;
}
