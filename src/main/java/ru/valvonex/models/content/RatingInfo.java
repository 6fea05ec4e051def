package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * RatingInfo as its object map (ru.valvonex.processor.RatingInfoObjectMap) reads and writes it.
 */
public class RatingInfo extends BaseValue {
    public float actors;
    public float director;
    public float main;
    public float pretty;
    public float story;
    public int votes;
}
