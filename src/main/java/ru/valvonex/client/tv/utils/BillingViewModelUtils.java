/*
 * Builds billing screen text from a PurchaseOption. It picks the card agreement string for a
 * subscription or a one-off purchase, and turns three resource ids into an ErrorViewModel. It also
 * fills trial-price templates with the next pay date and the renewal price. Every lookup goes
 * through StringResourceWrapper, and prices are rendered by CurrencyUtils.getLongCurrencyPrice.
 */
package ru.valvonex.client.tv.utils;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.viewmodel.ErrorViewModel;
import ru.valvonex.client.utils.CurrencyUtils;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.DateUtils;

public final class BillingViewModelUtils {

    public static int getAgreementResId(PurchaseOption current) {
        return current.isSubscription() ? R.string.agreement_text_buy_subscription_by_card : R.string.agreement_text_buy_tvod_by_card;
    }

    public static ErrorViewModel createErrorViewModel(StringResourceWrapper stringResourceWrapper, int errorCode, int title, int descr, int buttonTitle) {
        final String expiredTitle = stringResourceWrapper.getString(title);
        final String expiredDescr = stringResourceWrapper.getString(descr);
        final String expiredButtonTitle = stringResourceWrapper.getString(buttonTitle);
        return new ErrorViewModel(errorCode, expiredTitle, expiredDescr, expiredButtonTitle);
    }

    public static String getTrialPricePaymentDescription(PurchaseOption purchaseOption, StringResourceWrapper stringResourceWrapper) {
        // Fills billing_trial_price with the next pay day as a short date and the renewal price in
        // long currency form; getNextPayDay() must not be null, since getTime() is called on it.
        return stringResourceWrapper.getString(R.string.billing_trial_price,
                DateUtils.formatShortDate(purchaseOption.getNextPayDay().getTime()),
                CurrencyUtils.getLongCurrencyPrice(stringResourceWrapper, purchaseOption.renewal_price, purchaseOption.currency));
    }

    public static String getTrialPricePaymentDescriptionPaywall(PurchaseOption purchaseOption, StringResourceWrapper stringResourceWrapper) {
        // Takes the same arguments as getTrialPricePaymentDescription; only the template differs,
        // billing_trial_price_paywall.
        return stringResourceWrapper.getString(R.string.billing_trial_price_paywall,
                DateUtils.formatShortDate(purchaseOption.getNextPayDay().getTime()),
                CurrencyUtils.getLongCurrencyPrice(stringResourceWrapper, purchaseOption.renewal_price, purchaseOption.currency));
    }
}
