package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ContentCardLocalization as its object map (ru.valvonex.processor.ContentCardLocalizationObjectMap) reads and writes it.
 */
public class ContentCardLocalization extends BaseValue {
    public int duration;
    public ContentCardLocalizationType localization_type;
}
