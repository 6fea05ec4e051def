package ru.valvonex.models.loginbycode;

import ru.valvonex.mapping.value.BaseValue;

/**
 * LoginCodeConfirmationResult as its object map (ru.valvonex.processor.LoginCodeConfirmationResultObjectMap) reads and writes it.
 */
public class LoginCodeConfirmationResult extends BaseValue {
    public String device;
}
