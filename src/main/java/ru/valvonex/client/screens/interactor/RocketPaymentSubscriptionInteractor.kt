/*
 * Builds analytics events for the subscription payment flow and sends them through rocket as
 * section impressions and clicks. setupPageImpression stores an object id, a title and a ui id.
 * getPaymentFormPage and getPaymentConfirmedPage turn that stored state into the parent page that
 * most events attach to. Setup should therefore come first, or events go out with -1, an empty
 * title and the ui id "svod_trial". In the companion, getOptionUiId maps a period in seconds to a
 * ui id, and getRocketPurchase turns a purchase option and payment system key into the purchase
 * payload that many events carry.
 */
package ru.valvonex.client.screens.interactor

import ru.valvonex.client.R
import javax.inject.Inject
import ru.valvonex.billing.groot.BillingRocketUiFactory
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentMethodSectionFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.profit.ObjectType as ProfitObjectType
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * The annotation scopes the instance, so the page state written by setupPageImpression stays for
 * later calls made on the same instance.
 */
@BasePresenterScope
class RocketPaymentSubscriptionInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper,
) {
    /**
     * Title of the payment form page; it stays empty until setupPageImpression picks one of two
     * string resources by the prolongation flag.
     */
    private var uiTitle: String = ""
    /**
     * Ui id shared by the form, error and confirmed pages; it starts as the trial id and setup
     * replaces it with the result of getOptionUiId.
     */
    private var uiId: String = "svod_trial"
    /**
     * Only setupPageImpression writes it; every reader substitutes -1 while it is still null.
     */
    var objectId: Int? = null
        private set

    companion object {
        @JvmStatic
        fun getOptionUiId(durationSeconds: Int, isTrial: Boolean): String {
            // A trial maps to the trial id whatever its duration.
            return if (isTrial) {
                "svod_trial"
            } else {
                // seconds to whole days, at least one day
                val periodDays = durationSeconds / 86400
                // Only exact day counts match: 2592000 s gives 30 days and "svod_period_30", while
                // 2678400 s gives 31 days and falls to the trial id. 3600 s gives 0, which is
                // clamped to 1 and also falls to the trial id, as does any zero or negative
                // duration.
                when (if (periodDays < 1) 1 else periodDays) {
                    30 -> "svod_period_30"
                    90 -> "svod_period_90"
                    180 -> "svod_period_180"
                    365 -> "svod_period_365"
                    else -> "svod_trial"
                }
            }
        }

        @JvmStatic
        fun getRocketPurchase(option: PurchaseOption?, mPsKey: PsKey?): RocketEvent.Purchase {
            // This stays null only when option is null, and the return turns that into the shared
            // EMPTY purchase, so callers never get null.
            var result: RocketEvent.Purchase? = null
            if (option != null) {
                result = RocketEvent.Purchase()
                result.mObjectType = ObjectType.SUBSCRIPTION
                result.mObjectId = option.object_id
                result.mIsTrial = option.trial
                result.mCurrency = option.currency
                // Both period fields are widened to Long for the event.
                result.mRenewalInitialPeriod = option.renewal_initial_period.toLong()
                result.mRenewPeriodSeconds = option.renew_period_seconds.toLong()
                result.mPrice = option.price
                result.mRenewalPrice = option.renewal_price
                // The key may be null; several callers pass null when no payment system is chosen.
                result.mPsKey = mPsKey
            }
            return result ?: RocketEvent.Purchase.EMPTY
        }
    }

    /**
     * [scenarioType] is the subscription id the pages carry as their object id.
     */
    fun setupPageImpression(scenarioType: Int, duration: Int, isProlongation: Boolean, isTrial: Boolean) {
        // Overwrites all three page fields, so a second setup changes the page that every later
        // event reports.
        this.objectId = scenarioType
        uiTitle = strings.getString(
            if (isProlongation) R.string.start_trial_period_title
            else R.string.buy_period_avod_title,
        )
        // A trial or an unmatched period leaves the trial id here.
        uiId = getOptionUiId(duration, isTrial)
    }

    /** The same setup from the chosen purchase option: its object id, duration and trial flag. */
    fun setupPageImpression(pageSubtype: PurchaseOption, isProlongation: Boolean) {
        // Delegates, so the stored state is the same as calling the four-argument form with these
        // fields.
        setupPageImpression(pageSubtype.object_id, pageSubtype.duration, isProlongation, pageSubtype.trial)
    }

    /** The error page, tagged with the page's object id and ui id. */
    fun paymentErrorPageSectionImpression(paymentErrorType: ObjectType, errorDescription: String?) {
        // The error page is the section itself, with no child elements and the payment form page
        // as its parent.
        rocket.sectionImpression(
            RocketUiFactory.paymentErrorPage(objectId ?: -1, uiId, errorDescription, paymentErrorType.token),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getPaymentFormPage(),
        )
    }

    /**
     * The error popup over the payment form, with the method's section name in the details and
     * the message, code (0 without one) and account id (-1 without one) in the error.
     */
    fun paymentErrorSectionImpression(
        message: String?,
        errorCode: Int?,
        paymentOption: PaymentOption,
        buttonSectionName: String,
        purchaseOption: PurchaseOption?,
    ) {
        val error = RocketEvent.Error().apply {
            mMessage = message
            mCode = errorCode ?: 0
            mPsAccountId = paymentOption.payment_system_account?.id ?: -1L
        }
        // The purchase carries the failed method's ps_key, whereas
        // paymentSelectionSectionImpression passes null for the key.
        rocket.sectionImpression(
            RocketUiFactory.errorPopup(objectId ?: -1, message, ObjectType.SUBSCRIPTION.token),
            RocketUIElement.EMPTY_ARRAY,
            RocketDetailsCreator.createForPaymentError(buttonSectionName),
            getRocketPurchase(purchaseOption, paymentOption.ps_key),
            error,
            getPaymentFormPage(),
        )
    }

    /**
     * The method selection after an error: as paymentSelectionImpression, with the current
     * method's section name in the details and the purchase.
     */
    fun paymentSelectionSectionImpression(
        methods: PaymentMethodsInteractor.PaymentMethods,
        paymentMethod: ChatPaymentMethodState?,
        purchaseOption: PurchaseOption?,
    ) {
        // The section and its items are both built from methodsForGroot, so the listed items match
        // the section built from the same list.
        rocket.sectionImpression(
            RocketPaymentMethodSectionFactory.getPaymentSelectionElement(methods.methodsForGroot),
            RocketPaymentMethodSectionFactory.getRocketPaymentItems(methods.methodsForGroot),
            if (paymentMethod != null) {
                RocketDetailsCreator.createForPaymentError(
                    RocketPaymentMethodSectionFactory.getPaymentMethodSectionName(paymentMethod),
                )
            } else RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, null),
            getPaymentFormPage(),
        )
    }

    /** A click on a subscription period, under [parent] (the payment form page without one). */
    fun priceSelectionClick(purchaseOptionState: PurchaseOptionState?, parent: RocketUIElement?) {
        val purchaseOption = purchaseOptionState?.purchaseOption
        // Both the period button and the price selection element use -1 when there is no option.
        val recommendedObjectId = purchaseOption?.object_id ?: -1
        // The period button is the clicked element, and the price selection element is passed
        // after the parent page.
        rocket.click(
            BillingRocketUiFactory.svodPeriodButton(uiId, purchaseOptionState?.monthlyPrice, ProfitObjectType.SUBSCRIPTION, recommendedObjectId),
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, null),
            parent ?: getPaymentFormPage(),
            BillingRocketUiFactory.priceSelection("svod_period", objectType = ProfitObjectType.SUBSCRIPTION, objectId = recommendedObjectId),
        )
    }

    /** A click on the price block of the option with [objectId]. */
    fun priceBlockClicked(objectId: Int) {
        // objectId here is the argument, not the stored field; only the parent page uses the
        // stored state.
        rocket.click(
            RocketUiFactory.priceSelection(objectId, ObjectType.SUBSCRIPTION.token),
            RocketBaseEvent.Details.EMPTY,
            getPaymentFormPage(),
        )
    }

    /** A click on the new SBP method that opens the bank list; adapterPos is zero-based. */
    fun newSbpDropdownSection(adapterPos: Int) {
        // adapterPos 0 becomes position 1.
        rocket.click(
            RocketUiFactory.paymentMethodSection(adapterPos + 1, "new_sbp_dropdown"),
            RocketBaseEvent.Details.EMPTY,
            getPaymentFormPage(),
        )
    }

    /**
     * The parameters shadow the stored uiId and uiTitle: the button uses the arguments, while the
     * parent page still uses the stored values.
     */
    fun primaryButtonClick(uiId: String, uiTitle: String) {
        rocket.click(RocketUiFactory.primaryButton(uiId, uiTitle), RocketBaseEvent.Details.EMPTY, getPaymentFormPage())
    }

    /**
     * Same shape as primaryButtonClick, with an other-button element in place of the primary one.
     */
    fun otherButtonClick(uiId: String, uiTitle: String) {
        rocket.click(RocketUiFactory.otherButton(uiId, uiTitle), RocketBaseEvent.Details.EMPTY, getPaymentFormPage())
    }

    /** The push motivation's settings button, named as the auth chat names it. */
    fun notificationsSettingsButtonClick() {
        // Both push motivation buttons attach the same push motivation section, built from the
        // same string resource, after the form page.
        rocket.click(
            RocketUiFactory.primaryButton(strings.getString(2131952245)),
            RocketBaseEvent.Details.EMPTY,
            getPaymentFormPage(),
            RocketUiFactory.pushMotivation(strings.getString(2131952233)),
        )
    }

    /** The push motivation's "not now" button, named as the auth chat names it. */
    fun notNowButtonClick() {
        rocket.click(
            RocketUiFactory.otherButton(strings.getString(2131952261)),
            RocketBaseEvent.Details.EMPTY,
            getPaymentFormPage(),
            RocketUiFactory.pushMotivation(strings.getString(2131952233)),
        )
    }

    /**
     * Reports the period selector with one button per option that has a purchase option, under an
     * error page whose description is errorTitle, empty by default.
     */
    fun priceSelectionImpression(
        purchaseOptions: PurchaseOptionsState,
        errorTitle: String = "",
    ) {
        // The section's object id is the first option's; it is -1 when the list is empty or its
        // first entry has no purchase option.
        val longMovieId = purchaseOptions.subscriptionOptions.firstOrNull()?.purchaseOption?.object_id ?: -1

        rocket.sectionImpression(
            RocketUiFactory.priceSelection(longMovieId, ObjectType.SUBSCRIPTION.token),
            purchaseOptions.subscriptionOptions?.asSequence()
                ?.withIndex()
                ?.mapNotNull { (index, purchaseOption) ->
                    val option = purchaseOption.purchaseOption
                    // Entries without a purchase option are dropped after withIndex, so positions
                    // keep gaps: for options A, empty, B the buttons get positions 1 and 3.
                    option?.let {
                        // button positions are counted from one
                        RocketUiFactory.svodPeriodButton(
                            index + 1,
                            getOptionUiId(option.duration, option.trial),
                        )
                    }
                }
                ?.toList()
                ?.toTypedArray()
                ?: emptyArray(),
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.paymentErrorPage(objectId ?: -1, uiId, errorTitle, ObjectType.SUBSCRIPTION.token),
        )
    }

    /**
     * stateNumber is zero-based while section positions start at one; this click carries no
     * details or purchase, only the form page.
     */
    fun paymentMethodSectionClick(stateData: ChatPaymentMethodState?, stateNumber: Int) {
        rocket.click(
            RocketPaymentMethodSectionFactory.getPaymentMethodSection(stateData, stateNumber + 1),
            getPaymentFormPage(),
        )
    }

    /**
     * Same section and items as paymentSelectionSectionImpression, but with empty details and no
     * purchase.
     */
    fun paymentSelectionImpression(methods: PaymentMethodsInteractor.PaymentMethods) {
        rocket.sectionImpression(
            RocketPaymentMethodSectionFactory.getPaymentSelectionElement(methods.methodsForGroot),
            RocketPaymentMethodSectionFactory.getRocketPaymentItems(methods.methodsForGroot),
            RocketBaseEvent.Details.EMPTY,
            getPaymentFormPage(),
        )
    }

    /** The click on the "show more" payment methods button, named as its section impression. */
    fun showMorePaymentsMethodsButtonClick() {
        rocket.click(RocketUiFactory.otherButton("show_more"), RocketBaseEvent.Details.EMPTY, getPaymentFormPage())
    }

    fun showMoreButtonSectionImpressionIfNeeded(methods: PaymentMethodsInteractor.PaymentMethods) {
        // The button appears only with more than three existing methods: four gives the
        // impression, three gives none.
        if (methods.existingMethods.size > 3) {
            rocket.sectionImpression(
                RocketUiFactory.otherButton("show_more"),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                getPaymentFormPage(),
            )
        }
    }

    /**
     * Each payment form impression names its form and fixes the payment system key, with an empty
     * error, so the purchase's key follows the form rather than the option.
     */
    fun paymentExistingBankCardImpression(purchaseOption: PurchaseOption?) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("existing_card"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, PsKey.CARDS),
            RocketEvent.Error.EMPTY,
            getPaymentFormPage(),
        )
    }

    fun paymentExistingSberPayImpression(purchaseOption: PurchaseOption?) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("existing_sberpay"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, PsKey.SBERPAY),
            RocketEvent.Error.EMPTY,
            getPaymentFormPage(),
        )
    }

    fun paymentExistingSbpImpression(purchaseOption: PurchaseOption?) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("existing_sbp"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, PsKey.SBP),
            RocketEvent.Error.EMPTY,
            getPaymentFormPage(),
        )
    }

    /**
     * Takes a non-null option, unlike the other form impressions, so the purchase here is never
     * EMPTY.
     */
    fun paymentNewSbpImpression(purchaseOption: PurchaseOption) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("new_sbp"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, PsKey.SBP),
            RocketEvent.Error.EMPTY,
            getPaymentFormPage(),
        )
    }

    fun paymentIviAccountImpression(purchaseOption: PurchaseOption?) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("ivi"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, PsKey.IVI),
            RocketEvent.Error.EMPTY,
            getPaymentFormPage(),
        )
    }

    /**
     * The store form reports PsKey.ANDROID, the same key the store buy button uses.
     */
    fun paymentGooglePlayImpression(purchaseOption: PurchaseOption?) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("google_play"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, PsKey.ANDROID),
            RocketEvent.Error.EMPTY,
            getPaymentFormPage(),
        )
    }

    /**
     * Shares PsKey.CARDS with the existing-card form; only the form name tells them apart.
     */
    fun paymentNewBankCardImpression(purchaseOption: PurchaseOption?) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("new_card"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, PsKey.CARDS),
            RocketEvent.Error.EMPTY,
            getPaymentFormPage(),
        )
    }

    /**
     * The label is the short pay string whatever the option; the key comes from the selected
     * method.
     */
    fun paymentBuyButtonImpression(option: PurchaseOption, selectedPaymentMethod: PaymentOption) {
        rocket.sectionImpression(
            RocketUiFactory.goToPayment(
                "main_payment",
                strings.getString(R.string.pay_short),
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(option, selectedPaymentMethod.ps_key),
            getPaymentFormPage(),
        )
    }

    /**
     * The label switches to the trial wording when the option is a trial, and the key is fixed to
     * cards.
     */
    fun paymentBuyFromNewBankCardButtonImpression(purchaseOption: PurchaseOption) {
        rocket.sectionImpression(
            RocketUiFactory.goToPayment(
                "main_payment",
                strings.getString(
                    if (purchaseOption.trial) R.string.pay_and_start_trial
                    else R.string.pay_short,
                ),
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, PsKey.CARDS),
            getPaymentFormPage(),
        )
    }

    /**
     * Same as the new-card button, but with the store's two labels and PsKey.ANDROID.
     */
    fun paymentBuyFromGooglePlayButtonImpression(option: PurchaseOption) {
        rocket.sectionImpression(
            RocketUiFactory.goToPayment(
                "main_payment",
                strings.getString(
                    if (option.trial) R.string.pay_and_start_trial_in_google_play
                    else R.string.pay_in_google_play,
                ),
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(option, PsKey.ANDROID),
            getPaymentFormPage(),
        )
    }

    /**
     * Click counterpart of paymentBuyButtonImpression, with the same element, label and purchase
     * so the two events match.
     */
    fun paymentBuyButtonClick(option: PurchaseOption, selectedPaymentMethod: PaymentOption) {
        rocket.click(
            RocketUiFactory.goToPayment(
                "main_payment",
                strings.getString(R.string.pay_short),
            ),
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(option, selectedPaymentMethod.ps_key),
            getPaymentFormPage(),
        )
    }

    fun errorPaymentMethodSectionClick(
        option: PurchaseOption,
        methodData: ChatPaymentMethodState?,
        existingSelectedMethod: PaymentOption,
        selectedExistingMethodData: ChatPaymentMethodState?,
        stateNumber: Int,
    ) {
        // methodData names the clicked section, while selectedExistingMethodData, when present,
        // names the previously selected method in the details; the purchase key comes from
        // existingSelectedMethod.
        rocket.click(
            RocketPaymentMethodSectionFactory.getPaymentMethodSection(methodData, stateNumber + 1),
            if (selectedExistingMethodData != null) {
                RocketDetailsCreator.createForPaymentError(
                    RocketPaymentMethodSectionFactory.getPaymentMethodSectionName(selectedExistingMethodData),
                )
            } else RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(option, existingSelectedMethod.ps_key),
            getPaymentFormPage(),
        )
    }

    /**
     * The confirmed payment's section under its confirmed page (the page's title, object id and
     * type), as the chat's result reports it before asking to enable notifications.
     */
    fun paymentConfirmedPageSectionImpression(pageTitle: String, objectId: Int, objectType: ObjectType) {
        // Uses the stored uiId but the objectId and type arguments, not the stored object id.
        rocket.sectionImpression(
            RocketUiFactory.paymentConfirmedSection(uiId, pageTitle),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.paymentConfirmedPage(uiId, pageTitle, objectId, objectType.token),
        )
    }

    /** The push notification settings popup, titled [title], over the confirmed page. */
    fun pushNotificationSettingsPopupSectionImpression(title: String) {
        rocket.sectionImpression(
            RocketUiFactory.pushNotificationSettings(title),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getPaymentConfirmedPage(),
        )
    }

    /**
     * The title is empty here, unlike the page reported by paymentConfirmedPageSectionImpression,
     * and objectId falls back to -1.
     */
    fun getPaymentConfirmedPage() = RocketUiFactory.paymentConfirmedPage(uiId, "", objectId ?: -1, ObjectType.SUBSCRIPTION.token)

    /**
     * Rebuilt on each call from the current fields, so events sent before setup show -1, an empty
     * title and the trial ui id.
     */
    fun getPaymentFormPage() = RocketUiFactory.paymentFormPage(uiId, uiTitle, objectId ?: -1, ObjectType.SUBSCRIPTION)
}
