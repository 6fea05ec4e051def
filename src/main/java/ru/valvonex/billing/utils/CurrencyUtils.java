/*
 * Turns prices into display strings, with the currency placed after a non-breaking space. The
 * float formatters and marketing rounding are worked out here, and marketing rounding adjusts the
 * value before getRoundedPriceWithCurrency formats it. The Resources and StringResourceWrapper
 * overloads pass straight through to the same-named methods in client.utils.CurrencyUtils.
 */
package ru.valvonex.billing.utils;

import android.content.res.Resources;

import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ParseUtils;

public class CurrencyUtils {
    public static String getPriceWithCurrency(float price, String currency) {
        // Any positive fractional part gives two decimals and a whole value gives none: 12.5f
        // yields "12.50", 12f yields "12". The decimal separator follows the default locale.
        final String format = price % 1 > 0 ? "%.2f" : "%.0f";
        final String priceString = String.format(format, price);
        return priceString + '\u00A0' + currency;
    }

    public static String getPriceWithCurrency(String price, String currency) {
        // The text is parsed with ParseUtils.tryParseFloat, then formatted as above.
        return getPriceWithCurrency(ParseUtils.tryParseFloat(price), currency);
    }

    /** The price with its currency, as client.utils.CurrencyUtils writes it (the billing screens' callers import this class). */
    public static String getCurrencyPrice(Resources resources, String price, String currency) {
        return ru.valvonex.client.utils.CurrencyUtils.getCurrencyPrice(resources, price, currency);
    }

    public static String getCurrencyPrice(StringResourceWrapper strings, String price, String currency) {
        return ru.valvonex.client.utils.CurrencyUtils.getCurrencyPrice(strings, price, currency);
    }

    /** As getCurrencyPrice, with the long form for roubles. */
    public static String getLongCurrencyPrice(Resources resources, String price, String currency) {
        return ru.valvonex.client.utils.CurrencyUtils.getLongCurrencyPrice(resources, price, currency);
    }

    public static String getLongCurrencyPrice(StringResourceWrapper strings, String price, String currency) {
        return ru.valvonex.client.utils.CurrencyUtils.getLongCurrencyPrice(strings, price, currency);
    }

    public static String getFormattedPrice(StringResourceWrapper strings, float price) {
        return ru.valvonex.client.utils.CurrencyUtils.getFormattedPrice(strings, price);
    }

    /** The bare price, as client.utils.CurrencyUtils writes it. */
    public static String getRoundPrice(float price) {
        return ru.valvonex.client.utils.CurrencyUtils.getRoundPrice(price);
    }

    public static String getMarketingRoundedPriceWithCurrency(float price, String currency) {
        // Only magnitudes above 98 are adjusted, by the units digit. 199.4 (digit 9) and 200.7
        // (digit 0) round down to 199 and 200, 198.3 (digit 8) rounds up to 199, and 153.6 (digit
        // 3) rounds to the nearest whole value, 154.
        if(price < -98 || price > 98) {
            final int mod = (int) Math.floor(price % 10);
            if (mod == 9 || mod == 0) {
                price = (float) Math.floor(price); // round down
            } else if(mod == 8) {
                price = (float) Math.ceil(price); // round up
            } else {
                if (price % 1 >= 0.5f) {
                    price = (float) Math.ceil(price);
                } else {
                    price = (float) Math.floor(price);
                }
            }
        }
        return getRoundedPriceWithCurrency(price, currency);
    }

    public static String getRoundedPriceWithCurrency(float price, String currency) {
        final String format = price % 1 > 0 ? "%.2f" : "%.0f";
        String priceString = String.format(format, price);
        if (price % 1 == 0) {
            // Whole prices keep only digits and dots, then get a non-breaking space before each
            // three-digit group counted from the end, so 1234567 becomes "1 234 567".
            priceString = priceString.replaceAll("[^0-9.]", "").replaceAll("(\\d)(?=(\\d{3})+$)","$1\u00A0");
        }
        return priceString + '\u00A0' + currency;
    }
}
