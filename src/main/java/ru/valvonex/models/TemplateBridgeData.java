package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.template.TemplatePayButtonData;

/**
 * TemplateBridgeData as its object map (ru.valvonex.processor.TemplateBridgeDataObjectMap) reads and writes it.
 */
public class TemplateBridgeData extends BaseValue {
    public TemplatePayButtonData data;
}
