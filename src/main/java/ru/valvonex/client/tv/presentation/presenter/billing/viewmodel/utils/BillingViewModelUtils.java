/*
 * Static helpers that turn content and purchase options into display strings for billing screens.
 * One builds a title that adds the season for season content; the others build a description from
 * the quality and the lowest price.
 */
package ru.valvonex.client.tv.presentation.presenter.billing.viewmodel.utils;

import ru.valvonex.client.R;
import ru.valvonex.billing.utils.CurrencyUtils;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.StringResourceWrapper;

public class BillingViewModelUtils {
    /**
     * For season content the result is the compilation title combined, through a formatted
     * resource, with the season subtitle from ContentUtils. Otherwise it is the content's own
     * title. content must be non-null.
     */
    public static String getContentTitle(StringResourceWrapper resourceWrapper, IContent content) {
        String result;
        // -1 means the content is not part of a season
        if (content.getSeason() != -1) {
            final String subtitle = ContentUtils.getSeasonTitle(content.isVirtualSeason(), content.getSeason(), content.getSeasonTitle(), resourceWrapper, true);
            result = resourceWrapper.getString(R.string.billing_view_model_result, content.getCompilationTitle(), subtitle);
        } else {
            result = content.getTitle();
        }
        return result;
    }

    /**
     * Returns null when either argument is null. Broadcasts get a price-only text. Other types
     * also insert the quality token, with temporal and non-temporal options using different
     * templates, so option.quality must be non-null for them.
     */
    public static String getContentDescription(PurchaseOption option, StringResourceWrapper resourceWrapper) {
        String result = null;
        if (option != null && resourceWrapper != null) {
            if (option.object_type == ObjectType.BROADCAST) {
                result = resourceWrapper.getString(R.string.billing_view_model_result_2, getMinPricePrice(option, resourceWrapper));
            } else {
                if (option.isTemporal()) {
                    result = resourceWrapper.getString(R.string.billing_view_model_result_3, option.quality.getToken(), getMinPricePrice(option, resourceWrapper));
                } else {
                    result = resourceWrapper.getString(R.string.billing_view_model_result_4, option.quality.getToken(), getMinPricePrice(option, resourceWrapper));
                }
            }
        }
        return result;
    }

    /**
     * Prefers the cheapest payment option's user_price and currency symbol. Only when
     * getCheapestPaymentOption returns null does it fall back to the option's own price and
     * symbol. Returns null when either argument is null.
     */
    public static String getMinPricePrice(PurchaseOption option, StringResourceWrapper resourceWrapper) {
        String result = null;
        if (option != null && resourceWrapper != null) {
            PaymentOption cheapestPaymentOption = option.getCheapestPaymentOption();
            if (cheapestPaymentOption != null) {
                result = CurrencyUtils.getPriceWithCurrency(cheapestPaymentOption.user_price, cheapestPaymentOption.currency_symbol);
            } else {
                result = CurrencyUtils.getPriceWithCurrency(option.price, option.currency_symbol);
            }
        }
        return result;
    }
}
