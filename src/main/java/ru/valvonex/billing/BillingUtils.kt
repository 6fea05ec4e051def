/*
 * Builds billing text for the purchase screens and turns landing blocks into offer-screen states.
 * The text helpers take a PurchaseOption, IContent or purchase plus a string-resource wrapper.
 * They read prices from the cheapest payment option when there is one and otherwise from the
 * option's own price, and they build titles, periods and renewal dates. Several helpers feed one
 * another: getChooseMethodExtraContent calls getExtraForChooseMethodContent, which calls
 * getDurationPeriod and getPeriod. The landing parsers copy a block's texts and its primary_button
 * and other_button widgets into fresh state objects. The object keeps only constants; attemptCount
 * reads a global UI-test flag on every access.
 */
package ru.valvonex.billing

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.models.billing.CardNumberVariant
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.profit.UserPurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.IContent
import ru.valvonex.models.landing.LandingBlock
import ru.valvonex.models.landing.WidgetType
import ru.valvonex.models.screen.initdata.SpecialOfferInitData
import ru.valvonex.models.screen.initdata.UnsubscribeTrimSubscriptionTimeInitData
import ru.valvonex.models.screen.state.SpecialOfferStageState
import ru.valvonex.models.screen.state.upsale.unsubscribegift.UnsubscribeGiftActivateState
import ru.valvonex.models.screen.state.downsale.DownsaleActivateState
import ru.valvonex.models.screen.state.downsale.DownsaleWarningState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ParseUtils
import ru.valvonex.utils.StringUtils

object BillingUtils {

    /**
     * False when there are no product options, or when they hold neither purchase options nor
     * purchases and the content is not AVOD only: the rule the bundle screen applies to its
     * collection's options.
     */
    @JvmStatic
    fun isProductOptionsValid(productOptions: ProductOptions?, contentPaidTypes: Array<ContentPaidType>?): Boolean =
        productOptions != null && (ArrayUtils.notEmpty(productOptions.purchase_options)
                || ArrayUtils.notEmpty(productOptions.purchases)
                || ContentPaidType.hasOnly(ContentPaidType.AVOD, contentPaidTypes))

    /** Order in which payment methods are offered; methods not listed come after these. */
    private val PAYMENT_METHOD_PRIORITY = listOf(PsMethod.IVI, PsMethod.SBERPAY, PsMethod.SBP, PsMethod.CARD, PsMethod.ANDROID)

    /**
     * The option's payment options, stably sorted by method: account balance, SberPay, SBP, card,
     * Google Play, then the rest in their given order. Null or empty options give an empty list.
     */
    @JvmStatic
    fun getSortedByPriorityPaymentOptions(purchaseOption: PurchaseOption?): List<PaymentOption> {
        // A null option or a null list stops here with an empty list. Null entries inside the list
        // are dropped before sorting.
        val options = purchaseOption?.payment_options ?: return emptyList()
        return options.filterNotNull().sortedBy { option ->
            val index = PAYMENT_METHOD_PRIORITY.indexOf(option.ps_method)
            // indexOf gives -1 for a method missing from the priority list, and that is mapped to
            // the list size (5), so such methods sort after every listed one. For example, CARD
            // ranks 3 and an unlisted method ranks 5. sortedBy is stable, so options of the same
            // method keep their input order.
            if (index < 0) PAYMENT_METHOD_PRIORITY.size else index
        }
    }

    /**
     * The option's payment option with a saved account paid from most recently (the newest
     * last_successful_payment_time, as BillingUtilsLastSuccessfulPaymentOptionComparator orders
     * them); null when no account has a successful payment.
     */
    @JvmStatic
    fun getLastSuccessfulPaymentOption(purchaseOption: PurchaseOption?): PaymentOption? =
        purchaseOption?.payment_options
            ?.filter { it?.payment_system_account?.last_successful_payment_time != null }
            ?.map { it!! }
            ?.sortedWith(BillingUtilsLastSuccessfulPaymentOptionComparator())
            ?.firstOrNull()

    /**
     * Masks or shortens a certificate code for display; null or blank input gives an empty string.
     * A code of 25 or more characters becomes ten leading characters (ten asterisks when compact)
     * plus one trailing character. A shorter code is shown whole, or as one asterisk per character
     * when compact. Example: a 12-character code in compact mode becomes twelve asterisks, and a
     * 30-character code in full mode becomes its first ten characters plus the trailing character.
     */
    @JvmStatic
    fun formatCertificate(certificate: String?, compact: Boolean): String {
        if (certificate.isNullOrBlank()) return ""

        val length = certificate.length
        val formattedCertificate: String

        // The length is checked before compact, so a long code in compact mode shows ten asterisks
        // rather than one per character.
        if (length >= 25) {
            val beginSymbols: String
            if (compact) {
                beginSymbols = "*".repeat(10)
            } else {
                beginSymbols = certificate.substring(0, 10)
            }
            formattedCertificate = beginSymbols + "\u2026"
        } else if (compact) {
            formattedCertificate = "*".repeat(length)
        } else {
            formattedCertificate = certificate
        }

        return formattedCertificate
    }

