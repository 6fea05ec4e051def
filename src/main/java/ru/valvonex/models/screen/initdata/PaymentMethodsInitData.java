package ru.valvonex.models.screen.initdata;

/**
 * Данные для экрана со списком методов оплаты
 */
public class PaymentMethodsInitData extends ScreenInitData {

    /**
     * Declares no fields of its own beyond those of ScreenInitData.
     */
    public PaymentMethodsInitData() {
    }
}
