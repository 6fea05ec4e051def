/*
 * Plain holder for a payment system's title, key and method, each field tagged with its JSON key.
 */
package ru.valvonex.models;

import ru.valvonex.processor.Value;

/**
 * Платежная система
 */
public final class PaymentSystem extends BaseValue {
    @Value(jsonKey = "title")
    public String title;

    @Value(jsonKey = "key")
    public String key;

    @Value(jsonKey = "method")
    public String method;

}
