package ru.valvonex.models.auth;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ExternalToken as its object map (ru.valvonex.processor.ExternalTokenObjectMap) reads and writes it.
 */
public class ExternalToken extends BaseValue {
    public String token1;
    public String token2;
}
