package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ItemId as its object map (ru.valvonex.processor.ItemIdObjectMap) reads and writes it.
 */
public class ItemId extends BaseValue {
    public int id;
}
