package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ContentCardMatchExplanation as its object map (ru.valvonex.processor.ContentCardMatchExplanationObjectMap) reads and writes it.
 */
public class ContentCardMatchExplanation extends BaseValue {
    public String[] explanation_lines;
    public ContentCardMatchExplanationType type;
}
