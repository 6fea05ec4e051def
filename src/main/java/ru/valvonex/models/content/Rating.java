package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * Rating as its object map (ru.valvonex.processor.RatingObjectMap) reads and writes it.
 */
public class Rating extends BaseValue {
    public RatingInfo ready;
}
