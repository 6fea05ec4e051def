package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * GRecaptcha as its object map (ru.valvonex.processor.GRecaptchaObjectMap) reads and writes it.
 */
public class GRecaptcha extends BaseValue {
    public String grecaptcha;
}
