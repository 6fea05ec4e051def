package ru.valvonex.models.profile;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ProfileSession as its object map (ru.valvonex.processor.ProfileSessionObjectMap) reads and writes it.
 */
public class ProfileSession extends BaseValue {
    public String session;
}
