/*
 * Formats the TV price line for a purchase option as text that can carry styling. It chooses
 * between two outputs: a spanned string where the full price is struck through and recoloured next
 * to the user price, or a plain formatted string with only the user price and its currency.
 * Currency codes RUB, EUR and USD each have their own resource template; any other code is passed
 * into a generic template.
 */
package ru.valvonex.client.billing;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.R;
import ru.valvonex.client.utils.CurrencyUtils;
import ru.valvonex.models.billing.PurchaseOption;

public class BillingDialogs {
    /**
     * One strikethrough span object is reused for every result this class builds, while the colour
     * span is created anew on each call.
     */
    private static final StrikethroughSpan STRIKETHROUGH_SPAN = new StrikethroughSpan();

    /**
     * The TV price text of an option in the tv_guidedstep_price template, built as
     * BillingUtils.getDiscountedSpannable$682bc9f1 builds it from Resources: when the full and
     * user prices differ and hideFullPrice is off, the full price is crossed out before the user
     * price; otherwise only the user price with its currency is shown. Null for a null option.
     */
    public static CharSequence getDiscountedSpannable(ResourcesWrapper resources, PurchaseOption purchaseOption,
                                                      boolean hideFullPrice) {
        if (purchaseOption == null) {
            return null;
        }
        // Only the lower bound (min) of each price range is compared and shown.
        final String userPrice = purchaseOption.price_ranges.userPrice.min;
        final String price = purchaseOption.price_ranges.price.min;
        final String currency = purchaseOption.currency;
        // Example: price "399", userPrice "199", hideFullPrice false gives a comparison template.
        // Equal strings, or hideFullPrice true, fall through to the plain branch at the end. The
        // test compares text, so "399" and "399.00" count as different.
        if (!price.equals(userPrice) && !hideFullPrice) {
            final String comparisonPriceTemplate;
            switch (currency) {
                case "RUB":
                    comparisonPriceTemplate = resources.getString(R.string.price_template_rub, price, userPrice);
                    break;
                case "EUR":
                    comparisonPriceTemplate = resources.getString(R.string.price_template_eur, price, userPrice);
                    break;
                case "USD":
                    comparisonPriceTemplate = resources.getString(R.string.price_template_usd, price, userPrice);
                    break;
                default:
                    // Unknown currencies are passed as a third argument so the generic template
                    // can print the code itself.
                    comparisonPriceTemplate = resources.getString(R.string.price_template, price, userPrice, currency);
                    break;
            }
            final SpannableString spannable = new SpannableString(
                    resources.getString(R.string.tv_guidedstep_price, comparisonPriceTemplate));
            // Finds the first occurrence of the full price in the final text; if the formatted
            // text does not contain it verbatim, the result is -1 and the string is returned
            // without spans.
            final int indexPrice = TextUtils.indexOf(spannable, price);
            if (indexPrice >= 0) {
                final int indexPriceEnd = indexPrice + price.length();
                // Both spans cover the same range, e.g. indices 5 to 8 when "399" starts at index
                // 5; INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span while text
                // inserted at the end stays outside.
                spannable.setSpan(STRIKETHROUGH_SPAN, indexPrice, indexPriceEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(resources.getColor(R.color.text_blue_color)),
                        indexPrice, indexPriceEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return spannable;
        }
        // This branch returns a plain String rather than a Spannable, so callers cannot rely on
        // spans being present.
        return resources.getString(R.string.tv_guidedstep_price,
                CurrencyUtils.getCurrencyPrice(resources, userPrice, currency));
    }
}
