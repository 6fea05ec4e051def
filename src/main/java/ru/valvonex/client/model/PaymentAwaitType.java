package ru.valvonex.client.model;

/**
 * Тип платежа, результат которого сейчас ожидается.
 */
public enum PaymentAwaitType {
    /**
     * Adding a value may need new cases wherever this enum is switched on.
     */
    SMS_PAY,
    CARD_PAY,
    CARD_LINK
}
