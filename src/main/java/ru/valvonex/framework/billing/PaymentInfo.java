/*
 * Carries the payment-system details of a purchase, mapped by JSON key through @Value fields, plus
 * a factory that builds a card payment for tests.
 */
package ru.valvonex.framework.billing;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.processor.Value;

/**
 * Сведения о платежной системе, выбранной для покупки.
 *
 */
public class PaymentInfo extends BaseValue {

    private static final String PS_KEY = "ps_key";

    @Value(jsonKey = PS_KEY)
    public PsKey ps_key;

    private static final String PS_METHOD = "ps_method";

    @Value(jsonKey = PS_METHOD)
    public PsMethod ps_method;

    private static final String PS_DISPLAY_NAME = "ps_display_name";

    @Value(jsonKey = PS_DISPLAY_NAME)
    public String ps_display_name;

    private static final String PRICE = "price";

    @Value(jsonKey = PRICE)
    public float price;

    private static final String USER_PRICE = "user_price";

    @Value(jsonKey = USER_PRICE)
    public float user_price;

    public static PaymentInfo createTestCardPaymentInfo() {
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.ps_method = PsMethod.CARD;
        paymentInfo.ps_key = PsKey.CARDS;
        // Math.random() * 10 gives a value in [0, 10), so a draw of 0.37 yields 3.7. price is left
        // at 0.
        paymentInfo.user_price = (float) (Math.random()*10);
        // The display name is the enum constant's name, "CARDS".
        paymentInfo.ps_display_name = PsKey.CARDS.name();
        return paymentInfo;
    }
}