    /**
     * Title of the amount-exceed error. A non-null previous balance is filled into the dynamic
     * text. When the balance is null, or the dynamic lookup gives null, the static text is used
     * instead.
     */
    @JvmStatic
    fun getAmountExceedErrorMessageTitle(previousBalance: String?, resourcesWrapper: ResourcesWrapper): String {
        if (previousBalance != null) {
            val title = resourcesWrapper.getString(R.string.payment_form_dialog_amount_exceed_message_title_dynamic, previousBalance)
            if (title != null) {
                return title
            }
        }
        return resourcesWrapper.getString(R.string.payment_form_dialog_amount_exceed_message_title_static)
    }

    /**
     * The price the rocket purchase events report: the cheapest payment option's user_price, which
     * takes precedence as in the titles below, else the option's own price; empty without an option.
     */
    @JvmStatic
    fun getPriceForGroot(purchaseOption: PurchaseOption?): String =
        purchaseOption?.cheapestPaymentOption?.user_price ?: purchaseOption?.price ?: ""

    /**
     * Builds the buy toolbar title from a quality label and the rounded price, or an empty string
     * for a null option or a null lookup. A temporal option that is not a broadcast selects the
     * temporal template; every other case uses the plain one.
     */
    @JvmStatic
    fun getContentToolbarTitle(
        resourcesWrapper: StringResourceWrapper,
        purchaseOption: PurchaseOption?,
        iContent: IContent?
    ): String {
        if (purchaseOption == null) return ""

        val titleId = if (purchaseOption.ownership_type === OwnershipType.TEMPORAL &&
            purchaseOption.object_type !== ObjectType.BROADCAST
        ) {
            R.string.action_bar_title_buy_temporal_dynamic
        } else {
            R.string.action_bar_title_buy_dynamic
        }

        // A broadcast shows the broadcast word instead of a quality. Other options pass whether
        // the content has Full HD, so that HD can read as Full HD; with no content, Full HD counts
        // as absent.
        val quality = if (purchaseOption.object_type !== ObjectType.BROADCAST) {
            BillingUtils.getQuality(
                purchaseOption.quality,
                iContent?.isFullHDAvailable() ?: false
            )
        } else {
            resourcesWrapper.getString(R.string.purchase_option_dialog_broadcast)
        }

        // When a cheapest payment option exists, its user_price takes precedence over the option's
        // own price, as in getPriceForGroot.
        val cheapestPaymentOption = purchaseOption.cheapestPaymentOption
        val price = if (cheapestPaymentOption != null) {
            ParseUtils.tryParsePrimitiveFloat(cheapestPaymentOption.user_price)
        } else {
            ParseUtils.tryParseFloat(purchaseOption.price)
        }

        // Both branches round the price with the option's currency symbol. In the first branch the
        // user price is parsed again, which gives the same value as price above.
        val formattedPrice: String?

        if (cheapestPaymentOption != null) {
            formattedPrice = CurrencyUtils.getRoundedPriceWithCurrency(
                ParseUtils.tryParsePrimitiveFloat(cheapestPaymentOption.user_price),
                purchaseOption.currency_symbol
            )
        } else {
            formattedPrice = CurrencyUtils.getRoundedPriceWithCurrency(
                price,
                purchaseOption.currency_symbol
            )
        }

        return resourcesWrapper.getString(titleId, quality, formattedPrice) ?: ""
    }

    /**
     * Shows the trial length as a number of days with the matching plural word, taken from
     * getRenewalInitialPeriodInDay. Unlike getPeriod, it never switches to months.
     */
    @JvmStatic
    fun getTrialInitialPeriod(resourcesWrapper: StringResourceWrapper, purchaseOption: PurchaseOption): String {
        val renewalInitialPeriodInDay = purchaseOption.getRenewalInitialPeriodInDay()
        return resourcesWrapper.getString(
            R.string.period_day_month_full,
            renewalInitialPeriodInDay,
            resourcesWrapper.getQuantityString(R.plurals.period_day, renewalInitialPeriodInDay)
        )
    }


    //при duration меньше суток число дней равно 0, поэтому берем минимум один день.
    @JvmStatic
    fun getDurationPeriod(resourcesWrapper: StringResourceWrapper, duration: Int): String {
        // duration is in seconds, with 86400 seconds per day and 30-day months. Example: 3600
        // seconds gives 0 days, raised to 1. 5184000 seconds gives 60 days and 2 months, which
        // getPeriod shows as 2 months because 60 is over 45.
        return getPeriod(
            if (duration / 86400 < 1) 1 else duration / 86400,
            duration / (86400 * 30),
            resourcesWrapper
        )
    }

    /**
     * Up to 45 days the text counts days; above that it uses the months value passed in. So 45
     * days prints as days, while 46 days prints as 1 month when the months value comes from
     * getDurationPeriod. The chosen number fills the numeric slot and also selects the plural
     * form.
     */
    @JvmStatic
    fun getPeriod(days: Int, months: Int, resourcesWrapper: StringResourceWrapper): String {
        val periodPluralPartId: Int
        val periodNumericPartId: Int
        val period: Int

        if (days <= 45) {
            periodPluralPartId = R.plurals.period_day
            periodNumericPartId = days
            period = days
        } else {
            periodPluralPartId = R.plurals.period_month
            periodNumericPartId = months
            period = months
        }

        return resourcesWrapper.getString(
            R.string.period_day_month_full,
            periodNumericPartId,
            resourcesWrapper.getQuantityString(periodPluralPartId, period)
        )
    }

