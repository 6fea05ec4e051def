/*
 * Static helpers that turn purchase options and content into the icons, price strings,
 * descriptions and titles shown on billing screens. The description builders format their price
 * through getMinPricePrice, which prefers the cheapest payment option's user price over the
 * option's own price. Most helpers return null or 0 for a null option or string wrapper instead of
 * throwing; getContentTitle makes no such check.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.billing.viewmodel.utils;

import ru.valvonex.billing.utils.CurrencyUtils;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.DateUtils;

public final class BillingViewModelUtils {

    /**
     * Yields 0, meaning no icon, for a null option and for subscriptions, trials and card changes.
     * Otherwise temporal options get the rent icon and all others the payment icon.
     */
    public static int getIcon(PurchaseOption purchaseOption) {
        int icon = 0;
        if ((purchaseOption != null) && !(purchaseOption.isSubscription() || purchaseOption.trial || purchaseOption.isChangeCard)) {
            icon = purchaseOption.isTemporal() ? R.drawable.ui_kit_rent_20_red : R.drawable.ui_kit_payment_20_red;
        }
        return icon;
    }

    public static String getMinPricePrice(PurchaseOption purchaseOption, StringResourceWrapper stringResourceWrapper) {
        String minPricePrice = null;
        if ((purchaseOption == null) || (stringResourceWrapper == null)) {
            return null;
        }

        // When no cheapest payment option exists, the option's own price and currency are used, so
        // a price string is still produced.
        PaymentOption paymentOption = purchaseOption.getCheapestPaymentOption();
        if (paymentOption != null) {
            minPricePrice = CurrencyUtils.getCurrencyPrice(stringResourceWrapper,
                                                           paymentOption.user_price,
                                                           paymentOption.currency);
        } else {
            minPricePrice = CurrencyUtils.getCurrencyPrice(stringResourceWrapper,
                                                           purchaseOption.price,
                                                           purchaseOption.currency);
        }
        return minPricePrice;
    }

    public static String getContentDescription(PurchaseOption purchaseOption, StringResourceWrapper stringResourceWrapper) {
        if ((purchaseOption == null) || (stringResourceWrapper == null)) {
            return null;
        }

        String description = null;
        // Temporal options use the rent wording and all others the payment wording. Both fill in
        // the quality token and the minimum price.
        if (purchaseOption.isTemporal()) {
            description = stringResourceWrapper.getString(R.string.billing_rent_description,
                                                          purchaseOption.quality.getToken(),
                                                          getMinPricePrice(purchaseOption, stringResourceWrapper));
        } else {
            description = stringResourceWrapper.getString(R.string.billing_payment_description,
                                                          purchaseOption.quality.getToken(),
                                                          getMinPricePrice(purchaseOption, stringResourceWrapper));
        }

        return description;
    }

    /**
     * There are three cases. Long subscriptions give the minimum price with a month count and its
     * plural word. Trials give a day count, its plural word, the next pay date and the renewal
     * price. Any other subscription gives only the minimum price.
     */
    public static String getSubscriptionDescription(PurchaseOption purchaseOption, StringResourceWrapper stringResourceWrapper, boolean isPaywall) {
        if ((purchaseOption == null) || (stringResourceWrapper == null)) {
            return null;
        }

        String description = null;
        // Computed before branching, although the trial branch never uses it.
        String minCostString = getMinPricePrice(purchaseOption, stringResourceWrapper);
        if (purchaseOption.isLongSubscription) {
            int count = purchaseOption.getRenewalInitialPeriodInMonth();
            // The plural form is chosen by the same count that is shown, so a 3-month period
            // yields count 3 with the plural word for 3.
            String period = stringResourceWrapper.getQuantityString(R.plurals.month_period, count);
            description = stringResourceWrapper.getString(R.string.billing_svod_long_description, minCostString, count, period);
        } else {
            if (purchaseOption.trial) {
                int count = purchaseOption.getRenewalInitialPeriodInDay();
                String period =
                        stringResourceWrapper.getQuantityString(R.plurals.day_period , purchaseOption.getRenewalInitialPeriodInDay());
                String date = DateUtils.formatShortDate(purchaseOption.getNextPayDay().getTime());
                // Trials quote renewal_price in the option's currency rather than the minimum
                // price.
                String costString = CurrencyUtils.getCurrencyPrice(stringResourceWrapper,
                                                                   purchaseOption.renewal_price,
                                                                   purchaseOption.currency);
                // Paywall screens use a separate string resource that takes the same four
                // arguments.
                if (isPaywall) {
                    description = stringResourceWrapper
                                        .getString(R.string.billing_trial_description_paywall,
                                               count, period, date, costString);
                } else {
                    description = stringResourceWrapper
                                        .getString(R.string.billing_trial_description, count, period, date, costString);
                }
            } else {
                description = stringResourceWrapper.getString(R.string.billing_svod_description, minCostString);
            }
        }

        return description;
    }

    /**
     * A null content throws here. A season number other than -1 marks season content, whose title
     * joins the compilation title with a season title built by ContentUtils; -1 means the
     * content's own title is used.
     */
    public static String getContentTitle(IContent content, StringResourceWrapper stringResourceWrapper) {
        String contentTitle;
        if (content.getSeason() != -1) {
            final String seasonTitle = ContentUtils.getSeasonTitle(content.isVirtualSeason(), content.getSeason(), content.getSeasonTitle(),
                    stringResourceWrapper, true);
            contentTitle = stringResourceWrapper.getString(R.string.movie_details_season_title_with_content,
                                                           content.getCompilationTitle(),
                                                           seasonTitle);
        } else {
            contentTitle = content.getTitle();
        }
        return contentTitle;
    }
}
