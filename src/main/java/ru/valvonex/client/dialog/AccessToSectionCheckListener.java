package ru.valvonex.client.dialog;

/**
 * Интерфейс для проверки прав доступа к разделу.
 */
public interface AccessToSectionCheckListener {
}
