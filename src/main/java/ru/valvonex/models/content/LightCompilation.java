package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * LightCompilation as its object map (ru.valvonex.processor.LightCompilationObjectMap) reads and writes it.
 */
public class LightCompilation extends BaseValue {
    public int id;
    public String title;
}
