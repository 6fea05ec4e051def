/*
 * Builds the display state for one purchase option tile. The option's total price is compared
 * against the commercial monthly price multiplied by the option's months to derive a discount.
 * Per-month and renewal descriptions are chosen depending on whether the option carries a discount
 * and how many months it spans. The current screen width in dp decides whether long price strings
 * need a smaller font. Every tile it creates gets the monthly offer tile view type.
 */
package ru.valvonex.client.screens.interactor;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appivicore.R;
import ru.valvonex.billing.utils.CurrencyUtils;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.screen.state.SubscriptionOptionState;
import ru.valvonex.utils.ParseUtils;

public class SubscriptionOptionStateInteractor {
    public static final int VIEW_TYPE_OFFER_TILE_MONTHLY = 3;
    public final ResourcesWrapper mResources;

    @Inject
    public SubscriptionOptionStateInteractor(final ResourcesWrapper resources) {
        mResources = resources;
    }

    public SubscriptionOptionState create(final PurchaseOption productOption, final float commercialPrice) {
        final int months = productOption.getRenewalInitialPeriodInMonth();
        // With commercialPrice 299 and months 3 this is 897, the price the same period would cost
        // at the commercial monthly rate.
        final float originPrice = commercialPrice * months;
        final float resultPrice = productOption.getPriceValue();
        final String price = CurrencyUtils.getRoundedPriceWithCurrency(resultPrice, productOption.currency_symbol);

        // Pixels divided by density gives the width in dp; at 600 dp or less a price string of
        // eight or more characters switches to the small font.
        final float screenWidth = mResources.getDisplayMetrics().widthPixels / mResources.getDisplayMetrics().density;
        final boolean isSmallWidth = screenWidth <= 600.0F;
        final boolean needUseSmallPriceFont = isSmallWidth && price.length() >= 8;
        final String period = mResources.getQuantityString(R.plurals.month_period, months);
        final SubscriptionOptionState subscriptionOptionState = new SubscriptionOptionState(productOption, months, period, price, productOption.bonus_info)
                .setOfferTileViewType(VIEW_TYPE_OFFER_TILE_MONTHLY);
        final float diff = originPrice - resultPrice;
        // A discount is shown only when the option is cheaper than the commercial rate; with a
        // price of 699 for 3 months, diff is 198 and percentage is (int)(19800 / 897), which is
        // 22.
        if (diff > 0) {
            final int percentage = (int) (diff * 100 / originPrice);
            final String originPriceWithCurrency = CurrencyUtils.getRoundedPriceWithCurrency(originPrice, productOption.currency_symbol);
            subscriptionOptionState.withDiscount(originPriceWithCurrency,
                    mResources.getString(R.string.gup_discount, percentage), percentage);
        }
        // With any discount, the renewal price drives both descriptions, and months plus the
        // plural period are passed to the format string.
        if (productOption.hasAnyDiscount()) {
            final String renewPriceWithCurrency = CurrencyUtils.getRoundedPriceWithCurrency(ParseUtils.tryParseFloat(productOption.renewal_price), productOption.currency_symbol);
            subscriptionOptionState.withRenewalPrice(renewPriceWithCurrency);
            final String monthlyPriceDescription = mResources.getString(R.string.offer_tile_renew_price, renewPriceWithCurrency, months, period);
            subscriptionOptionState.setMonthlyPriceDescription(monthlyPriceDescription, price);
            subscriptionOptionState.setPeriodDescription(monthlyPriceDescription, price);
        } else {
            // A one-month option uses a fixed description rather than a computed per-month price.
            if (months == 1) {
                String monthDescription = mResources.getString(R.string.offer_tile_one_month_description);
                subscriptionOptionState.setMonthlyPriceDescription(monthDescription, price);
                subscriptionOptionState.setPeriodDescription(monthDescription, price);
            } else {
                // With a total of 699 over 3 months, the per-month value is 233 before marketing
                // rounding.
                final String monthlyPriceWithCurrency = CurrencyUtils.getMarketingRoundedPriceWithCurrency(resultPrice / months, productOption.currency_symbol);
                subscriptionOptionState.setMonthlyPriceDescription(mResources.getString(R.string.offer_tile_month_description, monthlyPriceWithCurrency), monthlyPriceWithCurrency);
                final String periodDescription = mResources.getString(R.string.offer_tile_period_description, price, months, period);
                subscriptionOptionState.setPeriodDescription(periodDescription, price);
            }
        }
        subscriptionOptionState.needUseSmallPriceFont = needUseSmallPriceFont;
        return subscriptionOptionState;
    }
}