    /**
     * Builds the renewal term from durationInMonth. Exactly one month gives the minimal-period
     * text with no number. Any other value, such as 3, gives the count followed by its plural. The
     * plural string is looked up before the branch, even when it is not used.
     */
    @JvmStatic
    fun getRenewalPeriod(resourcesWrapper: ResourcesWrapper, purchaseOption: PurchaseOption): String {
        val duration = purchaseOption.durationInMonth
        val durationString = resourcesWrapper.getQuantityString(R.plurals.period_month, duration)
        return if (duration == 1) {
            resourcesWrapper.getString(R.string.period_minimal)
        } else {
            resourcesWrapper.getString(R.string.period_lasts, duration, durationString)
        }
    }

    /**
     * The line under a subscription's title about its next period. With auto-renewal on (and
     * isAutoRenew) and a renewal price, it names the next charge and its date; otherwise it names
     * the date the subscription runs until. The date is the purchase's finish_time, printed with
     * the year only when it is not this year. isPurchaseState marks the success screen right after
     * buying; the text is the same either way.
     */
    @JvmStatic
    @JvmOverloads
    fun getRenewalSubtitle(
        wrapper: StringResourceWrapper,
        purchase: IviPurchase,
        isPurchaseState: Boolean = false,
        isAutoRenew: Boolean = true,
    ): String = renewalSubtitle(wrapper, purchase.finish_time, isAutoRenew && purchase.renew_enabled,
        purchase.renewal_price, purchase.currencySymbol)

    /**
     * The option of the list that stands for the same purchase as the given one (PurchaseOption's
     * equality: the option hash when both have one, else type, ownership, quality and trial);
     * null when there is none.
     */
    @JvmStatic
    fun findSamePurchaseOption(purchaseOption: PurchaseOption?, purchaseOptions: Array<out PurchaseOption?>?): PurchaseOption? =
        if (purchaseOption == null) null else purchaseOptions?.firstOrNull { purchaseOption == it }

    /** The card validation charge of a trial, with its currency, rounded as the other prices. */
    @JvmStatic
    fun getCardTrialValidationPrice(resourcesWrapper: StringResourceWrapper, purchaseOption: PurchaseOption): String =
        CurrencyUtils.getRoundedPriceWithCurrency(purchaseOption.trial_validation_price.toFloat(), purchaseOption.currency_symbol)

    /** The same line for a purchase of the profit answers (no currency symbol comes with it). */
    @JvmStatic
    @JvmOverloads
    fun getRenewalSubtitle(
        wrapper: StringResourceWrapper,
        purchase: UserPurchase,
        isPurchaseState: Boolean = false,
        isAutoRenew: Boolean = true,
    ): String = renewalSubtitle(wrapper, purchase.finishTime, isAutoRenew && purchase.renewEnabled,
        purchase.renewalPrice ?: 0f, null)

    /**
     * Shared body of both getRenewalSubtitle overloads; Date reads finishTime as epoch
     * milliseconds. The year check compares the finish date's calendar year with the current year
     * in the default time zone. A date later this year prints as day and month; a date in next
     * January also prints the year.
     */
    private fun renewalSubtitle(
        wrapper: StringResourceWrapper,
        finishTime: Long,
        renews: Boolean,
        renewalPrice: Float,
        currencySymbol: String?,
    ): String {
        val finish = Date(finishTime)
        val isCurrentYear = Calendar.getInstance().apply { time = finish }[Calendar.YEAR] ==
                Calendar.getInstance()[Calendar.YEAR]
        val date = DateUtils.getFormattedDate(
            SimpleDateFormat(if (isCurrentYear) "d MMMM" else "d MMMM yyyy", Locale.getDefault()),
            finish
        )
        // A renewal price of zero or less falls back to the active-until text even when renewal is
        // on. This also happens for the UserPurchase overload when its price is null, since that
        // is passed as 0.
        return if (renews && renewalPrice > 0f) {
            // The UserPurchase overload always passes a null symbol, which becomes an empty
            // string, so its price prints with no currency.
            val price = CurrencyUtils.getPriceWithCurrency(renewalPrice, currencySymbol ?: "")
            wrapper.getString(R.string.billing_renewal_subtitle_next_payment, price, date)
        } else {
            wrapper.getString(R.string.billing_renewal_subtitle_active_until, date)
        }
    }

