/*
 * Reports analytics clicks and section impressions through the injected rocket for the chat screen
 * that changes a subscription's payment method. Every event carries the page element from
 * providePage, which reads the public fields uiTitle, subscriptionId and forceRenewErrorInfo;
 * nothing in this class sets them. Purchase details come from getRocketPurchase, built from the
 * chosen PurchaseOption. The error events share state: errorPopupTitle and errorPaymentMethods are
 * written by the error impressions and by getPaymentSelectionElement, then read by later clicks
 * and by the show-more impression, so those error impressions must run first.
 * sendForceRenewErrorEvents sends the force-renew error popup, the selection list and the optional
 * show-more button in one call.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.billing.interactors.PaymentMethodsInteractor.PaymentMethods
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentMethodSectionFactory
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentMethodSectionFactory.getPaymentMethodSection
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentMethodSectionFactory.getPaymentMethodSectionName
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentMethodSectionFactory.getRocketPaymentItems
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.models.billing.CardNumberVariant
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.paymenterror.ForceRenewErrorInfo
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState
import ru.valvonex.models.screen.state.payment.PaymentMethodType
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator.createForPaymentError
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.screenchat.R

@BasePresenterScope
class RocketChangePaymentMethodInteractor @Inject constructor(
    val resources: ResourcesWrapper,
    val rocket: Rocket,
    val paymentMethodsInteractor: PaymentMethodsInteractor
) {

    /**
     * Only providePage reads these two, for the payment form page. The page is reported with an
     * empty title and id -1 until a caller assigns real values.
     */
    var uiTitle: String = ""
    var subscriptionId: Int = -1

    /**
     * Holds the last list passed to getPaymentSelectionElement. If errorPaymentMethodSectionClick
     * runs before any error impression, the list is empty and its selection element reports
     * "new_card".
     */
    var errorPaymentMethods: List<ChatPaymentMethodState> = emptyList()
    /**
     * Set by checkErrorSectionImpression, errorPaymentSelectionImpression and
     * sendForceRenewErrorEvents. The popup element of errorPaymentMethodSectionClick and of the
     * show-more impression reuses this text.
     */
    var errorPopupTitle: String = ""
    /**
     * Only whether this is null matters here: any non-null value switches providePage to the
     * force-renew page.
     */
    var forceRenewErrorInfo: ForceRenewErrorInfo? = null

    /**
     * A null option yields the shared Purchase.EMPTY, and the ids and key passed in are then
     * dropped. Otherwise a new subscription purchase copies the option's id, trial flag, currency,
     * periods and prices. A psKey that is not passed stays null.
     */
    fun getRocketPurchase(
        purchaseOption: PurchaseOption?,
        purchaseId: Long? = null,
        psAccountId: Long? = null,
        psKey: PsKey? = null
    ): RocketEvent.Purchase {
        return purchaseOption?.let {
            RocketEvent.Purchase().apply {
                mObjectType = ObjectType.SUBSCRIPTION
                mObjectId = it.object_id
                mIsTrial = it.trial
                mCurrency = it.currency
                mRenewalInitialPeriod = it.renewal_initial_period.toLong()
                mRenewPeriodSeconds = it.renew_period_seconds.toLong()
                mPrice = it.price
                mRenewalPrice = it.renewal_price
                mPsKey = psKey
                // A missing purchase or account id becomes 0 here, whereas the error events below
                // report a missing account id as -1.
                mPurchaseId = purchaseId ?: 0L
                mPsAccountId = psAccountId ?: 0L
            }
        } ?: RocketEvent.Purchase.EMPTY
    }

    /**
     * A click on the "choose_card" button, with empty details and no purchase attached.
     */
    fun changePaymentMethodButtonClick() {
        rocket.click(
            RocketUiFactory.otherButton("choose_card"),
            RocketBaseEvent.Details.EMPTY,
            providePage()
        )
    }

    /**
     * Stores the message first, so later clicks inside this error popup label the popup with it.
     * The popup has no child elements. Its details name the section of the failed method, and the
     * error carries the message and the option's account id.
     */
    fun checkErrorSectionImpression(
        purchaseOption: PurchaseOption,
        paymentMethodState: ChatPaymentMethodState?,
        paymentOption: PaymentOption,
        errorMessage: String
    ) {
        this.errorPopupTitle = errorMessage
        val psKey = paymentOption.ps_key
        rocket.sectionImpression(
            RocketUiFactory.errorPopup("payment_form", errorMessage),
            RocketUIElement.EMPTY_ARRAY,
            createForPaymentError(getPaymentMethodSectionName(paymentMethodState)),
            getRocketPurchase(
                purchaseOption,
                psKey = psKey
            ),
            RocketEvent.Error().apply {
                mMessage = errorMessage
                // An option without a payment system account, or one whose id is null, reports -1.
                mPsAccountId = paymentOption.payment_system_account?.id ?: -1L
            },
            providePage()
        )
    }

    /**
     * position is zero-based and the section is reported one-based, so the first row (position 0)
     * is sent as 1. Details are added only when rocketBuyButtonState is present. Rebuilding the
     * selection element from errorPaymentMethods passes that list back to
     * getPaymentSelectionElement, which stores it again unchanged.
     */
    fun errorPaymentMethodSectionClick(
        purchaseOption: PurchaseOption,
        paymentMethodState: ChatPaymentMethodState?,
        paymentOption: PaymentOption,
        rocketBuyButtonState: ChatPaymentMethodState?,
        position: Int
    ) {
        rocket.click(
            getPaymentMethodSection(paymentMethodState, position + 1),
            rocketBuyButtonState?.let { createForPaymentError(getPaymentMethodSectionName(rocketBuyButtonState)) }
                ?: RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(
                purchaseOption,
                psKey = paymentOption.ps_key
            ),
            providePage(),
            RocketUiFactory.errorPopup("payment_form", errorPopupTitle),
            getPaymentSelectionElement(errorPaymentMethods)
        )
    }

    /**
     * Reports the payment selection inside the error popup, with one section per entry of
     * methodsForGroot, numbered from 1. Building the selection element also stores methodsForGroot
     * in errorPaymentMethods for later section clicks. The purchase carries the failed purchase
     * and account ids but no psKey.
     */
    fun errorPaymentSelectionImpression(
        paymentMethods: PaymentMethods,
        purchaseOption: PurchaseOption,
        rocketBuyButtonState: ChatPaymentMethodState?,
        errorMessage: String,
        errorPurchaseId: Long?,
        psAccountId: Long?
    ) {
        this.errorPopupTitle = errorMessage
        rocket.sectionImpression(
            getPaymentSelectionElement(paymentMethods.methodsForGroot),
            paymentMethods.methodsForGroot
                .mapIndexed { index, methodState ->
                    RocketUiFactory.paymentMethodSection(
                        index + 1,
                        when (methodState.type) {
                            // Types outside the seven listed give a section with a null name, but
                            // each still gets its position.
                            PaymentMethodType.REPEAT -> "repeat"
                            PaymentMethodType.NEW_BANK_CARD -> "new_card"
                            PaymentMethodType.EXISTING_BANK_CARD -> "existing_card"
                            PaymentMethodType.NEW_SBP -> "new_sbp"
                            PaymentMethodType.EXISTING_SBP -> "existing_sbp"
                            PaymentMethodType.NEW_SBERPAY -> "new_sberpay"
                            PaymentMethodType.EXISTING_SBERPAY -> "existing_sberpay"
                            else -> null
                        }
                    )
                }.toTypedArray(),
            rocketBuyButtonState?.let { createForPaymentError(getPaymentMethodSectionName(it)) }
                ?: RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, errorPurchaseId, psAccountId),
            providePage(),
            RocketUiFactory.errorPopup("payment_form", errorMessage)
        )
    }

    /**
     * Like checkErrorSectionImpression, but it also sends the error code and the failed purchase
     * and account ids. It leaves errorPopupTitle untouched, so a caller that later reports clicks
     * in this popup must set that title itself, as sendForceRenewErrorEvents does.
     */
    fun errorSectionImpression(
        purchaseOption: PurchaseOption,
        paymentMethodState: ChatPaymentMethodState?,
        paymentOption: PaymentOption,
        errorMessage: String,
        errorCode: Int,
        errorPurchaseId: Long?,
        psAccountId: Long?
    ) {
        rocket.sectionImpression(
            RocketUiFactory.errorPopup("payment_form", errorMessage),
            RocketUIElement.EMPTY_ARRAY,
            createForPaymentError(getPaymentMethodSectionName(paymentMethodState)),
            getRocketPurchase(purchaseOption, errorPurchaseId, psAccountId, paymentOption.ps_key),
            RocketEvent.Error().apply {
                mMessage = errorMessage
                mCode = errorCode
                mPsAccountId = paymentOption.payment_system_account?.id ?: -1L
            },
            providePage()
        )
    }

    // Remembers the methods and reports an existing-card selection when any method is not a new one
    fun getPaymentSelectionElement(paymentMethods: List<ChatPaymentMethodState>): RocketUIElement {
        // Overwritten on every call, including the calls made while reporting section clicks and
        // the show-more button.
        this.errorPaymentMethods = paymentMethods
        for (method in paymentMethods) {
            // A null type counts as not new. So "new_card" is returned only when every entry's
            // type has isNew true, or when the list is empty; a single other entry gives
            // "existing_card".
            if (method.type?.isNew != true) {
                return RocketUiFactory.paymentSelection("existing_card")
            }
        }
        return RocketUiFactory.paymentSelection("new_card")
    }

    /**
     * The button text sent with the click is the force-renew label when isForceRenew is set, and
     * the buy label otherwise. The same choice is made in the two impressions below.
     */
    fun paymentBuyButtonClick(purchaseOption: PurchaseOption, paymentOption: PaymentOption, isForceRenew: Boolean) {
        rocket.click(
            RocketUiFactory.goToPayment("change_card", resources.getString(if (isForceRenew) R.string.rocket_force_renew else R.string.buy_button)),
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, psKey = paymentOption.ps_key),
            providePage()
        )
    }

    /**
     * Sends exactly the same event as paymentBuyButtonImpression; only the caller distinguishes
     * the two.
     */
    fun paymentBuyButtonFromNewBankCardImpression(purchaseOption: PurchaseOption, paymentOption: PaymentOption, isForceRenew: Boolean) {
        rocket.sectionImpression(
            RocketUiFactory.goToPayment("change_card", resources.getString(if (isForceRenew) R.string.rocket_force_renew else R.string.buy_button)),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, psKey = paymentOption.ps_key),
            providePage()
        )
    }

    fun paymentBuyButtonImpression(purchaseOption: PurchaseOption, paymentOption: PaymentOption, isForceRenew: Boolean) {
        rocket.sectionImpression(
            RocketUiFactory.goToPayment("change_card", resources.getString(if(isForceRenew) R.string.rocket_force_renew else R.string.buy_button)),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, psKey = paymentOption.ps_key),
            providePage()
        )
    }

    /**
     * The repeat button after a failed change: the "repeat" payment method section, with the
     * retried method's section name in the details, as the content and subscription repeat
     * clicks report it.
     */
    fun paymentErrorMethodClick(purchaseOption: PurchaseOption, method: ChatPaymentMethodState?) {
        // The purchase always carries PsKey.CARDS, whatever type of method is being retried.
        rocket.click(
            RocketUiFactory.paymentMethodSection("repeat"),
            createForPaymentError(getPaymentMethodSectionName(method)),
            getRocketPurchase(purchaseOption, psKey = PsKey.CARDS),
            providePage()
        )
    }

    /**
     * The repeat button of a force-renew error: the "repeat" section with the purchase that
     * failed and the account it was tried with.
     */
    fun paymentExceedButtonClick(purchaseOption: PurchaseOption?, triedPsAccount: PaymentSystemAccount?, purchaseId: Long?) {
        // When purchaseOption is null, the purchase is EMPTY and the purchase id and tried account
        // are not reported.
        rocket.click(
            RocketUiFactory.paymentMethodSection("repeat"),
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, purchaseId, triedPsAccount?.id, triedPsAccount?.ps_key),
            providePage()
        )
    }

    /**
     * This and the five form impressions below differ only in the form name and in the fixed
     * PsKey. Each sends an empty error and no child elements.
     */
    fun paymentExistingBankCardImpression(purchaseOption: PurchaseOption) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("existing_card"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, psKey = PsKey.CARDS),
            RocketEvent.Error.EMPTY,
            providePage()
        )
    }

    fun paymentExistingSberPayImpression(purchaseOption: PurchaseOption) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("existing_sberpay"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, psKey = PsKey.SBERPAY),
            RocketEvent.Error.EMPTY,
            providePage()
        )
    }

    fun paymentExistingSbpImpression(purchaseOption: PurchaseOption) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("existing_sbp"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, psKey = PsKey.SBP),
            RocketEvent.Error.EMPTY,
            providePage()
        )
    }

    /**
     * position is zero-based and is reported one-based. No purchase is attached to this click.
     */
    fun paymentMethodSectionClick(
        paymentMethodState: ChatPaymentMethodState?,
        position: Int
    ) {
        rocket.click(getPaymentMethodSection(paymentMethodState, position + 1), RocketBaseEvent.Details.EMPTY, providePage())
    }

    fun paymentNewBankCardImpression(purchaseOption: PurchaseOption) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("new_card"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, psKey = PsKey.CARDS),
            RocketEvent.Error.EMPTY,
            providePage()
        )
    }

    fun paymentNewSberPayImpression(purchaseOption: PurchaseOption) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("new_sberpay"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, psKey = PsKey.SBERPAY),
            RocketEvent.Error.EMPTY,
            providePage()
        )
    }

    fun paymentNewSbpImpression(purchaseOption: PurchaseOption) {
        rocket.sectionImpression(
            RocketUiFactory.paymentForm("new_sbp"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getRocketPurchase(purchaseOption, psKey = PsKey.SBP),
            RocketEvent.Error.EMPTY,
            providePage()
        )
    }

    /**
     * Uses the factory's getPaymentSelectionElement rather than this class's own, so
     * errorPaymentMethods is left as it was. The child items come from getRocketPaymentItems.
     */
    fun paymentSelectionImpression(paymentMethods: PaymentMethods) {
        rocket.sectionImpression(
            RocketPaymentMethodSectionFactory.getPaymentSelectionElement(paymentMethods.methodsForGroot),
            getRocketPaymentItems(paymentMethods.methodsForGroot),
            RocketBaseEvent.Details.EMPTY,
            providePage()
        )
    }

    fun providePage(): RocketUIElement {
        // Only the field is checked here. The error info inside a scenario passed to
        // sendForceRenewErrorEvents does not switch the page.
        return if (forceRenewErrorInfo != null) {
            RocketUiFactory.create(UIType.force_renew_page)
        } else {
            RocketUiFactory.paymentFormPage(
                "change_card",
                uiTitle,
                subscriptionId,
                ObjectType.SUBSCRIPTION
            )
        }
    }

    /**
     * The error type, code, purchase id and account id come from the scenario's
     * forceRenewErrorInfo, not from the field of the same name. Each is read with a null-safe
     * call, so a null info still sends the events with null ids and code 0.
     */
    fun sendForceRenewErrorEvents(
        scenarioType: ChatContextData.ScenarioType.ChangePaymentMethod,
        purchaseOption: PurchaseOption,
        paymentMethods: PaymentMethods?
    ) {
        // Masks the tried account's title into its short card form. The result may be null.
        val cardNumber =
            BillingUtils.getHiddenCardNumber(scenarioType.forceRenewErrorInfo?.triedPsAccount?.title, CardNumberVariant.SHORT)
        errorPopupTitle =
            when (scenarioType.forceRenewErrorInfo?.type) {
                // AMOUNT_EXCEED gets its own title. Any other type, including a missing error
                // info, falls through to the card-not-present text, with an empty string in place
                // of a null card number.
                PaymentErrorInfo.Type.AMOUNT_EXCEED -> {
                    BillingUtils.getAmountExceedErrorMessageTitle(cardNumber, resources)
                }

                else -> {
                    resources.getString(R.string.card_not_present_notification, cardNumber.orEmpty())
                }
            }

        val purchaseId: Long? = scenarioType.forceRenewErrorInfo?.purchaseId
        val psAccountId: Long? = scenarioType.forceRenewErrorInfo?.psAccountId
        // Finds the option paid with the failed account. If payment_options is null or nothing
        // matches, no error section is reported. When psAccountId is null, the first option
        // without an account (or with a null id) matches.
        purchaseOption.payment_options?.firstOrNull { it.payment_system_account?.id == psAccountId }
            ?.let { paymentOption ->
                errorSectionImpression(
                    purchaseOption,
                    paymentMethodsInteractor.getPaymentMethod(paymentOption, null),
                    paymentOption,
                    errorPopupTitle,
                    scenarioType.forceRenewErrorInfo?.code ?: 0,
                    purchaseId,
                    psAccountId
                )
            }

        // Without payment methods, neither the selection impression nor the show-more impression
        // is sent. The buy-button details are derived from the scenario's current payment option.
        paymentMethods?.let {
            errorPaymentSelectionImpression(
                it,
                purchaseOption,
                paymentMethodsInteractor.getPaymentMethod(scenarioType.currentPaymentOption, null),
                errorPopupTitle,
                purchaseId,
                psAccountId
            )
            // Runs after the selection impression, which has already set errorPopupTitle. It then
            // replaces errorPaymentMethods with paymentMethods.methods instead of methodsForGroot.
            showMoreButtonSectionImpressionIfNeeded(it)
        }
    }

    fun showMoreButtonSectionImpressionIfNeeded(paymentMethods: PaymentMethods) {
        // Strictly greater: with 4 existing methods the button impression is sent, with 3 it is
        // not.
        if (paymentMethods.existingMethods.size > SHOW_ON_START_COUNT) {
            rocket.sectionImpression(
                RocketUiFactory.otherButton("show_more"),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                providePage(),
                RocketUiFactory.errorPopup("payment_form", errorPopupTitle),
                getPaymentSelectionElement(paymentMethods.methods)
            )
        }
    }

    companion object {
        /**
         * The only use of this value is as the threshold for the show-more impression.
         */
        private const val SHOW_ON_START_COUNT = 3
    }
}
