package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * RatingContainer as its object map (ru.valvonex.processor.RatingContainerObjectMap) reads and writes it.
 */
public class RatingContainer extends BaseValue {
    public Rating rating;
}