    /**
     * Gives the date of the first renewal: the purchase time plus renewal_initial_period seconds.
     * Multiplying by 1000L makes the product a Long before the addition. Example: a 7-day period
     * is 604800 seconds, so 604800000 ms are added. The day prints with two digits, and the year
     * prints only outside the current year, in the default locale.
     */
    @JvmStatic
    fun getRenewalDate(purchaseDateMs: Long, purchaseOption: PurchaseOption): String {
        val renewalDate = purchaseDateMs + purchaseOption.renewal_initial_period * 1000L
        val date = java.util.Date(renewalDate)
        val cal = Calendar.getInstance()
        cal.time = date
        val nowCal = Calendar.getInstance()
        val isCurrentYear = cal[Calendar.YEAR] == nowCal[Calendar.YEAR]
        return DateUtils.getFormattedDate(
            SimpleDateFormat(
                if (isCurrentYear) "dd MMMM" else "dd MMMM yyyy",
                Locale.getDefault()
            ),
            date
        )
    }

    private val MAX_ATTEMPT_COUNT = 60

    /**
     * The flag is read on every access, so a change applies at once: 60 attempts normally and 6
     * under UI tests.
     */
    @JvmStatic
    val attemptCount: Int
        get() = if (GeneralConstants.DevelopOptions.sIsUiTests) MAX_ATTEMPT_COUNT / 10 else MAX_ATTEMPT_COUNT

    /**
     * Builds the display label for a quality. UHD always gives 4K UHD. HD gives Full HD only when
     * the content has Full HD. Any other quality, including HD without Full HD, gives its token or
     * an empty string when the token is null. A null quality gives an empty string.
     */
    @JvmStatic
    fun getQuality(quality: Quality?, fullHdContent: Boolean): String {
        return when {

            quality === Quality.UHD -> "4K UHD"

            quality === Quality.HD && fullHdContent -> "Full HD"

            quality != null -> quality.token ?: ""

            else -> ""
        }
    }

    /**
     * Builds a masked card number: a dot prefix chosen by the variant, followed by the last four
     * characters of lastDigits. Input that is null, empty or shorter than four characters gives
     * the prefix alone. Example: "123456" ends in "3456", while "12" gives just the prefix.
     */
    @JvmStatic
    fun getHiddenCardNumber(lastDigits: String?, cardNumberVariant: CardNumberVariant): String {
        // This when is an expression over the enum, so it must cover every CardNumberVariant; a
        // new variant needs a prefix here before the code compiles.
        val prefix = when (cardNumberVariant) {
            CardNumberVariant.SHORT -> "\u2022"
            CardNumberVariant.SHORT_FAT_DOT -> "\u25cf\u00a0"
            CardNumberVariant.SHORT_THREE_FAT_DOTS -> "\u25cf\u25cf\u25cf\u00a0"
            CardNumberVariant.LONG -> "\u25cf\u25cf\u25cf\u25cf\u00a0"
        }

        return if (lastDigits.isNullOrEmpty() || lastDigits.length < 4)
            prefix
        else
            prefix + lastDigits.substring(lastDigits.length - 4)
    }

    /**
     * Builds two sentences for the choose-method dialog of a content purchase, joined by ". ":
     * first what is being bought, then the terms from getExtraForChooseMethodContent. A null
     * option leaves both parts empty, so the result is just ". ".
     */
    @JvmStatic
    fun getChooseMethodExtraContent(
        resourcesWrapper: StringResourceWrapper,
        purchaseOption: PurchaseOption?,
        iContent: IContent?
    ): String {
        val firstPart: String
        val secondPart: String

        if (purchaseOption == null) {
            firstPart = ""
        } else {
            // Cartoons are labelled as series, both in this type word and in the second part.
            val isCartoon = iContent != null && iContent.isCartoon()
            // This is the same split as in getExtraForChooseMethodContent. Options that are not
            // temporal, and broadcasts of any ownership, use the plain template; temporal options
            // that are not broadcasts use the temporary one.
            val extraResId = if (purchaseOption.ownership_type !== OwnershipType.TEMPORAL ||
                purchaseOption.object_type === ObjectType.BROADCAST
            ) {
                R.string.payment_method_choose_dialog_purchase_option_extra_content
            } else {
                R.string.payment_method_choose_dialog_temporary_purchase_option_extra_content
            }
            // Any object type other than these four inserts an empty type word.
            val type: String = when (purchaseOption.object_type) {
                ObjectType.COLLECTION -> resourcesWrapper.getString(R.string.purchase_option_dialog_collection)
                ObjectType.SEASON -> resourcesWrapper.getString(R.string.purchase_option_dialog_season)
                ObjectType.BROADCAST -> resourcesWrapper.getString(R.string.purchase_option_dialog_broadcast)
                ObjectType.CONTENT -> if (isCartoon)
                    resourcesWrapper.getString(R.string.purchase_option_dialog_series)
                else
                    resourcesWrapper.getString(R.string.purchase_option_dialog_movie)
                else -> ""
            }
            val extra = resourcesWrapper.getString(extraResId, type)
            // A null lookup leaves the first part empty, while the ". " separator stays.
            firstPart = extra ?: ""
        }

        secondPart = BillingUtils.getExtraForChooseMethodContent(
            resourcesWrapper,
            purchaseOption,
            iContent != null && iContent.isCartoon()
        )

        return firstPart + ". " + secondPart
    }

