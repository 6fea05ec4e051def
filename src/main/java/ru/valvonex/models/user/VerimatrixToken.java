package ru.valvonex.models.user;

import ru.valvonex.mapping.value.BaseValue;

/**
 * VerimatrixToken as its object map (ru.valvonex.processor.VerimatrixTokenObjectMap) reads and writes it.
 */
public class VerimatrixToken extends BaseValue {
    public String token;
}
