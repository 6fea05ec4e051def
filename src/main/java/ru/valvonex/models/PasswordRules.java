package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * PasswordRules as its object map (ru.valvonex.processor.PasswordRulesObjectMap) reads and writes it.
 */
public class PasswordRules extends BaseValue {
    public int maxLength;
    public String maxLengthErrorMsg;
    public int minLength;
    public String minLengthErrorMsg;
    public String pswdDontMatchErrorMsg;
}