    /**
     * Builds the choose-method text for a subscription: a label sentence, then the price terms,
     * then the disable notice, laid out as "first. second disable". A null option or a null lookup
     * becomes an empty part.
     */
    @JvmStatic
    fun getChooseMethodExtraSubscription(
        resourcesWrapper: ResourcesWrapper,
        purchaseTimeMs: Long,
        lastExtendPurchaseTimeMs: Long?,
        purchaseOption: PurchaseOption?,
        isReviewSubscriptionFlowVersion: Boolean
    ): String {
        var firstPart: String?
        var secondPart: String?

        firstPart = if (purchaseOption != null) {
            if (purchaseOption.trial) {
                resourcesWrapper.getString(R.string.payment_choose_method_subscription_trial_left)
            } else {
                val labelDescResId = if (isReviewSubscriptionFlowVersion) {
                    R.string.payment_choose_method_subscription_label_desc_2_0
                } else {
                    R.string.payment_choose_method_subscription_label_desc_legacy
                }
                resourcesWrapper.getString(labelDescResId, purchaseOption.object_title)
            }
        } else ""

        firstPart = firstPart ?: ""

        // Both prices come only from the cheapest payment option: user_price for now and
        // user_renewal_price for later. Each is 0 when there is no such option; the option's own
        // price is not read here.
        secondPart = if (purchaseOption != null) {
            val cheapestPaymentOption = purchaseOption.cheapestPaymentOption

            val price = if (cheapestPaymentOption != null) {
                ParseUtils.tryParsePrimitiveFloat(cheapestPaymentOption.user_price)
            } else {
                0f
            }
            val priceWithCurrency = CurrencyUtils.getRoundedPriceWithCurrency(
                price,
                purchaseOption.currency_symbol
            )

            val renewalPrice = if (cheapestPaymentOption != null) {
                ParseUtils.tryParsePrimitiveFloat(cheapestPaymentOption.user_renewal_price)
            } else {
                0f
            }
            val renewalPriceWithCurrency = CurrencyUtils.getRoundedPriceWithCurrency(
                renewalPrice,
                purchaseOption.currency_symbol
            )

            // The trial wording fills in the trial length, title, validation charge, first renewal
            // date, renewal price and renewal term. The renewal date counts from the last
            // extension when one is given, otherwise from the purchase time.
            if (purchaseOption.trial) {
                val trialValidationPrice = resourcesWrapper.getString(
                    R.string.payment_choose_method_subscription_trial_validation,
                    CurrencyUtils.getRoundedPriceWithCurrency(
                        purchaseOption.trial_validation_price.toFloat(),
                        purchaseOption.currency_symbol
                    )
                )

                resourcesWrapper.getString(
                    R.string.payment_choose_method_subscription_trial_desc,
                    BillingUtils.getTrialInitialPeriod(resourcesWrapper, purchaseOption),
                    purchaseOption.object_title,
                    trialValidationPrice,
                    BillingUtils.getRenewalDate(lastExtendPurchaseTimeMs ?: purchaseTimeMs, purchaseOption),
                    renewalPriceWithCurrency,
                    BillingUtils.getRenewalPeriod(resourcesWrapper, purchaseOption)
                )
            } else {
                // The prices are compared as exact floats. When the first and renewal prices
                // match, the renewal price is left out. Any difference, such as 1 against 399,
                // selects the template that also shows the renewal price.
                if (price == renewalPrice) {
                    resourcesWrapper.getString(
                        R.string.payment_choose_method_subscription_label_desc_price_period,
                        BillingUtils.getPeriod(
                            purchaseOption.getRenewalInitialPeriodInDay(),
                            purchaseOption.getRenewalInitialPeriodInMonth(),
                            resourcesWrapper
                        ),
                        priceWithCurrency,
                        BillingUtils.getRenewalDate(
                            lastExtendPurchaseTimeMs ?: purchaseTimeMs,
                            purchaseOption
                        )
                    )
                } else {
                    resourcesWrapper.getString(
                        R.string.payment_choose_method_subscription_label_desc_price_period_renewal_price,
                        BillingUtils.getPeriod(
                            purchaseOption.getRenewalInitialPeriodInDay(),
                            purchaseOption.getRenewalInitialPeriodInMonth(),
                            resourcesWrapper
                        ),
                        priceWithCurrency,
                        BillingUtils.getRenewalDate(
                            lastExtendPurchaseTimeMs ?: purchaseTimeMs,
                            purchaseOption
                        ),
                        renewalPriceWithCurrency
                    )
                }
            }
        } else {
            ""
        }

        secondPart = secondPart ?: ""

        val disableInformation = resourcesWrapper.getString(R.string.payment_choose_method_subscription_disable_desc)

        // The disable notice is appended in every case, even when both parts are empty.
        return "$firstPart. $secondPart $disableInformation"
    }

    /** The subscription's choose-method text in the legacy wording (the TV billing screens have no flow version). */
    @JvmStatic
    fun getSubscriptionExtra(
        resourcesWrapper: ResourcesWrapper,
        purchaseTimeMs: Long,
        lastExtendPurchaseTimeMs: Long?,
        purchaseOption: PurchaseOption?
    ): String = getChooseMethodExtraSubscription(resourcesWrapper, purchaseTimeMs, lastExtendPurchaseTimeMs, purchaseOption, false)

