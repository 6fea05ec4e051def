/*
 * Reports the subscription payment flow to Rocket analytics as impressions, clicks and back
 * events. Every event uses the payment form page from getPage as its parent. That page is rebuilt
 * on each call from the mutable uiId, uiTitle, objectId and objectType fields, so
 * setupPageImpression should run before the other events; until it does, events carry object id -1
 * and the "svod_trial" id. setupError and errorSectionImpression store the latest error and error
 * popup, which later back, method click and price events attach. The companion turns a duration
 * into an option ui id and a PurchaseOption into the purchase payload.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.groot.BillingRocketUiFactory
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentMethodSectionFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.profit.ObjectType as ProfitObjectType
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState
import ru.valvonex.models.screen.state.payment.PaymentMethodType
import ru.valvonex.models.supervpk.SvpkChatData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * The instance is shared within the presenter scope, so the fields below keep their values across
 * all calls made in that scope.
 */
@BasePresenterScope
class RocketPaymentSubscriptionInteractor @Inject constructor(
        val rocket: Rocket,
        val strings: StringResourceWrapper
) {

    var uiId: String = "svod_trial"
    var uiTitle = ""
    var uiConfirmedPageTitle = ""
    var objectType = ObjectType.SUBSCRIPTION
    /**
     * Stays null until setupPageImpression runs; every page and popup built here then substitutes
     * -1.
     */
    var objectId: Int? = null
    /**
     * Sent with the error popup impression, the back event from a popup, and payment method
     * clicks; no shown code reassigns it, so it stays EMPTY.
     */
    var currentDetails = RocketBaseEvent.Details.EMPTY
    /**
     * Stays EMPTY until setupError replaces it.
     */
    var currentError = RocketEvent.Error.EMPTY
    /**
     * Once errorSectionImpression sets it, no shown code clears it, so later events keep attaching
     * it.
     */
    var lastErrorPopup: RocketUIElement? = null

    /**
     * Sends EMPTY details and error rather than currentDetails and currentError, so an error set
     * earlier is not reported with the form.
     */
    fun paymentFormSectionImpression(purchaseOption: PurchaseOption?, psKey: PsKey?, isAuthRequired: Boolean = false) {
        rocket.sectionImpression(
                PaymentMethodRocketFactory.getPaymentForm(psKey, isAuthRequired),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                getRocketPurchase(purchaseOption, psKey),
                RocketEvent.Error.EMPTY,
                *arrayOf(getPage())
        )
    }

    fun errorSectionImpression(purchaseOption: PurchaseOption?, paymentOption: PaymentOption, message: String?) {
        // The popup always carries the subscription token, even when objectType has been switched
        // to GIFT.
        val errorPopup = RocketUiFactory.errorPopup(objectId ?: -1, message, ObjectType.SUBSCRIPTION.token)
        // Kept so that processBack, paymentMethodSectionClick and the price events can name this
        // popup as a parent.
        lastErrorPopup = errorPopup
        rocket.sectionImpression(
                errorPopup,
                RocketUIElement.EMPTY_ARRAY,
                currentDetails,
                getRocketPurchase(purchaseOption, paymentOption.ps_key),
                currentError,
                *arrayOf(getPage())
        )
    }

    /** The payment form page the subscription's events are sent from. */
    val paymentFormPage: RocketUIElement get() = getPage()

    /**
     * Built fresh on each call, so it always reflects the latest setupPageImpression values.
     */
    fun getPage() = RocketUiFactory.paymentFormPage(
            uiId,
            uiTitle,
            objectId ?: -1,
            objectType
    )

    fun getPaymentConfirmedPage() = RocketUiFactory.paymentConfirmedPage(
            uiId,
            uiConfirmedPageTitle,
            objectId ?: -1,
            ObjectType.SUBSCRIPTION.token
    )


    /**
     * The button text sent depends on the payment system. For CARDS with a saved
     * payment_system_account it is the full mode text. For CARDS without an account it is the new
     * card trial text, but only when the option is a trial. For ANDROID it is the Play Market
     * text, or its trial variant for a trial. A null paymentOption falls to the full mode text.
     */
    fun paymentBuyButtonClick(purchaseOption: PurchaseOption?, paymentOption: PaymentOption?) {
        val sectionTitle = when (paymentOption?.ps_key) {
            PsKey.CARDS -> {
                val cardAvailable = paymentOption?.payment_system_account != null
                if (cardAvailable) {
                    R.string.payment_by_full_mode_buy_button_text
                } else {
                    if (purchaseOption?.trial == true) R.string.payment_new_card_buy_button_trial_text
                    else R.string.payment_by_full_mode_buy_button_text
                }
            }
            PsKey.ANDROID -> {
                if (purchaseOption?.trial == true) R.string.payment_via_play_market_buy_button_trial_text
                else R.string.payment_via_play_market_buy_button_text
            }
            else -> R.string.payment_by_full_mode_buy_button_text
        }

        rocket.click(
                RocketUiFactory.goToPayment("main_payment", strings.getString(sectionTitle)),
                RocketBaseEvent.Details.EMPTY,
                getRocketPurchase(purchaseOption, paymentOption?.ps_key),
                *arrayOf(getPage())
        )
    }

    /**
     * Uses the same text selection as paymentBuyButtonClick, so the impression and the click for
     * one button report the same title.
     */
    fun paymentBuyButtonImpression(purchaseOption: PurchaseOption?, paymentOption: PaymentOption?) {
        val sectionTitle = when (paymentOption?.ps_key) {
            PsKey.CARDS -> {
                val cardAvailable = paymentOption?.payment_system_account != null
                if (cardAvailable) {
                    R.string.payment_by_full_mode_buy_button_text
                } else {
                    if (purchaseOption?.trial == true) R.string.payment_new_card_buy_button_trial_text
                    else R.string.payment_by_full_mode_buy_button_text
                }
            }
            PsKey.ANDROID -> {
                if (purchaseOption?.trial == true) R.string.payment_via_play_market_buy_button_trial_text
                else R.string.payment_via_play_market_buy_button_text
            }
            else -> R.string.payment_by_full_mode_buy_button_text
        }

        rocket.sectionImpression(
                RocketUiFactory.goToPayment("main_payment", strings.getString(sectionTitle)),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                getRocketPurchase(purchaseOption, paymentOption?.ps_key),
                *arrayOf(getPage())

        )
    }

    /**
     * These states are where an error popup may be on screen. If a popup was recorded, the back
     * event comes from it together with the current details and error; otherwise it comes from the
     * page.
     */
    fun processBack(state: ChatStateMachineRepository.State?) {
        when (state) {
            ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_ERROR_CHOOSE_METHOD,
            ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_ERROR_FROM_NEW_BANK_CARD,
            ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION -> {
                val errorPopup = lastErrorPopup
                if (errorPopup != null) {
                    rocket.back(
                            errorPopup,
                            currentDetails,
                            currentError,
                            getPage()
                    )
                } else rocket.back(getPage())
            }
            else -> rocket.back(getPage())
        }
    }

    /**
     * A null code becomes 0, and a Long code is narrowed with toInt. An option without a payment
     * system account records -1.
     */
    fun setupError(code: Long?, message: String?, paymentOption: PaymentOption) {
        currentError = RocketEvent.Error().apply {
            mMessage = message
            mCode = code?.toInt() ?: 0
            mPsAccountId = paymentOption.payment_system_account?.id ?: -1L
        }
    }

    /**
     * The gift's chatHeader takes priority over both trial titles. With a gift the id is
     * "svod_gift" and the type is GIFT. Without one, isAuthRequired is passed as getOptionUiId's
     * trial flag, so true always yields "svod_trial".
     */
    fun setupPageImpression(objectId: Int, isTrial: Boolean, isAuthRequired: Boolean, duration: Int, gift: SvpkChatData?) {
        this.objectId = objectId
        this.uiTitle = gift?.chatHeader
                ?: if (isTrial) strings.getString(R.string.payment_subscribe_trial_title_auth_required)
                else strings.getString(R.string.payment_subscribe_trial_title)
        this.uiId = if (gift != null) "svod_gift" else getOptionUiId(duration, isAuthRequired)
        this.objectType = if (gift != null) ObjectType.GIFT else ObjectType.SUBSCRIPTION
    }

    fun showMoreButtonSectionImpressionIfNeeded(paymentMethodsPayload: PaymentMethodsInteractor.PaymentMethods) {
        // Reported only with four or more existing methods; for example, exactly three methods
        // sends nothing.
        if (paymentMethodsPayload.existingMethods.size > 3) {
            rocket.sectionImpression(
                    RocketUiFactory.otherButton("show_more"),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    *arrayOf(getPage())
            )
        }
    }

    /**
     * The purchase payload is built without a ps key, because no method has been chosen yet.
     */
    fun paymentSelectionImpression(paymentMethodsPayload: PaymentMethodsInteractor.PaymentMethods, purchaseOption: PurchaseOption?) {
        rocket.sectionImpression(
                RocketPaymentMethodSectionFactory.getPaymentSelectionElement(purchaseOption),
                RocketPaymentMethodSectionFactory.getRocketPaymentItems(paymentMethodsPayload.methodsForGroot),
                RocketBaseEvent.Details.EMPTY,
                getRocketPurchase(purchaseOption),
                *arrayOf(getPage())
        )
    }

    fun paymentMethodSectionClick(
            purchaseOption: PurchaseOption?,
            paymentMethodType: PaymentMethodType?,
            position: Int,
            isPopupShown: Boolean
    ) {
        // The position is shifted to one-based. The parents are the page, the last error popup
        // when isPopupShown is true and one has been recorded, and the payment selection element;
        // filterNotNull removes the popup slot otherwise.
        rocket.click(
                RocketPaymentMethodSectionFactory.getPaymentMethodSection(
                        paymentMethodType,
                        position + 1
                ),
                currentDetails,
                getRocketPurchase(purchaseOption, paymentMethodType?.asPsKey()),
                currentError,
                *arrayOf(getPage(), if (isPopupShown) lastErrorPopup else null, RocketPaymentMethodSectionFactory.getPaymentSelectionElement(null))
                        .filterNotNull().toTypedArray()
        )
    }

    fun priceSelectionImpression(purchaseOptionsState: PurchaseOptionsState) {
        val subscriptionOptions = purchaseOptionsState.subscriptionOptions
        // The first option serves as the recommended one; with no options its object id falls back
        // to -1.
        val purchaseOptionState = subscriptionOptions.firstOrNull()
        val purchaseOption = purchaseOptionState?.purchaseOption
        val recommendedObjectId = purchaseOption?.object_id ?: -1
        val rocketElement = BillingRocketUiFactory.priceSelection("svod_period", objectType = ProfitObjectType.SUBSCRIPTION, objectId = recommendedObjectId)

        // mapIndexedNotNull skips options without a purchaseOption but keeps their original index.
        // If the second of three options is null, the third still reports position 3.
        val elements = subscriptionOptions?.mapIndexedNotNull { index, option ->
            option.purchaseOption?.let { subscription ->
                BillingRocketUiFactory.svodPeriodButton(
                        uiId = getOptionUiId(subscription.duration, subscription.trial),
                        uiTitle = option.monthlyPrice,
                        uiPosition = index + 1
                )
            }
        }?.toTypedArray() ?: emptyArray()

        // The error popup is added as a second parent only when one has been recorded.
        rocket.sectionImpression(
                rocketElement,
                elements,
                RocketBaseEvent.Details.EMPTY,
                *arrayOf(getPage(), lastErrorPopup).filterNotNull().toTypedArray()
        )
    }

    fun priceSelectionClick(
            purchaseOptionState: PurchaseOptionState?,
            parent: RocketUIElement?
    ) {
        val purchaseOption = purchaseOptionState?.purchaseOption
        val recommendedObjectId = purchaseOption?.object_id ?: -1
        // The button id is the interactor's uiId, not the chosen option's. The parent chain starts
        // with the given parent, or the page when it is null, then the recorded popup if any, then
        // the price selection element.
        rocket.click(
                BillingRocketUiFactory.svodPeriodButton(uiId, purchaseOptionState?.monthlyPrice, ProfitObjectType.SUBSCRIPTION, recommendedObjectId),
                RocketBaseEvent.Details.EMPTY,
                getRocketPurchase(purchaseOption),
                *arrayOf(
                        parent
                                ?: getPage(),
                        lastErrorPopup,
                        BillingRocketUiFactory.priceSelection("svod_period", objectType = ProfitObjectType.SUBSCRIPTION, objectId = recommendedObjectId))
                        .filterNotNull().toTypedArray(),
        )
    }

    companion object {
        // optionDuration is in seconds; anything shorter than a day counts as one day
        @JvmStatic
        fun getOptionUiId(optionDuration: Int, isTrial: Boolean): String {
            // A trial always maps to "svod_trial" regardless of its duration.
            return when {
                isTrial -> "svod_trial"
                else -> {
                    // The duration is in whole days, at least 1. For example, 2592000 s / 86400 =
                    // 30 gives "svod_period_30". 3600 s gives 0, which is raised to 1 and maps to
                    // "svod_trial", as does 31 days.
                    when ((optionDuration / 86400).coerceAtLeast(1)) {
                        30 -> "svod_period_30"
                        90 -> "svod_period_90"
                        180 -> "svod_period_180"
                        365 -> "svod_period_365"
                        else -> "svod_trial"
                    }
                }
            }
        }

        @JvmStatic
        fun getRocketPurchase(
                purchaseOption: PurchaseOption?,
                psKey: PsKey? = null,
                psAccountId: Long? = null,
        ): RocketEvent.Purchase {
            // A null option yields Purchase.EMPTY. Otherwise the object type is always
            // SUBSCRIPTION, and mPsAccountId is written only when psAccountId is given; no shown
            // caller passes it.
            return purchaseOption?.let { po ->
                RocketEvent.Purchase().apply {
                    mObjectType = ObjectType.SUBSCRIPTION
                    mObjectId = po.object_id
                    mIsTrial = po.trial
                    mCurrency = po.currency
                    mRenewalInitialPeriod = po.renewal_initial_period.toLong()
                    mRenewPeriodSeconds = po.renew_period_seconds.toLong()
                    mPrice = BillingUtils.getPriceForGroot(po)
                    mRenewalPrice = po.renewal_price
                    mPsKey = psKey
                    if (psAccountId != null) mPsAccountId = psAccountId
                }
            } ?: RocketEvent.Purchase.EMPTY
        }
    }

}
