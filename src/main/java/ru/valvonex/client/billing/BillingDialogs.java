package ru.valvonex.client.billing;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import ru.valvonex.framework.utils.CurrencyUtils;
import ru.valvonex.models.billing.PurchaseOption;

public class BillingDialogs {
    /**
     * A single span instance, created once when the class loads and shared by all users of the
     * class.
     */
    private static final StrikethroughSpan STRIKETHROUGH_SPAN = new StrikethroughSpan();

    /**
     * The option's price as the TV screens show it: the user price with its currency, or, when the
     * full price differs and is not hidden, the full price struck through before it. Null for a
     * null option.
     */
    public static CharSequence getDiscountedSpannable(final Resources resources,
                                                      final PurchaseOption purchaseOption,
                                                      final boolean isHideFullPrice) {
        if (purchaseOption == null) {
            return null;
        }
        final String userPrice = purchaseOption.price_ranges.user_price.min;
        final String price = purchaseOption.price_ranges.price.min;
        final String userPriceText = CurrencyUtils.getCurrencyPrice(resources, userPrice, purchaseOption.currency);
        if (price.equals(userPrice) || isHideFullPrice) {
            return userPriceText;
        }
        final SpannableStringBuilder text = new SpannableStringBuilder(CurrencyUtils.getCurrencyPrice(resources, price, purchaseOption.currency));
        text.setSpan(STRIKETHROUGH_SPAN, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text.append(' ').append(userPriceText);
    }
}