    /**
     * Builds a title for any content. A video from a compilation, a virtual season or content with
     * seasons gives the compilation title, or the content title when that is empty, then ". " and
     * the season title. When the season title is missing or empty, the formatted season number is
     * used instead. Other content gives its plain title, and null content gives null.
     */
    @JvmStatic
    fun getAnyContentTitle(resourcesWrapper: StringResourceWrapper, iContent: IContent?): String? {
        val title: String?

        if (iContent != null && (iContent.isVideoFromCompilation() || iContent.isVirtualSeason() || iContent.hasSeasons())) {
            var seasonTitle = iContent.getSeasonTitle()
            if (seasonTitle.isNullOrEmpty()) {
                val seasonNumber = iContent.getSeason()
                seasonTitle = resourcesWrapper.getString(R.string.player_position_season, seasonNumber)
            }

            title = (iContent.getCompilationTitle().takeUnless { it.isNullOrEmpty() }
                ?: iContent.getTitle()) + ". " + seasonTitle

        } else if (iContent != null) {
            title = iContent.getTitle()
        } else {
            title = null
        }

        return title
    }

    @JvmStatic
    fun getInaccessibleMessage(resourcesWrapper: StringResourceWrapper, quality: Quality?, iContent: IContent): String {
        // This branch handles UHD when the content lacks it here. It always lists 4K UHD. It adds
        // Dolby Vision, HDR or HDR 10+ for each feature whose All check is true while its plain
        // check is false.
        if (quality === Quality.UHD && !iContent.isUHDAvailable()) {
            val ultraDetailsTokens = listOfNotNull(
                "4K UHD",
                if (iContent.isDVAvailableAll() && !iContent.isDVAvailable()) "Dolby Vision" else null,
                if (iContent.isHDRAvailableAll() && !iContent.isHDRAvailable()) "HDR" else null,
                if (iContent.isHdr10plusAvailableAll() && !iContent.isHdr10plusAvailable()) "HDR 10+" else null
            )

            // joinToString separates tokens with ", ", and only the last comma and its following
            // space are swapped for the localized conjunction. Example: three tokens become "4K
            // UHD, Dolby Vision and HDR" in English. A single token has no comma and is left as it
            // is.
            var ultraDetails = ultraDetailsTokens.joinToString()
            val commaIndex = ultraDetails.lastIndexOf(',')
            if (commaIndex >= 0) {
                // последнюю запятую с пробелом заменяем на союз
                ultraDetails = ultraDetails.replaceRange(
                    commaIndex..commaIndex + 1,
                    " ${resourcesWrapper.getString(R.string.and)} "
                )
            }

            // The plural form of the details word follows the token count, which ranges from 1 to
            // 4 here.
            return "$ultraDetails ${resourcesWrapper.getQuantityString(R.plurals.details, ultraDetailsTokens.size)} ${resourcesWrapper.getString(R.string.you_have)}"
        } else if (quality === Quality.HD && !iContent.isFullHDAvailable() && iContent.isFullHDAvailableAll()) {
            // The HD message appears only when Full HD is missing here but the All check reports
            // it. Every other quality or combination gives an empty string.
            return "Full HD ${resourcesWrapper.getQuantityString(R.plurals.details, 1)} ${resourcesWrapper.getString(R.string.you_have)}"
        } else {
            return ""
        }
    }

    /**
     * Builds the terms sentence for a content purchase. Options that are not temporal, and
     * broadcasts, get a fixed text per object type, with episodes as the fallback. Temporal
     * options that are not broadcasts get the rental template. It is filled with the period from
     * getDurationPeriod, the rounded cheapest user price (0 without a cheapest option) and a type
     * phrase.
     */
    @JvmStatic
    fun getExtraForChooseMethodContent(
        resourcesWrapper: StringResourceWrapper,
        purchaseOption: PurchaseOption?,
        isSeries: Boolean
    ): String {
        if (purchaseOption == null) return ""

        val extra = if (purchaseOption.ownership_type !== OwnershipType.TEMPORAL ||
            purchaseOption.object_type === ObjectType.BROADCAST
        ) {
            val purchaseOptionExtraResourceId = when (purchaseOption.object_type) {
                ObjectType.CONTENT -> if (isSeries)
                    R.string.payment_method_choose_dialog_series_purchase_option_extra_content
                else
                    R.string.payment_method_choose_dialog_movie_purchase_option_extra_content

                ObjectType.COLLECTION -> R.string.payment_method_choose_dialog_collection_purchase_option_extra_content
                ObjectType.BROADCAST -> R.string.payment_method_choose_dialog_broadcast_purchase_option_extra_content
                ObjectType.SEASON -> R.string.payment_method_choose_dialog_season_purchase_option_extra_content
                else -> R.string.payment_method_choose_dialog_episodes_purchase_option_extra_content
            }

            resourcesWrapper.getString(purchaseOptionExtraResourceId)
        } else {
            // A broadcast never reaches this branch, so no broadcast case is listed here. SEASON
            // uses the series temporal wording.
            val extensionTypeRes = when (purchaseOption.object_type) {
                ObjectType.CONTENT -> if (isSeries)
                    R.string.payment_method_choose_dialog_series_purchase_option_extra_content_extension
                else
                    R.string.payment_method_choose_dialog_temporal_purchase_option_extra_content_extension

                ObjectType.SEASON -> R.string.payment_method_choose_dialog_series_temporal_purchase_option_extra_content_extension
                ObjectType.COLLECTION -> R.string.payment_method_choose_dialog_collection_purchase_option_extra_content_extension
                else -> R.string.payment_method_choose_dialog_episodes_purchase_option_extra_content_extension
            }
            val types = resourcesWrapper.getString(extensionTypeRes)
            val duration = getDurationPeriod(resourcesWrapper, purchaseOption.duration)
            val cheapestPaymentOption = purchaseOption.cheapestPaymentOption
            val price = CurrencyUtils.getRoundedPriceWithCurrency(
                if (cheapestPaymentOption != null) ParseUtils.tryParsePrimitiveFloat(cheapestPaymentOption.user_price) else 0f,
                purchaseOption.currency_symbol
            )
            resourcesWrapper.getString(R.string.payment_method_choose_dialog_purchase_option_temporal_extra_content_extension, duration, price, types)
        }

        // A null lookup in either branch gives an empty string.
        return extra ?: ""
    }

