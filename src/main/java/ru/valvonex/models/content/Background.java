package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * Background as its object map (ru.valvonex.processor.BackgroundObjectMap) reads and writes it.
 */
public class Background extends BaseValue {
    public String path;
    public String type;
}
