package ru.valvonex.models.auth;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ExternalTokenDetails as its object map (ru.valvonex.processor.ExternalTokenDetailsObjectMap) reads and writes it.
 */
public class ExternalTokenDetails extends BaseValue {
    public String type;
    public String value;
}
