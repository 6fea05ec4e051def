package ru.valvonex.billing;

/**
 * Интерфейс обработки инициализации биллинга для покупок
 */
public interface BillingOnSetupFinishedListener {

}
