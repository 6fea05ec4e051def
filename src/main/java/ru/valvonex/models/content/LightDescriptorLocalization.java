package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * LightDescriptorLocalization as its object map (ru.valvonex.processor.LightDescriptorLocalizationObjectMap) reads and writes it.
 */
public class LightDescriptorLocalization extends BaseValue {
    public int duration;
}
