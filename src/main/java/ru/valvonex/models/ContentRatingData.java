package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ContentRatingData as its object map (ru.valvonex.processor.ContentRatingDataObjectMap) reads and writes it.
 */
public class ContentRatingData extends BaseValue {
    public ContentRatingCriterionData[] criterions;
    public int value;
}
