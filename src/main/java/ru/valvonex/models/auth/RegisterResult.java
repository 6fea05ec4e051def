package ru.valvonex.models.auth;

import ru.valvonex.mapping.value.BaseValue;

/**
 * RegisterResult as its object map (ru.valvonex.processor.RegisterResultObjectMap) reads and writes it.
 */
public class RegisterResult extends BaseValue {
    public String session;
}
