package ru.valvonex.models.loginbycode;

import ru.valvonex.mapping.value.BaseValue;

/**
 * LoginCodeRequestResult as its object map (ru.valvonex.processor.LoginCodeRequestResultObjectMap) reads and writes it.
 */
public class LoginCodeRequestResult extends BaseValue {
    public String code;
    public String qr_url;
}
