package ru.valvonex.models.broadcast;

import ru.valvonex.mapping.value.BaseValue;

/**
 * Sport as its object map (ru.valvonex.processor.SportObjectMap) reads and writes it.
 */
public class Sport extends BaseValue {
    public int id;
    public String name;
}
