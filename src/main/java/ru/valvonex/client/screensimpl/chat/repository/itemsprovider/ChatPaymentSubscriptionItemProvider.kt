/*
 * Builds the chat items for the subscription purchase flow: each constant of the
 * PaymentSubscription enum implements ChatItemProvider.create and turns a ResourcesWrapper and an
 * untyped payload into a left or right message, a button, an action button or an options list.
 * Each constant expects its own payload type (Triple, Pair, PurchaseOptionsState,
 * PurchaseOptionState, PaymentPayload or AskEnableNotificationsPayload). Constants that cast with
 * `as` throw ClassCastException on a payload of another type, while those using `as?` or `is` fall
 * back to defaults. Price texts come from the cheapest payment option for one PsMethod, and
 * renewal dates count from the current subscription's finish time when present, else from server
 * time. No state is shared between constants, and every item gets its constant's uid as its tag.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import org.joda.time.DateTime
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.screens.factory.ResultStateFactory
import ru.valvonex.client.screensimpl.chat.R
import ru.valvonex.client.screensimpl.chat.extensions.uid
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.state.ChatActionButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState
import ru.valvonex.client.screensimpl.chat.state.payment.ChatSubscriptionOptionsState
import ru.valvonex.models.Control
import ru.valvonex.models.billing.CardNumberVariant
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.landing.WidgetType
import ru.valvonex.models.screen.state.ResultState
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState
import ru.valvonex.models.uikit.IconedTextInitData
import ru.valvonex.uikit.UiKitDiscountSpan
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ParseUtils
import ru.valvonex.utils.StringUtils

/**
 * Has no members of its own and only groups the nested enum, whose constants are reached as
 * ChatPaymentSubscriptionItemProvider.PaymentSubscription.NAME.
 */
abstract class ChatPaymentSubscriptionItemProvider {

