/*
 * Turns an array of PurchaseOption into the PurchaseOptionsState for the subscription screen. The
 * first option that is not a trial, long subscription or change-card option serves as the base,
 * and its renewal_price times each option's months gives the full price that discounts are
 * measured against. The remaining options are filtered by trial, change-card, introductory offer
 * and active subscription rules, sorted by duration, and mapped to PurchaseOptionState tiles with
 * prices, a discount badge and texts from StringResourceWrapper. Change-card options never become
 * tiles but are reported on the result, and without a base option the tile array is empty.
 */
package ru.valvonex.client.screens.interactor

import ru.valvonex.client.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ObjectUtils
import ru.valvonex.utils.ParseUtils

object PurchaseOptionsStateFactory {

    fun create(
        stringResourceWrapper: StringResourceWrapper,
        subscriptionController: SubscriptionController,
        compilationId: Int,
        purchaseOptions: Array<PurchaseOption>
    ): PurchaseOptionsState {
        // Chosen as the first match in input order, not by comparing durations.
        val maxDurationOption = purchaseOptions
            .firstOrNull { !it.trial && !it.isLongSubscription && !it.isChangeCard }

        // The code after this still treats a missing base option through safe calls.
        Assert.assertNotNull(maxDurationOption)

        val baseSubscriptionOptionPrice = maxDurationOption?.let { ParseUtils.tryParseFloat(it.renewal_price) }

        val compilationHasSubscription = subscriptionController.hasActiveSubscriptionById(compilationId)

        val introductoryOfferPurchaseOption =
            purchaseOptions.firstOrNull { it.introductory_offer }
        val hasIntroductoryOfferPurchaseOption = introductoryOfferPurchaseOption != null

        val changeCardPurchaseOption = purchaseOptions
            .firstOrNull { it.isChangeCard }

        // A bound card counts only when a change-card option offers at least one of the SBERPAY,
        // SBP or CARD payment options, while changeCardPurchaseOption is simply the first
        // change-card option.
        val changeCardPurchaseOptionNewApi = purchaseOptions
            .firstOrNull {
                it.isChangeCard && (it.getNewPaymentOption(PsMethod.SBERPAY) != null
                        || it.getNewPaymentOption(PsMethod.SBP) != null
                        || it.getNewPaymentOption(PsMethod.CARD) != null)
            }
        val userHasBindCard = changeCardPurchaseOptionNewApi != null

        val purchaseOptionsFiltered = mutableListOf<PurchaseOption>().apply {
            purchaseOptions.forEach {
                // An option is kept when all four rules hold: it is not a trial unless it is the
                // introductory offer; it is not change-card; it is not the base option while an
                // offer exists and the compilation has no active subscription; and it is not the
                // offer while that subscription is active. So without a subscription the offer
                // replaces the base tile, and with one the base stays and the offer is dropped.
                val addTrial = !it.trial || it.introductory_offer
                val addChangeCard = !it.isChangeCard
                val addOffer = !(hasIntroductoryOfferPurchaseOption && (it == maxDurationOption && !compilationHasSubscription))
                val addSubscription = !(it.introductory_offer && compilationHasSubscription)

                if (addTrial && addChangeCard && addOffer && addSubscription) {
                    add(it)
                }
            }
        }

        // sortBy is stable, so options of equal duration keep their input order; the raw duration
        // is sorted, not the months value.
        purchaseOptionsFiltered.sortBy { it.duration }

        // Tiles are built only when a base price exists; otherwise subscriptionOptions is an empty
        // array and nothing is accented.
        val subscriptionOptions = baseSubscriptionOptionPrice?.let { basePrice ->
            purchaseOptionsFiltered.map { purchaseOption ->

                val bestPaymentOption = purchaseOption.getCheapestPaymentOption()
                val purchaseOptionDurationInMonth = purchaseOption.getDurationInMonth()
                val monthLocalizationId = stringResourceWrapper.getQuantityString(
                    R.plurals.month,
                    purchaseOptionDurationInMonth
                )

                // For example, a base of 299 and 3 months gives a full price of 897.
                val purchaseOptionFullPrice = basePrice * purchaseOptionDurationInMonth
                val purchaseOptionFullPriceWithCurrency = CurrencyUtils.getRoundedPriceWithCurrency(
                    purchaseOptionFullPrice,
                    purchaseOption.currency_symbol
                )

                // Without a cheapest payment option, both the first and renewal prices fall back
                // to 0.
                val purchaseOptionFirstPrice = (bestPaymentOption?.let { ParseUtils.tryParseFloat(it.user_price) } ?: 0f)
                val purchaseOptionFirstPriceWithCurrency = CurrencyUtils.getRoundedPriceWithCurrency(
                    purchaseOptionFirstPrice,
                    purchaseOption.currency_symbol
                )

                val purchaseOptionRenewalPrice = (bestPaymentOption?.let { ParseUtils.tryParseFloat(it.user_renewal_price) } ?: 0f)
                val purchaseOptionRenewalPriceWithCurrency = CurrencyUtils.getRoundedPriceWithCurrency(
                    purchaseOptionRenewalPrice,
                    purchaseOption.currency_symbol
                )

                PurchaseOptionState(purchaseOption).apply {
                    id = ObjectUtils.hashCode(purchaseOption.option_hash)
                    term = purchaseOptionDurationInMonth.toString()
                    priceNote = stringResourceWrapper.getString(R.string.option_price_note)
                    caption = stringResourceWrapper.getString(R.string.purchase_option_title)
                    duration = purchaseOptionDurationInMonth
                    durationUnit = monthLocalizationId
                    userPriceWithCurrency = purchaseOptionFirstPriceWithCurrency
                    // A discount exists only when the first payment is below the full price.
                    hasInitialPeriodDiscount = (purchaseOptionFullPrice - purchaseOptionFirstPrice) > 0f
                    if (hasInitialPeriodDiscount) {

                        fullPriceWithCurrency = purchaseOptionFullPriceWithCurrency
                        // The badge shows the rounded percent saved, e.g. full 897 and first 599
                        // give 29800 / 897 = 33.2, shown as "33%".
                        badge = "${(((purchaseOptionFullPrice - purchaseOptionFirstPrice) * 100f) / purchaseOptionFullPrice).roundToInt()}%"

                        badgeCaption =
                            if (bestPaymentOption?.discount_program_description.isNullOrBlank())
                                DateUtils.parseIso8601Date(bestPaymentOption?.discount_program_finish_time)?.let {
                                    stringResourceWrapper.getString(
                                        R.string.promocode_label_text,
                                        DateUtils.getFormattedDate(
                                            SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()),
                                            it
                                        ) ?: ""
                                    )
                                } ?: ""
                            else
                                bestPaymentOption?.discount_program_description

                        // This applies only to long subscriptions whose renewal differs from the
                        // first payment; priceInfoForCompose is the same string with the literal
                        // "%s" where the first price would be.
                        if (purchaseOption.isLongSubscription && purchaseOptionFirstPrice != purchaseOptionRenewalPrice) {
                            priceInfo = stringResourceWrapper.getString(
                                R.string.promocode_discount_first_period,
                                purchaseOptionDurationInMonth,
                                monthLocalizationId,
                                purchaseOptionFirstPriceWithCurrency
                            )
                            priceInfoForCompose = stringResourceWrapper.getString(
                                R.string.promocode_discount_first_period,
                                purchaseOptionDurationInMonth,
                                monthLocalizationId,
                                "%s"
                            )
                        }
                    }
                    // This is set for every tile, outside the discount branch, and decides both
                    // the detail text below and which price PurchaseOptionStateFactory colors.
                    hasRenewalDiscount = purchaseOptionFirstPrice != purchaseOptionRenewalPrice
                    // Multi-month options divide the first payment by the months with marketing
                    // rounding, e.g. 897 over 3 gives 299 before rounding; one-month options round
                    // the whole price.
                    monthlyPrice = (bestPaymentOption?.let { ParseUtils.tryParseFloat(it.user_price) } ?: 0f)
                        .let {
                            if (purchaseOptionDurationInMonth == 1)
                                CurrencyUtils.getRoundedPriceWithCurrency(it, purchaseOption.currency_symbol)
                            else
                                CurrencyUtils.getMarketingRoundedPriceWithCurrency(
                                    (it / purchaseOptionDurationInMonth),
                                    purchaseOption.currency_symbol
                                )
                        }

                    // The renewal detail quotes the renewal price, which
                    // PurchaseOptionStateFactory then finds in detailText and colors.
                    if (hasRenewalDiscount) {
                        renewalPriceWithCurrency = purchaseOptionRenewalPriceWithCurrency
                        detailText = stringResourceWrapper.getString(
                            R.string.purchase_option_price,
                            purchaseOptionRenewalPriceWithCurrency,
                            purchaseOptionDurationInMonth,
                            monthLocalizationId
                        )
                    } else {
                        // Without a renewal discount, a one-month option gets a fixed auto-renewal
                        // note and longer ones quote the first price for the period.
                        detailText =
                            if (purchaseOptionDurationInMonth == 1) stringResourceWrapper.getString(R.string.subscription_next_month_auto_renewal)
                            else stringResourceWrapper.getString(
                                R.string.purchase_options_detail_text,
                                purchaseOptionFirstPriceWithCurrency,
                                purchaseOptionDurationInMonth,
                                monthLocalizationId
                            )
                    }
                }
            }?.toTypedArray()
        } ?: emptyArray()

        return PurchaseOptionsState().apply {
            this.subscriptionOptions = subscriptionOptions
            subscriptionName = maxDurationOption?.object_title
            this.changeCardPurchaseOption = changeCardPurchaseOption
            this.hasBindCardPurchaseOption = userHasBindCard
            // Both upsale fields come from the base option, with the disabled name taken from its
            // first upsale entry's title.
            isUpsale = !maxDurationOption?.upsale_purchases.isNullOrEmpty()
            if (this.isUpsale) {
                disableSubscriptionName = maxDurationOption?.upsale_purchases?.firstOrNull()?.objectTitle
            }
            // Only tiles of exactly 12 months, counted by getDurationInMonth, are accented.
            subscriptionOptions.forEach { option ->
                option.isAccent =
                    option.duration == 12
            }
        }
    }
}
