package ru.valvonex.models.user;

import ru.valvonex.mapping.value.BaseValue;

/**
 * EmailConfirmation as its object map (ru.valvonex.processor.EmailConfirmationObjectMap) reads and writes it.
 */
public class EmailConfirmation extends BaseValue {
    public int confirmed;
}
