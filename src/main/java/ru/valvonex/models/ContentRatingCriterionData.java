package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ContentRatingCriterionData as its object map (ru.valvonex.processor.ContentRatingCriterionDataObjectMap) reads and writes it.
 */
public class ContentRatingCriterionData extends BaseValue {
    public int id;
    public String name;
    public int value;
    public int weight;
}
