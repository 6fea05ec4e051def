package ru.valvonex.models.user;

import ru.valvonex.mapping.value.BaseValue;

/**
 * LoginJoin as its object map (ru.valvonex.processor.LoginJoinObjectMap) reads and writes it.
 */
public class LoginJoin extends BaseValue {
    public String external;
    public LoginJoinType type;
}
