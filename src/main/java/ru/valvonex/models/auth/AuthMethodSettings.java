package ru.valvonex.models.auth;

import ru.valvonex.mapping.value.BaseValue;

/**
 * AuthMethodSettings as its object map (ru.valvonex.processor.AuthMethodSettingsObjectMap) reads and writes it.
 */
public class AuthMethodSettings extends BaseValue {
    public String confirm;
    public String token_type;
}
