/*
 * One way to pay offered to the user: its method and key, display name, prices kept as strings,
 * currency, discount program details and, when it draws on a saved account, that account. The
 * predicates sort options by method and by whether a saved account is attached. The price helpers
 * parse the string prices so they can be compared.
 */
package ru.valvonex.models.billing;

import java.util.Map;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ParseUtils;

public final class PaymentOption extends BaseValue {

    public PaymentOption() {
    }

    /** An option holding only its payment method (a new card, Google Play), with no account. */
    public PaymentOption(PsMethod psMethod) {
        // Every other field stays null or 0.
        ps_method = psMethod;
    }

    /**
     * Способ оплаты.
     */
    @Value(jsonKey = "ps_method")
    public PsMethod ps_method;

    /**
     * Краткое имя способа оплаты для UI
     */
    @Value(jsonKey = "ps_display_name")
    public String ps_display_name;

    /**
     * Цена для пользователя.
     */
    @Value(jsonKey = "user_price")
    public String user_price;

    @Value(jsonKey = "personal_account_price")
    public String personal_account_price;

    /**
     * Цена продления для пользователя.
     */
    @Value(jsonKey = "user_renewal_price")
    public String user_renewal_price;

    /**
     * Ключ способа оплаты.
     */
    @Value(jsonKey = "ps_key")
    public PsKey ps_key;

    @Value(jsonKey="payment_system_account")
    public PaymentSystemAccount payment_system_account;

    @Value(jsonKey="purchase_params")
    public Map<String,String> purchase_params;

    @Value(jsonKey = "currency")
    public String currency;

    @Value(jsonKey = "currency_symbol")
    public String currency_symbol;

    @Value(jsonKey = "discount_program_description")
    public String discount_program_description;

    @Value(jsonKey = "discount_program_finish_time")
    public String discount_program_finish_time;

    @Value(jsonKey = "discount_program_id")
    public int discount_program_id;

    /**
     * Цена без учёта скидки
     */
    @Value(jsonKey = "price")
    public String price;

    /**
     * An option counts as existing only when it carries a saved payment_system_account, and the
     * isNew checks below test the same field for null.
     */
    public boolean isExistingBankCard() {
        return ps_method == PsMethod.CARD && payment_system_account != null;
    }

    public boolean isNewSbp() {
        return ps_method == PsMethod.SBP && payment_system_account == null;
    }

    public boolean isNewSberPay() {
        return ps_method == PsMethod.SBERPAY && payment_system_account == null;
    }

    public boolean isExistingSbp() {
        return ps_method == PsMethod.SBP && payment_system_account != null;
    }

    public boolean isExistingSberPay() {
        return ps_method == PsMethod.SBERPAY && payment_system_account != null;
    }

    /**
     * True when the parsed user price is below the full price, e.g. user_price "199" against price
     * "299" gives true, while equal prices give false.
     */
    public boolean isDiscountPresent(){
        final float userPrice = ParseUtils.tryParseFloat_2(user_price);
        final float price = ParseUtils.tryParseFloat_2(this.price);
        return userPrice < price;
    }

    /**
     * Uses the user price unless it parses to 0, then falls back to the renewal price: user_price
     * "0" with user_renewal_price "299" gives 299.
     */
    public float getUserPriceForComparison(){
        final float userPrice = ParseUtils.tryParseFloat_2(user_price);
        final float renewalUserPrice = ParseUtils.tryParseFloat_2(user_renewal_price);
        return userPrice != 0 ? userPrice : renewalUserPrice;
    }
}
