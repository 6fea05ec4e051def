/*
 * Turns prices into display text using string resources chosen by currency code. getCurrencyPrice
 * and getLongCurrencyPrice share the same switch and differ only for RUB, where the long form uses
 * the rentvod format; getRoundPrice and getFormattedPrice format floats depending on whether they
 * have a fractional part.
 */
package ru.valvonex.framework.utils;

import android.content.res.Resources;

import ru.valvonex.client.R;

public final class CurrencyUtils {

    /**
     * A null code uses the line format with the price alone. Codes match case-sensitively, so
     * "usd" falls to the default branch, which passes the code as a second format argument, for
     * example price "5" with "GBP".
     */
    public static String getCurrencyPrice(Resources res, String price, String currencyCode) {
        final String resultPrice;
        if (currencyCode == null) {
            resultPrice = res.getString(R.string.tariff_price_line, price);
        } else {
            switch (currencyCode) {
                case "USD":
                    resultPrice = res.getString(R.string.tariff_price_format_usd, price);
                    break;
                case "EUR":
                    resultPrice = res.getString(R.string.tariff_price_format_euro, price);
                    break;
                case "RUB":
                    resultPrice = res.getString(R.string.tariff_price_format_rub, price);
                    break;
                default:
                    resultPrice = res.getString(R.string.tariff_price_format_other, price, currencyCode);
                    break;
            }
        }
        return resultPrice;
    }

    public static String getRoundPrice(float price) {
        // A positive fractional part keeps two decimals, so 99.5 gives "99.50" and 100.0 gives
        // "100"; for negative prices the remainder is zero or negative, so the whole-number format
        // is used. Formatting follows the default locale, so the decimal separator may be a comma.
        return String.format(price % 1 > 0 ? "%.2f" : "%.0f", price);
    }

    public static String getLongCurrencyPrice(Resources res, String price, String currencyCode) {
        final String resultPrice;
        if (currencyCode == null) {
            resultPrice = res.getString(R.string.tariff_price_line, price);
        } else {
            switch (currencyCode) {
                case "USD":
                    resultPrice = res.getString(R.string.tariff_price_format_usd, price);
                    break;
                case "EUR":
                    resultPrice = res.getString(R.string.tariff_price_format_euro, price);
                    break;
                case "RUB":
                    resultPrice = res.getString(R.string.rentvod_price_format_rub, price);
                    break;
                default:
                    resultPrice = res.getString(R.string.tariff_price_format_other, price, currencyCode);
                    break;
            }
        }
        return resultPrice;
    }

    public static String getFormattedPrice(Resources res, float converted) {
        String formPrice;
        // The cast truncates toward zero, so 12.5 gives 50 and picks floatPrice, and a negative
        // fraction such as -3.5 gives -50, which is also non-zero and picks floatPrice.
        if (((int) ((converted % 1) * 100)) == 0) { // fractional part below one hundredth counts as none
            formPrice = res.getString(R.string.price, converted);
        } else {
            formPrice = res.getString(R.string.floatPrice, converted);
        }
        return formPrice;
    }
}
