package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * RecommendationsContent as its object map (ru.valvonex.processor.RecommendationsContentObjectMap) reads and writes it.
 */
public class RecommendationsContent extends BaseValue {
    public LightContent[] result;
    public String title;
}
