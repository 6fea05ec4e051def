/*
 * Describes one payment method by key, method and title read from JSON, and maps a method string
 * to its dialog icon drawable.
 */
package ru.valvonex.client.model.value;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.processor.Value;

/**
 * Платежная система и параметры которые к ней относятся
 */
public class PaymentSystem extends GrandValue {
    public static final String KEY = "key";
    public static final String TITLE = "title";
    public static final String METHOD = "method";

    public static final String METHOD_SMS = "sms";
    public static final String METHOD_CARD = "card";
    public static final String METHOD_PURSE = "purse";
    public static final String METHOD_YANDEX = "yandex";
    public static final String METHOD_QIWI = "qiwi";
    public static final String METHOD_ANDROID = "android";
    public static final String METHOD_IOS = "ios";

    @Value (key = KEY)
    public String key;
    @Value (key = METHOD)
    public String method;
    @Value (key = TITLE)
    public String title;

    public PaymentSystem(){}

    /**
     * Sets method and title only; key stays null.
     */
    public PaymentSystem(String pMethod, String pTitle){
        method = pMethod;
        title = pTitle;
    }

    /**
     * Compares method against each known value in turn and returns the first matching icon; any
     * other string, METHOD_PURSE included, falls back to the purse icon. For example, "qiwi" gives
     * icon_dialog_quiwi and "unknown" gives icon_dialog_purse. A null method throws
     * NullPointerException on the first equals.
     */
    public static int getPaymentResource(String method) {
        if (method.equals(METHOD_SMS)) {
            return R.drawable.icon_dialog_sms;
        } else if (method.equals(METHOD_CARD)) {
            return R.drawable.icon_dialog_card;
        } else if (method.equals(METHOD_YANDEX)) {
            return R.drawable.icon_dialog_yandex;
        } else if (method.equals(METHOD_QIWI)) {
            return R.drawable.icon_dialog_quiwi;
        } else if (method.equals(METHOD_IOS)) {
            return R.drawable.icon_dialog_ios;
        } else if (method.equals(METHOD_ANDROID)) {
            return R.drawable.icon_dialog_android;
        }

        return R.drawable.icon_dialog_purse;
    }

}
