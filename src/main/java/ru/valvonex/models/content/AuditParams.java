package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * AuditParams as its object map (ru.valvonex.processor.AuditParamsObjectMap) reads and writes it.
 */
public class AuditParams extends BaseValue {
    public String key;
    public String type;
    public String value;
}
