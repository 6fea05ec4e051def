package ru.valvonex.models.auth;

import ru.valvonex.mapping.value.BaseValue;

/**
 * AuthMethods as its object map (ru.valvonex.processor.AuthMethodsObjectMap) reads and writes it.
 */
public class AuthMethods extends BaseValue {
    public AuthMethod[] methods;
}
