package ru.valvonex.models.broadcast;

import ru.valvonex.mapping.value.BaseValue;

/**
 * Stage as its object map (ru.valvonex.processor.StageObjectMap) reads and writes it.
 */
public class Stage extends BaseValue {
    public int id;
    public String name;
}