    /**
     * The downsale offer from the landing's main block: its title and subtitle, the icon list with
     * its group name under it, and the primary and other buttons. Null for a missing block; a
     * missing widget leaves its fields null.
     */
    @JvmStatic
    fun parseDownsaleActivate(block: LandingBlock?): DownsaleActivateState? {
        if (block == null) {
            return null
        }
        val state = DownsaleActivateState()
        state.uiId = block.grootIdentifier
        state.iconName = block.iconName
        state.title = StringUtils.parseLandingText(block.title)
        state.downsaleDescription = StringUtils.parseLandingText(block.subtitle)
        // The icon list supplies both the icons and, parsed as landing text, the subscription
        // description shown under them.
        block.getWidgetByType(WidgetType.ICON_LIST)?.let {
            state.icons = it.icons
            state.subscriptionDescription = StringUtils.parseLandingText(it.group_name)
        }
        // Buttons are matched by widget type and by the ui type string. Each copies its caption,
        // ui type, grootIdentifier, action and action params unchanged.
        block.getWidgetByTypeAndUiType(WidgetType.BUTTON, "primary_button")?.let {
            state.primaryButtonCaption = it.caption
            state.primaryButtonUiType = it.uiType
            state.primaryButtonUiId = it.grootIdentifier
            state.primaryButtonAction = it.action
            state.primaryButtonActionParams = it.actionParams
        }
        block.getWidgetByTypeAndUiType(WidgetType.BUTTON, "other_button")?.let {
            state.otherButtonCaption = it.caption
            state.otherButtonUiType = it.uiType
            state.otherButtonUiId = it.grootIdentifier
            state.otherButtonAction = it.action
            state.otherButtonActionParams = it.actionParams
        }
        return state
    }

    /**
     * The warning shown before the downsale is declined, from the landing's additional block:
     * title, subtitle as its description, and the primary and other buttons. Null for a missing
     * block.
     */
    @JvmStatic
    fun parseDownsaleWarning(block: LandingBlock?): DownsaleWarningState? {
        if (block == null) {
            return null
        }
        // Unlike the activate state, the warning reads no icon list, and its subtitle goes into
        // description.
        val state = DownsaleWarningState()
        state.uiId = block.grootIdentifier
        state.iconName = block.iconName
        state.title = StringUtils.parseLandingText(block.title)
        state.description = StringUtils.parseLandingText(block.subtitle)
        block.getWidgetByTypeAndUiType(WidgetType.BUTTON, "primary_button")?.let {
            state.primaryButtonCaption = it.caption
            state.primaryButtonUiType = it.uiType
            state.primaryButtonUiId = it.grootIdentifier
            state.primaryButtonAction = it.action
            state.primaryButtonActionParams = it.actionParams
        }
        block.getWidgetByTypeAndUiType(WidgetType.BUTTON, "other_button")?.let {
            state.otherButtonCaption = it.caption
            state.otherButtonUiType = it.uiType
            state.otherButtonUiId = it.grootIdentifier
            state.otherButtonAction = it.action
            state.otherButtonActionParams = it.actionParams
        }
        return state
    }

