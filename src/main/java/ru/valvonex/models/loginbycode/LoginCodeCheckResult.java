package ru.valvonex.models.loginbycode;

import ru.valvonex.mapping.value.BaseValue;

/**
 * LoginCodeCheckResult as its object map (ru.valvonex.processor.LoginCodeCheckResultObjectMap) reads and writes it.
 */
public class LoginCodeCheckResult extends BaseValue {
    public String device;
    public String grecaptcha;
    public String session;
}
