/*
 * Turns a price string and a currency code into display text through string resources. Each method
 * comes in two forms, one taking Android Resources and one taking StringResourceWrapper. RUB, USD
 * and EUR get their own templates, a null code uses a price-only template, and any other code goes
 * into a generic template together with the code. The long variants differ only in using the long
 * rouble template. Two helpers format a float price and drop the fractional digits when there are
 * none.
 */
package ru.valvonex.client.utils;

import android.content.res.Resources;

import ru.valvonex.appivicore.R;
import ru.valvonex.tools.StringResourceWrapper;

public final class CurrencyUtils {

    public static String getCurrencyPrice(Resources resources, String price, String currency) {
        // A null currency falls back to the price-only template; a switch on a null String throws
        // NullPointerException, so this check has to come first.
        if (currency == null) {
            return resources.getString(R.string.billing_utils_currency_empty, price);
        }

        switch (currency) {
            case "RUB":
                return resources.getString(R.string.billing_utils_currency_rub_sign, price);
            case "USD":
                return resources.getString(R.string.billing_utils_currency_usd, price);
            case "EUR":
                return resources.getString(R.string.billing_utils_currency_eur, price);
            default:
                // Any other code, for example "GBP", is passed as a second format argument so the
                // template can show it beside the price.
                return resources.getString(R.string.billing_utils_currency_other, price, currency);
        }
    }

    public static String getCurrencyPrice(StringResourceWrapper stringResourceWrapper, String price, String currency) {
        if (currency == null) {
            return stringResourceWrapper.getString(R.string.billing_utils_currency_empty, price);
        }

        switch (currency) {
            case "RUB":
                return stringResourceWrapper.getString(R.string.billing_utils_currency_rub_sign, price);
            case "USD":
                return stringResourceWrapper.getString(R.string.billing_utils_currency_usd, price);
            case "EUR":
                return stringResourceWrapper.getString(R.string.billing_utils_currency_eur, price);
            default:
                return stringResourceWrapper.getString(R.string.billing_utils_currency_other, price, currency);
        }
    }

    public static String getRoundPrice(float price) {
        // Uses two decimals only when the remainder after % 1 is positive: 29.5f gives "29.50" and
        // 29.0f gives "29"; the decimal separator follows the default locale.
        return String.format(price % 1 > 0 ? "%.2f" : "%.0f", price);
    }

    public static String getLongCurrencyPrice(Resources resources, String price, String currency) {
        if (currency == null) {
            return resources.getString(R.string.billing_utils_currency_empty, price);
        }

        switch (currency) {
            case "RUB":
                return resources.getString(R.string.billing_utils_currency_rub_long, price);
            case "USD":
                return resources.getString(R.string.billing_utils_currency_usd, price);
            case "EUR":
                return resources.getString(R.string.billing_utils_currency_eur, price);
            default:
                return resources.getString(R.string.billing_utils_currency_other, price, currency);
        }
    }

    public static String getLongCurrencyPrice(StringResourceWrapper stringResourceWrapper, String price, String currency) {
        if (currency == null) {
            // Unlike the Resources overload, this one fetches the raw template and applies
            // String.format to it with the price, and with the code in the default branch.
            return String.format(stringResourceWrapper.getString(R.string.billing_utils_currency_empty), price);
        }

        switch (currency) {
            case "RUB":
                return String.format(stringResourceWrapper.getString(R.string.billing_utils_currency_rub_long), price);
            case "USD":
                return String.format(stringResourceWrapper.getString(R.string.billing_utils_currency_usd), price);
            case "EUR":
                return String.format(stringResourceWrapper.getString(R.string.billing_utils_currency_eur), price);
            default:
                return String.format(stringResourceWrapper.getString(R.string.billing_utils_currency_other), price, currency);
        }
    }

    /**
     * Если цена целое число (29.00 => 29) - не пишем копейки.
     *
     * @param price - the price
     * @return формат цены
     */
    public static String getFormattedPrice(StringResourceWrapper stringResourceWrapper, float price) {
        final int KOPEIKI_FOR_FORMAT = 100;

        // The kopeks are the fraction times 100, truncated: 29.5f gives 50 and picks price_float,
        // while 29.0f gives 0 and picks price_int; a fraction under one hundredth also counts as
        // whole.
        if ((int) ((price % 1) * KOPEIKI_FOR_FORMAT) == 0) {
            return stringResourceWrapper.getString(R.string.price_int, price);
        }
        return stringResourceWrapper.getString(R.string.price_float, price);
    }
}
