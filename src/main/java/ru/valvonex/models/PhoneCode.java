/*
 * Holds a country's dialing code, title, code and priority for a mobile payment, each field tagged
 * with its JSON key.
 */
package ru.valvonex.models;

import ru.valvonex.processor.Value;

/**
 * Для мобильного платежа. Стандартный код страны.
 */
public final class PhoneCode extends BaseValue {
    @Value(jsonKey = "phone_code")
    public int phone_code;

    @Value(jsonKey = "title")
    public String title;

    @Value(jsonKey = "code")
    public String code;

    @Value(jsonKey = "priority")
    public int priority;

}
