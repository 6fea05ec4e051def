package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * SearchPreset as its object map (ru.valvonex.processor.SearchPresetObjectMap) reads and writes it.
 */
public class SearchPreset extends BaseValue {
    public int id;
    public String query;
}
