package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * LightCompilation as its object map (ru.valvonex.processor.LightCompilationObjectMap) reads and writes it;
 * extra_properties tells an audio or vertical compilation.
 */
public class LightCompilation extends BaseValue {
    public int id;
    public String title;
    public ExtraProperties extra_properties;
}
