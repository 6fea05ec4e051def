package ru.valvonex.models.user;

import ru.valvonex.mapping.value.BaseValue;

/**
 * UserValidateInfo as its object map (ru.valvonex.processor.UserValidateInfoObjectMap) reads and writes it.
 */
public class UserValidateInfo extends BaseValue {
    public String action;
    public boolean needAcceptOferta;
    public String what;
}
