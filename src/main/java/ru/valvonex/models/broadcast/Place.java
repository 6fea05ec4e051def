package ru.valvonex.models.broadcast;

import ru.valvonex.mapping.value.BaseValue;

/**
 * Place as its object map (ru.valvonex.processor.PlaceObjectMap) reads and writes it.
 */
public class Place extends BaseValue {
    public int id;
    public String name;
}