    /**
     * The trim offer (TRIM_SUBSCRIPTION) from the landing's main block: title, subtitle as its
     * description, and the primary and other buttons. Null for a missing block; the caller sets
     * the subscription id and the parent page.
     */
    @JvmStatic
    fun parseLandingForTrimSubscriptionTime(block: LandingBlock?): UnsubscribeTrimSubscriptionTimeInitData? {
        if (block == null) {
            return null
        }
        val data = UnsubscribeTrimSubscriptionTimeInitData()
        // The type is set here on every call. The other fields follow the same layout as in the
        // other parsers, but no icon name is read.
        data.type = UnsubscribeTrimSubscriptionTimeInitData.Type.TRIM_SUBSCRIPTION
        data.title = StringUtils.parseLandingText(block.title)
        data.description = StringUtils.parseLandingText(block.subtitle)
        data.uiId = block.grootIdentifier
        block.getWidgetByTypeAndUiType(WidgetType.BUTTON, "primary_button")?.let {
            data.primaryButtonCaption = it.caption
            data.primaryButtonUiType = it.uiType
            data.primaryButtonUiId = it.grootIdentifier
            data.primaryButtonAction = it.action
            data.primaryButtonActionParams = it.actionParams
        }
        block.getWidgetByTypeAndUiType(WidgetType.BUTTON, "other_button")?.let {
            data.otherButtonCaption = it.caption
            data.otherButtonUiType = it.uiType
            data.otherButtonUiId = it.grootIdentifier
            data.otherButtonAction = it.action
            data.otherButtonActionParams = it.actionParams
        }
        return data
    }

    /**
     * One stage of the special offer (the offer from the main block, its result from the
     * additional one): title, subtitle as its description, the block's image and the primary and
     * other buttons. Null for a missing block.
     */
    @JvmStatic
    fun parseSpecialOfferStage(block: LandingBlock?): SpecialOfferStageState? {
        if (block == null) {
            return null
        }
        val state = SpecialOfferStageState()
        state.uiId = block.grootIdentifier
        state.title = StringUtils.parseLandingText(block.title)
        state.description = StringUtils.parseLandingText(block.subtitle)
        // The image URL is null when the block has no background image.
        state.imageUrl = block.backgroundImage?.url
        block.getWidgetByTypeAndUiType(WidgetType.BUTTON, "primary_button")?.let {
            state.primaryButtonCaption = it.caption
            state.primaryButtonUiType = it.uiType
            state.primaryButtonUiId = it.grootIdentifier
            state.primaryButtonAction = it.action
            state.primaryButtonActionParams = it.actionParams
        }
        block.getWidgetByTypeAndUiType(WidgetType.BUTTON, "other_button")?.let {
            state.otherButtonCaption = it.caption
            state.otherButtonUiType = it.uiType
            state.otherButtonUiId = it.grootIdentifier
            state.otherButtonAction = it.action
            state.otherButtonActionParams = it.actionParams
        }
        return state
    }

    /** The certificate key that the offer's primary button activates; null when it names none. */
    @JvmStatic
    fun getSpecialOfferKey(offerStage: SpecialOfferStageState?): String? =
        offerStage?.primaryButtonActionParams?.certificate_key

    /** The stage the offer opens at: 1 (the offer) when it has a key to activate, else 0 (none). */
    @JvmStatic
    fun getSpecialOfferCurrentStage(key: String?): Int = if (key.isNullOrEmpty()) 0 else 1

    /** The offer can be shown when it has its offer stage, a key to activate and opens at stage 1 or 2. */
    @JvmStatic
    fun isSpecialOfferAvailable(data: SpecialOfferInitData): Boolean =
        data.offerStage != null && !data.key.isNullOrEmpty() && data.currentStage in 1..2

    /**
     * The gift offered on unsubscribing, from the landing's main block: background image, title,
     * subtitle as its description, the icon list with its group name, and the primary and other
     * buttons; the gift subscription's id and renew period come from the primary button's params.
     * Null for a missing block.
     */
    @JvmStatic
    fun parseUnsubscribeGiftActivate(block: LandingBlock?): UnsubscribeGiftActivateState? {
        if (block == null) {
            return null
        }
        val state = UnsubscribeGiftActivateState()
        state.uiId = block.grootIdentifier
        state.backgroundImageUrl = block.backgroundImage?.url
        state.title = StringUtils.parseLandingText(block.title)
        // The block subtitle fills upsaleDescription, and the icon list's group name fills
        // subscriptionDescription.
        state.upsaleDescription = StringUtils.parseLandingText(block.subtitle)
        block.getWidgetByType(WidgetType.ICON_LIST)?.let {
            state.icons = it.icons
            state.subscriptionDescription = StringUtils.parseLandingText(it.group_name)
        }
        block.getWidgetByTypeAndUiType(WidgetType.BUTTON, "primary_button")?.let {
            state.primaryButtonCaption = it.caption
            state.primaryButtonUiType = it.uiType
            state.primaryButtonUiId = it.grootIdentifier
            state.primaryButtonAction = it.action
            state.primaryButtonActionParams = it.actionParams
            // The gift's id and renew_period are copied into their own fields and also stay inside
            // primaryButtonActionParams. When there are no params, both fields keep their
            // defaults.
            it.actionParams?.let { params ->
                state.upsaleSubscriptionId = params.id
                state.upsaleSubscriptionRenewPeriod = params.renew_period
            }
        }
        block.getWidgetByTypeAndUiType(WidgetType.BUTTON, "other_button")?.let {
            state.otherButtonCaption = it.caption
            state.otherButtonUiType = it.uiType
            state.otherButtonUiId = it.grootIdentifier
            state.otherButtonAction = it.action
            state.otherButtonActionParams = it.actionParams
        }
        return state
    }
}
