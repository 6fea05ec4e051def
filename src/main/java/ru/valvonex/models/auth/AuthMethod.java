package ru.valvonex.models.auth;

import ru.valvonex.mapping.value.BaseValue;

/**
 * AuthMethod as its object map (ru.valvonex.processor.AuthMethodObjectMap) reads and writes it.
 */
public class AuthMethod extends BaseValue {
    public String description;
    public String name;
    public AuthMethodSettings settings;
    public String title;
    public String type;
}