    /**
     * The caller picks the kind of chat item by constant and supplies the payload that constant
     * expects. Each create builds a fresh state object and reads nothing but its arguments.
     */
    enum class PaymentSubscription : ChatItemProvider {
        MESSAGE_GREETING {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                // A payload that is not a Triple becomes null here, and the `!!` below then throws
                // whatever Assert.assertNotNull does. Only the first two elements are read, as
                // title and subtitle, each cast to String. The third element is ignored.
                val greetingPayload = (payload as? Triple<*, *, *>)
                Assert.assertNotNull(greetingPayload)
                return ChatLeftMessageState(
                    title = greetingPayload!!.first as String,
                    subtitle = greetingPayload.second as String,
                    style = R.style.ChatLeftMessage,
                    uniqueTag = this.uid
                )
            }
        },
        SELECT_SUBSCRIPTION_OPTION_MESSAGE {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                // A soft cast, so a null or non-Pair payload gives an empty title and subtitle. A
                // null element also falls back to "". A non-String element still throws, because
                // `as String?` is a hard cast.
                val subscriptionMessagePayload = payload as? Pair<*, *>
                // A single fixed icon-and-text entry is shown under the message, whatever the
                // payload.
                val messages = arrayOf(
                    IconedTextInitData(2131232220, 2131952123)
                )
                return ChatLeftMessageState(
                    title = subscriptionMessagePayload?.first as String? ?: "",
                    subtitle = subscriptionMessagePayload?.second as String? ?: "",
                    iconedTexts = messages,
                    type = ChatLeftMessageState.Type.ABOUT_SUBSCRIPTION,
                    style = R.style.ChatLeftMessage,
                    uniqueTag = this.uid
                )
            }
        },
        /**
         * The payload is ignored. It shares its title resource with CARD_USED_FOR_TRIAL_MESSAGE,
         * but unlike that constant it has no subtitle.
         */
        TRIAL_NOT_AVAILABLE_MESSAGE {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                return ChatLeftMessageState(
                    title = resourcesWrapper.getString(2131952417),
                    style = R.style.ChatLeftMessageWarning,
                    uniqueTag = this.uid,
                    type = ChatLeftMessageState.Type.ABOUT_SUBSCRIPTION
                )
            }
        },
        /**
         * Same warning title and style as TRIAL_NOT_AVAILABLE_MESSAGE, plus a fixed subtitle. The
         * payload is not read.
         */
        CARD_USED_FOR_TRIAL_MESSAGE {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                return ChatLeftMessageState(
                    title = resourcesWrapper.getString(2131952417),
                    subtitle = resourcesWrapper.getString(2131952380),
                    style = R.style.ChatLeftMessageWarning,
                    uniqueTag = this.uid,
                    type = ChatLeftMessageState.Type.ABOUT_SUBSCRIPTION
                )
            }
        },
        SUBSCRIPTION_UPSALE_OFFER_MESSAGE {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                // A hard cast: the payload must be a Pair. Its first element is the format
                // argument of the title and its second that of the subtitle, with no type check on
                // either.
                val offerPayload = payload as Pair<*, *>
                return ChatLeftMessageState(
                    title = resourcesWrapper.getString(2131952379, offerPayload.first),
                    subtitle = resourcesWrapper.getString(2131952392, offerPayload.second),
                    style = R.style.ChatLeftMessageWarning,
                    uniqueTag = this.uid,
                    type = ChatLeftMessageState.Type.ABOUT_SUBSCRIPTION
                )
            }
        },
        /**
         * Built the same way as SUBSCRIPTION_UPSALE_OFFER_MESSAGE, with only the two string
         * resources swapped. The Pair's first and second elements again feed the title and
         * subtitle formats.
         */
        SUBSCRIPTION_SEPARATED_OFFER_MESSAGE {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                val offerPayload = payload as Pair<*, *>
                return ChatLeftMessageState(
                    title = resourcesWrapper.getString(2131952391, offerPayload.first),
                    subtitle = resourcesWrapper.getString(2131952387, offerPayload.second),
                    style = R.style.ChatLeftMessageWarning,
                    uniqueTag = this.uid,
                    type = ChatLeftMessageState.Type.ABOUT_SUBSCRIPTION
                )
            }
        },
        /**
         * The payload is ignored. It uses the same style resource as NOT_NOW_BUTTON and the
         * fallback of ENABLE_NOTIFICATIONS_BUTTON's sibling items.
         */
        NOT_INTERESTED_BUTTON {
            override fun create(resourcesWrapper: ResourcesWrapper, payload: Any?): ChatItemState {
                return ChatButtonState(
                    buttonAction = ChatButtonState.ButtonAction.NOT_INTERESTED,
                    uniqueTag = this.uid,
                    style = 2132019942
                )
            }
        },
        SELECT_SUBSCRIPTION_OPTION_OPTIONS {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                // A hard cast. The option list, upsale flag and disableSubscriptionName are passed
                // on unchanged and positionally, with the uid as the second argument.
                val purchaseOptionsState = payload as PurchaseOptionsState
                return ChatSubscriptionOptionsState(
                    purchaseOptionsState.subscriptionOptions,
                    this.uid,
                    purchaseOptionsState.isUpsale,
                    purchaseOptionsState.disableSubscriptionName
                )
            }
        },
        /**
         * Echoes the user's chosen option as a right-side message with a back button that returns
         * to the subscription choice.
         */
        SELECTED_OPTION {
            override fun create(resourcesWrapper: ResourcesWrapper, payload: Any?): ChatItemState {
                val optionState = payload as PurchaseOptionState
                // With an initial-period discount, the text holds both the full price and the user
                // price, and the full price is marked with UiKitDiscountSpan. Without a discount,
                // only the user price is formatted. fullPriceWithCurrency must be non-null here
                // (`!!`) and at least two characters long, or substring throws. For example, "599
                // ₽" (length 5) becomes "599".
                val text = if (optionState.hasInitialPeriodDiscount) {
                    // full price without its two trailing currency characters
                    val priceWithoutCurrency = optionState.fullPriceWithCurrency!!.substring(
                        0,
                        optionState.fullPriceWithCurrency!!.length - 2
                    )
                    val discountText = SpannableString(
                        resourcesWrapper.getString(
                            2131952381,
                            priceWithoutCurrency,
                            optionState.userPriceWithCurrency.orEmpty()
                        )
                    )
                    // TextUtils.indexOf returns the first place where the trimmed full price
                    // occurs in the formatted text, or -1 if it does not occur. The span then runs
                    // from that index for the trimmed price's length. For example, "599" found at
                    // index 4 gives the span [4, 7).
                    val startIndex = TextUtils.indexOf(discountText, priceWithoutCurrency)
                    // The span takes one colour resource for both colour arguments, plus the
                    // display metrics. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when
                    // text is inserted at either edge.
                    discountText.setSpan(
                        UiKitDiscountSpan(
                            resourcesWrapper.getColor(2131100121),
                            resourcesWrapper.getColor(2131100121),
                            1,
                            resourcesWrapper.displayMetrics
                        ),
                        startIndex,
                        priceWithoutCurrency.length + startIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    discountText
                } else {
                    // No span is set here, so the user price appears as plain text inside the
                    // formatted string. A null user price is formatted as "".
                    SpannableString(
                        resourcesWrapper.getString(
                            2131952382,
                            optionState.userPriceWithCurrency.orEmpty()
                        )
                    )
                }
                // The title joins duration and durationUnit (a null unit becomes ""), passing " "
                // as the separator argument. The price text goes into extra.
                return ChatRightMessageState(
                    title = StringUtils.concat(" ", optionState.duration, optionState.durationUnit.orEmpty()),
                    extra = text,
                    withBackBtn = true,
                    backType = ChatRightMessageState.BackType.TO_CHOOSE_SUBSCRIPTION,
                    leftIcon = 2131232135,
                    style = R.style.ChatRightMessage,
                    uniqueTag = this.uid
                )
            }
        },
        BUY_FROM_GOOGLE_PLAY_MESSAGE {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                // A hard cast to PaymentPayload. purchaseOption itself may still be null, in which
                // case the description below is empty.
                val paymentPayload = payload as ChatSetupPaymentSubscriptionInteractor.PaymentPayload
                val purchaseOption = paymentPayload.purchaseOption
                // purchaseOption?.trial is a Boolean?, so a null option and a non-trial option
                // both take the else title.
                val purchaseOptionTitle = when (purchaseOption?.trial) {
                    true -> 2131952276
                    else -> 2131952275
                }
                // Prices are parsed from the cheapest ANDROID payment option. When there is no
                // such option, both price and renewal price are 0.0f, which leads to the last
                // branch of the when, since 0 < 0 is false.
                val subscriptionDescription = if (purchaseOption != null) {
                    val cheapestPaymentOption = purchaseOption.getCheapestPaymentOption(PsMethod.ANDROID)
                    val price = if (cheapestPaymentOption != null) {
                        ParseUtils.tryParseFloat(cheapestPaymentOption.user_price)
                    } else {
                        0.0f
                    }
                    // The rounded price is formatted with the option's own currency_symbol, and
                    // the renewal price is formatted the same way below.
                    val priceWithCurrency =
                        CurrencyUtils.getRoundedPriceWithCurrency(price, purchaseOption.currency_symbol)
                    val renewalPrice = if (cheapestPaymentOption != null) {
                        ParseUtils.tryParseFloat(cheapestPaymentOption.user_renewal_price)
                    } else {
                        0.0f
                    }
                    val renewalPriceWithCurrency =
                        CurrencyUtils.getRoundedPriceWithCurrency(renewalPrice, purchaseOption.currency_symbol)
                    // Renewal counts from the end of the subscription the user already has. Only
                    // when there is none does it count from the server time.
                    val renewalStartTime = paymentPayload.currentSubscriptionFinishTime ?: paymentPayload.serverTime
                    // Branches are checked in order. A trial with no introductory offer describes
                    // the trial period and the later renewal. A lower first price, e.g. 1.0
                    // against 399.0, describes the introductory price and then the renewal price.
                    // Otherwise a flat price is described without a separate renewal price. A
                    // trial that has an introductory offer therefore falls through to the price
                    // comparison.
                    when {
                        purchaseOption.trial && !purchaseOption.introductory_offer -> resourcesWrapper.getString(
                            2131951829,
                            BillingUtils.getTrialInitialPeriod(resourcesWrapper, purchaseOption),
                            BillingUtils.getRenewalDate(renewalStartTime, purchaseOption),
                            renewalPriceWithCurrency,
                            BillingUtils.getRenewalPeriod(resourcesWrapper, purchaseOption)
                        )
                        price < renewalPrice -> resourcesWrapper.getString(
                            2131951820,
                            BillingUtils.getPeriod(
                                purchaseOption.renewalInitialPeriodInDay,
                                purchaseOption.renewalInitialPeriodInMonth,
                                resourcesWrapper
                            ),
                            purchaseOption.object_title,
                            priceWithCurrency,
                            BillingUtils.getRenewalDate(renewalStartTime, purchaseOption),
                            renewalPriceWithCurrency
                        )
                        else -> resourcesWrapper.getString(
                            2131951827,
                            BillingUtils.getPeriod(
                                purchaseOption.renewalInitialPeriodInDay,
                                purchaseOption.renewalInitialPeriodInMonth,
                                resourcesWrapper
                            ),
                            purchaseOption.object_title,
                            priceWithCurrency,
                            BillingUtils.getRenewalDate(renewalStartTime, purchaseOption)
                        )
                    } ?: ""
                } else {
                    ""
                }
                // extra is always the description, a space and a fixed trailing string. An empty
                // description therefore leaves the extra starting with a space.
                return ChatLeftMessageState(
                    title = resourcesWrapper.getString(purchaseOptionTitle),
                    extra = SpannableString("$subscriptionDescription ${resourcesWrapper.getString(2131951818)}"),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = this.uid
                )
            }
        },
        BUY_FROM_GOOGLE_PLAY_BUTTON {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                // A soft cast, so any payload that is not a PaymentPayload, or one with no
                // purchaseOption, yields the non-trial purchase action.
                val paymentOption =
                    (payload as? ChatSetupPaymentSubscriptionInteractor.PaymentPayload)?.purchaseOption
                val buttonAction = when (paymentOption?.trial) {
                    true -> ChatButtonState.ButtonAction.BUY_TRIAL_SUBSCRIPTION_FROM_GOOGLE_PLAY
                    else -> ChatButtonState.ButtonAction.BUY_SUBSCRIPTION_FROM_GOOGLE_PLAY
                }
                return ChatButtonState(
                    buttonAction = buttonAction,
                    uniqueTag = this.uid
                )
            }
        },
        BUY_FROM_ACCOUNT_MESSAGE {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                // A hard cast to PaymentPayload. Here the title depends on isProlongation, not on
                // trial as in BUY_FROM_GOOGLE_PLAY_MESSAGE.
                val paymentPayload = payload as ChatSetupPaymentSubscriptionInteractor.PaymentPayload
                val purchaseOptionTitle = when (paymentPayload.isProlongation) {
                    true -> 2131952314
                    else -> 2131952271
                }
                val purchaseOption = paymentPayload.purchaseOption
                val subscriptionDescription = if (purchaseOption != null) {
                    // Same price derivation as BUY_FROM_GOOGLE_PLAY_MESSAGE, but from the cheapest
                    // IVI payment option. When none exists, both prices fall back to 0.0f.
                    val cheapestPaymentOption = purchaseOption.getCheapestPaymentOption(PsMethod.IVI)
                    val price = if (cheapestPaymentOption != null) {
                        ParseUtils.tryParseFloat(cheapestPaymentOption.user_price)
                    } else {
                        0.0f
                    }
                    val priceWithCurrency =
                        CurrencyUtils.getRoundedPriceWithCurrency(price, purchaseOption.currency_symbol)
                    val renewalPrice = if (cheapestPaymentOption != null) {
                        ParseUtils.tryParseFloat(cheapestPaymentOption.user_renewal_price)
                    } else {
                        0.0f
                    }
                    val renewalPriceWithCurrency =
                        CurrencyUtils.getRoundedPriceWithCurrency(renewalPrice, purchaseOption.currency_symbol)
                    // As in BUY_FROM_GOOGLE_PLAY_MESSAGE, an existing subscription's finish time
                    // takes priority over server time as the renewal start.
                    val renewalStartTime = paymentPayload.currentSubscriptionFinishTime ?: paymentPayload.serverTime
                    // Unlike the Google Play message, any trial takes the first branch here,
                    // whether or not it has an introductory offer. That branch also passes the
                    // object title and one fixed resource string as extra format arguments. The
                    // other two branches match the Google Play ones.
                    when {
                        purchaseOption.trial -> resourcesWrapper.getString(
                            2131951828,
                            BillingUtils.getTrialInitialPeriod(resourcesWrapper, purchaseOption),
                            purchaseOption.object_title,
                            resourcesWrapper.getString(2131951822),
                            BillingUtils.getRenewalDate(renewalStartTime, purchaseOption),
                            renewalPriceWithCurrency,
                            BillingUtils.getRenewalPeriod(resourcesWrapper, purchaseOption)
                        )
                        price < renewalPrice -> resourcesWrapper.getString(
                            2131951820,
                            BillingUtils.getPeriod(
                                purchaseOption.renewalInitialPeriodInDay,
                                purchaseOption.renewalInitialPeriodInMonth,
                                resourcesWrapper
                            ),
                            purchaseOption.object_title,
                            priceWithCurrency,
                            BillingUtils.getRenewalDate(renewalStartTime, purchaseOption),
                            renewalPriceWithCurrency
                        )
                        else -> resourcesWrapper.getString(
                            2131951827,
                            BillingUtils.getPeriod(
                                purchaseOption.renewalInitialPeriodInDay,
                                purchaseOption.renewalInitialPeriodInMonth,
                                resourcesWrapper
                            ),
                            purchaseOption.object_title,
                            priceWithCurrency,
                            BillingUtils.getRenewalDate(renewalStartTime, purchaseOption)
                        )
                    } ?: ""
                } else {
                    ""
                }
                // The result is a right-side message, and the description goes into titleTail
                // rather than extra. Like the Google Play message, it is followed by a space and
                // the same fixed trailing string.
                return ChatRightMessageState(
                    title = resourcesWrapper.getString(purchaseOptionTitle),
                    titleTail = "$subscriptionDescription ${resourcesWrapper.getString(2131951818)}",
                    style = R.style.ChatLeftMessage,
                    uniqueTag = this.uid
                )
            }
        },
        CHOOSE_METHOD_MESSAGE {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                // Despite its name, this holds the built SpannableString. It is null when the
                // payload is not a PaymentPayload, and the message then has no extra. BillingUtils
                // receives the server time, the current finish time, the option and the
                // prolongation flag unchanged.
                val paymentPayload =
                    (payload as? ChatSetupPaymentSubscriptionInteractor.PaymentPayload)?.let {
                        SpannableString(
                            BillingUtils.getChooseMethodExtraSubscription(
                                resourcesWrapper,
                                it.serverTime,
                                it.currentSubscriptionFinishTime,
                                it.purchaseOption,
                                it.isProlongation
                            )
                        )
                    }
                return ChatLeftMessageState(
                    title = resourcesWrapper.getString(2131952281),
                    extra = paymentPayload,
                    style = R.style.ChatLeftMessage,
                    uniqueTag = this.uid
                )
            }
        },
        UPSALE_WARNING {
            override fun create(resourcesWrapper: ResourcesWrapper, payload: Any?): ChatItemState {
                // The raw payload, of any type, is passed straight as the title's single format
                // argument, with a fixed subtitle below it.
                return ChatLeftMessageState(
                    title = resourcesWrapper.getString(
                        2131952644, payload
                    ),
                    subtitle = resourcesWrapper.getString(2131952313),
                    style = R.style.ChatLeftMessageWarning,
                    uniqueTag = this.uid
                )
            }
        },
        SUCCESS_RESULT_MESSAGE {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                // A hard cast. The payload carries a purchase, which may be null, and a
                // purchaseOption that is used only when purchase is null.
                val resultPayload =
                    payload as ChatPaymentSubscriptionResultInteractor.AskEnableNotificationsPayload
                val resultState = ResultState()
                val purchase = resultPayload.purchase
                resultState.title = ResultStateFactory.getTitle(resourcesWrapper, purchase)

                // An empty title is used when there is no purchase, so the trial text below can be
                // formatted with "" as the subscription name.
                val subscriptionTitle = if (purchase != null) purchase.subscriptionTitle else ""
                // If the purchase replaced earlier subscriptions and has a non-empty title, the
                // subtitle is just that title. Otherwise a period text is built from the purchase
                // or, when it is missing, from the purchase option.
                resultState.titleTail = if (
                    purchase != null &&
                    !purchase.previous_subscriptions.isNullOrEmpty() &&
                    subscriptionTitle.isNotEmpty()
                ) {
                    subscriptionTitle
                } else {
                    val initialPeriodInDays: Int
                    val renewPeriodInMonth: Int
                    val isTrialActive: Boolean
                    // Example: renewal_initial_period 1209600 gives 14 initial days.
                    // renewPeriodInMonth and is_trial_active are read directly from the purchase.
                    if (purchase != null) {
                        // seconds in a day
                        initialPeriodInDays = purchase.renewal_initial_period / 86400
                        renewPeriodInMonth = purchase.renewPeriodInMonth
                        isTrialActive = purchase.is_trial_active
                    } else {
                        // Example: renew_period_seconds 7776000 gives 3 months, while 1209600 (14
                        // days) divides to 0 and is raised to 1. The trial flag comes from the
                        // option rather than from an active purchase.
                        val purchaseOption = resultPayload.purchaseOption
                        initialPeriodInDays = purchaseOption.renewalInitialPeriodInDay
                        // seconds in a 30-day month, at least one month
                        renewPeriodInMonth = maxOf(purchaseOption.renew_period_seconds / 2592000, 1)
                        isTrialActive = purchaseOption.trial
                    }
                    // The plural form is chosen by the month count, and that count is also the
                    // format argument, e.g. 3 for a quarterly period.
                    val quantityString =
                        resourcesWrapper.getQuantityString(2131820573, renewPeriodInMonth, renewPeriodInMonth)
                    // A trial shows the subscription title and the initial days. Otherwise only
                    // the month quantity is shown, and the quantityString computed above is unused
                    // in the trial case.
                    if (isTrialActive) {
                        resourcesWrapper.getString(2131954842, subscriptionTitle, initialPeriodInDays)
                    } else {
                        resourcesWrapper.getString(2131954741, quantityString)
                    }
                }

                // The title of the first previous subscription, shown struck out. It is null when
                // there is no purchase or the list is null or empty, and it becomes "" in the
                // final message.
                resultState.subtitleStrikeout =
                    purchase?.previous_subscriptions?.takeIf { it.isNotEmpty() }?.first()?.title

                var extra: String? = null
                if (purchase != null) {
                    // The renewal date is split into the Joda day of month of finish_time and a
                    // month value from DateUtils. Both are format arguments in every branch below.
                    val dayOfMonth = DateTime(purchase.finish_time).dayOfMonth
                    val monthOfYear = DateUtils.getMonthOfYear(purchase.finish_time)
                    val subscriptionName = purchase.subscriptionTitle
                    val quantityString = resourcesWrapper.getQuantityString(
                        2131820573,
                        purchase.renewPeriodInMonth,
                        purchase.renewPeriodInMonth
                    )
                    val priceWithCurrency =
                        CurrencyUtils.getPriceWithCurrency(purchase.renewal_price, purchase.currencySymbol)
                    val psMethod = purchase.psMethod
                    val renewEnabled = purchase.renew_enabled
                    // Text that names a price is chosen only when renewal is enabled and the
                    // payment method is CARD or SBERPAY (which share one string and add the masked
                    // card number), SBP, ANDROID or IVI. Any other method, or renewal turned off,
                    // gets a string with the date alone.
                    extra = if (renewEnabled && (psMethod == PsMethod.CARD || psMethod == PsMethod.SBERPAY)) {
                        resourcesWrapper.getString(
                            2131954438,
                            dayOfMonth,
                            monthOfYear,
                            subscriptionName,
                            quantityString,
                            BillingUtils.getHiddenCardNumber(purchase.payment_info?.title, CardNumberVariant.LONG),
                            priceWithCurrency
                        )
                    } else if (renewEnabled && psMethod == PsMethod.SBP) {
                        resourcesWrapper.getString(
                            2131954439, dayOfMonth, monthOfYear, subscriptionName, quantityString, priceWithCurrency
                        )
                    } else if (renewEnabled && psMethod == PsMethod.ANDROID) {
                        resourcesWrapper.getString(
                            2131954440, dayOfMonth, monthOfYear, subscriptionName, quantityString, priceWithCurrency
                        )
                    } else if (renewEnabled && psMethod == PsMethod.IVI) {
                        resourcesWrapper.getString(
                            2131954437, dayOfMonth, monthOfYear, subscriptionName, quantityString, priceWithCurrency
                        )
                    } else {
                        resourcesWrapper.getString(2131954435, dayOfMonth, monthOfYear)
                    }
                    // When earlier subscriptions exist, one more sentence naming the first of them
                    // is appended directly after the extra text, with no separator added here.
                    if (extra != null) {
                        val builder = StringBuilder(extra)
                        val previousSubscriptions = purchase.previous_subscriptions
                        if (previousSubscriptions != null && previousSubscriptions.isNotEmpty()) {
                            builder.append(
                                resourcesWrapper.getString(2131954436, previousSubscriptions.first().title)
                            )
                        }
                        extra = builder.toString()
                    }
                }
                // extra stays null when there is no purchase, and it is turned into "" when copied
                // into the message.
                resultState.extra = extra
                resultState.icon = 2131232396
                resultState.isSuccess = true
                resultState.primaryControl = Control(resourcesWrapper.getString(2131954426))
                resultState.resultType = ResultState.ResultType.PAYMENT_SUCCESS
                resultState.primaryButtonType = ResultState.ButtonType.ABOUT_SUBSCRIPTION
                resultState.secondaryButtonType = ResultState.ButtonType.CLOSE

                // Only the title, extra, titleTail (as subtitle) and subtitleStrikeout are carried
                // from resultState into the message, each null replaced by "".
                return ChatLeftMessageState(
                    title = resultState.title.orEmpty(),
                    extra = resultState.extra.orEmpty(),
                    subtitle = resultState.titleTail.orEmpty(),
                    subtitleStrikeout = resultState.subtitleStrikeout.orEmpty(),
                    style = 2132018864,
                    uniqueTag = this.uid
                )
            }
        },
        ENABLE_NOTIFICATIONS_MESSAGE {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                val askEnableNotificationsPayload =
                    payload as ChatPaymentSubscriptionResultInteractor.AskEnableNotificationsPayload

                // The server block's title and mainText are used only when non-null and non-empty.
                // Otherwise each falls back to its own fixed string resource.
                val notificationsBlock = askEnableNotificationsPayload.notificationsBlock
                val title = notificationsBlock?.title?.takeIf { it.isNotEmpty() }
                val subtitle = notificationsBlock?.mainText?.takeIf { it.isNotEmpty() }

                return ChatLeftMessageState(
                    title = title ?: resourcesWrapper.getString(2131952233),
                    subtitle = subtitle ?: resourcesWrapper.getString(2131952231),
                    style = R.style.ChatLeftMessage,
                    uniqueTag = this.uid
                )
            }
        },
        ENABLE_NOTIFICATIONS_BUTTON {
            override fun create(
                resourcesWrapper: ResourcesWrapper,
                payload: Any?
            ): ChatItemState {
                // A hard cast. The block may be null, which selects the plain settings button
                // below.
                val notificationsBlock =
                    (payload as ChatPaymentSubscriptionResultInteractor.AskEnableNotificationsPayload)
                        .notificationsBlock

                // With a block that has widgets, an action button is built from the first BUTTON
                // widget at index 0. If there is no BUTTON widget, its caption is "". Without
                // widgets, the built-in button that opens notification settings is used.
                if (notificationsBlock != null && !notificationsBlock.widgets.isNullOrEmpty()) {
                    val widget = notificationsBlock.getWidgetsByType(WidgetType.BUTTON)?.getOrNull(0)
                    return ChatActionButtonState(
                        title = if (widget != null) widget.caption else "",
                        uniqueTag = this.uid,
                        index = 0
                    )
                }
                return ChatButtonState(
                    buttonAction = ChatButtonState.ButtonAction.GO_TO_NOTIFICATIONS_SETTINGS,
                    uniqueTag = this.uid
                )
            }
        },
        NOT_NOW_BUTTON {
            override fun create(resourcesWrapper: ResourcesWrapper, payload: Any?): ChatItemState {
                // An `is` check, so other payloads, including null, get the built-in NOT_NOW
                // button.
                if (payload is ChatPaymentSubscriptionResultInteractor.AskEnableNotificationsPayload) {
                    val notificationsBlock = payload.notificationsBlock
                    // The check counts all widgets, but the caption comes from the second entry of
                    // the BUTTON widgets. For example, widgets [TEXT, BUTTON] pass the size check,
                    // yet that list has no second entry, so getOrNull gives null and the caption
                    // is "". Index 1 pairs this button with the second server button.
                    if (notificationsBlock != null && notificationsBlock.widgets.size > 1) {
                        val widget = notificationsBlock.getWidgetsByType(WidgetType.BUTTON)?.getOrNull(1)
                        return ChatActionButtonState(
                            title = if (widget != null) widget.caption else "",
                            uniqueTag = this.uid,
                            style = 2132019942,
                            index = 1
                        )
                    }
                }
                // The fallback uses the same style resource as the action-button variant above and
                // NOT_INTERESTED_BUTTON.
                return ChatButtonState(
                    buttonAction = ChatButtonState.ButtonAction.NOT_NOW,
                    uniqueTag = this.uid,
                    style = 2132019942
                )
            }
        };
    }
}
