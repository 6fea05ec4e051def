/*
 * Runs the chat flow for linking a payment method. It loads subscription product options, turns
 * them into a payload of link methods, and routes by payment key to SberPay, SBP, bank card
 * linking or a method-choice screen. Each route returns an Observable of requests to the chat
 * state machine repository, and success or error screens come from the result interactor.
 * Analytics impressions go out through the rocket interactor along the way. The routes share two
 * pieces of state: `scenario.chooseAnotherPaymentMethodEnabled`, which is recomputed before each
 * routing decision and read by the card form, and the rocket interactor's current details and
 * error, which `provideLinkMethodsChoice` sets before any impression that reads them.
 */
package ru.valvonex.client.screensimpl.chat.interactor.link

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.CurrencyController
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.billing.errors.BillingErrorCategory
import ru.valvonex.billing.groot.BillingRocketUiFactory
import ru.valvonex.billing.groot.getUiId
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.billing.linkpaymentmethod.LinkBankCardInteractor
import ru.valvonex.billing.linkpaymentmethod.LinkSberPayInteractor
import ru.valvonex.billing.linkpaymentmethod.LinkSbpInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketLinkPaymentMethodInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.error.ChatBillingErrorItemTitleProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.state.payment.PaymentMethodType
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class ChatLinkPaymentMethodInteractor @Inject constructor(
    val billingRepository: BillingRepository,
    val contextDataInteractor: ChatContextDataInteractor,
    val currencyController: CurrencyController,
    val linkBankCardInteractor: LinkBankCardInteractor,
    val linkPaymentMethodResultInteractor: ChatLinkPaymentMethodResultInteractor,
    val linkSberPayInteractor: LinkSberPayInteractor,
    val linkSbpInteractor: LinkSbpInteractor,
    val paymentMethodController: PaymentMethodController,
    val paymentMethodsInteractor: PaymentMethodsInteractor,
    val repository: ChatStateMachineRepository,
    val rocketInteractor: RocketLinkPaymentMethodInteractor,
    val strings: StringResourceWrapper,
) {

    /**
     * Resolved on first access and cached, so later changes to the context's current scenario are
     * not seen here. The cast throws if the current scenario is not a LinkPaymentMethod when this
     * is first read.
     */
    val scenario: ChatContextData.ScenarioType.LinkPaymentMethod by lazy {
        contextDataInteractor.mChatContextData.currentScenario as ChatContextData.ScenarioType.LinkPaymentMethod
    }

    /**
     * Entry point of the flow. A null key, or any key other than SBERPAY, SBP or CARDS, leads to
     * the method-choice logic. `initial` marks the first entry, which changes the SBP route and
     * sends the info block impression; `bankAppSchema` is used only on the non-initial SBP route.
     */
    fun doBusinessLogic(
        key: PsKey?,
        bankAppSchema: String? = null,
        initial: Boolean = false,
    ): Observable<*> {
        // Same request and payload building as the first `provideLinkMethodsChoice` overload, run
        // here so the flag below is set before any branch reads it.
        return billingRepository.getSubscriptionProductOptions(
            false,
            true,
            false,
        ).flatMap { productOptions ->
            paymentMethodsInteractor.getLinkPaymentMethodsPayload(
                productOptions = productOptions,
                donateMode = false,
            )
        }.flatMap { paymentMethodsPayload ->
            scenario.chooseAnotherPaymentMethodEnabled = paymentMethodsPayload.linkMethods.size > 1 ||
                    paymentMethodsPayload.hasSbpChoice

            // The flag set above is already current when the card form payload reads it in
            // `linkBankCard`.
            when (key) {
                PsKey.SBERPAY -> {
                    // When SberPay is unavailable, the flow falls back to the choice logic with no
                    // error key, so no error popup is shown.
                    if (paymentMethodController.isSberAvailable) {
                        linkSberPay(initial)
                    } else {
                        provideLinkMethodsChoice(initial, paymentMethodsPayload)
                    }
                }
                PsKey.SBP -> {
                    // An initial SBP entry uses the separate SBP payload and looks only at its
                    // first link method, which `first()` requires to exist.
                    if (initial) {
                        paymentMethodsInteractor.linkSbpPayload
                            .flatMap { payload ->
                                when (payload.linkMethods.first().type) {
                                    // When the first SBP method is NEW_SBP, linking starts at once
                                    // as an initial entry.
                                    PaymentMethodType.NEW_SBP -> {
                                        linkSbp(initial = true)
                                    }
                                    else -> {
                                        // Otherwise the choice screen is shown with the SBP
                                        // payload. `chooseAnotherPaymentMethodEnabled` keeps the
                                        // value computed from the general payload, not from this
                                        // one.
                                        rocketInteractor.paymentSelectionSectionImpression(
                                            strings = strings,
                                            scenario = scenario,
                                            paymentMethodsPayload = payload,
                                            isErrorMode = false,
                                        )
                                        repository.request(
                                            parameters = ChatStateMachineRepository.Parameters(
                                                event = ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
                                                state = ChatStateMachineRepository.State.LINK_CHOOSE_PAYMENT_METHOD,
                                                payload = Payload(
                                                    paymentMethodsPayload = payload
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                    } else {
                        // A later SBP entry passes the bank app schema through to the link call.
                        linkSbp(initial, bankAppSchema)
                    }
                }
                // Card linking does not use the payload apart from the flag set above.
                PsKey.CARDS -> linkBankCard(initial)
                else -> provideLinkMethodsChoice(initial, paymentMethodsPayload)
            }
        }
    }

    /**
     * The LINK_SBP state request is emitted first through `startWith`, followed by whatever the
     * link result maps to. On success the success result is shown; any other status refetches the
     * payload and shows the choice logic with SBP as the error key and no billing code.
     */
    fun linkSbp(
        initial: Boolean = false,
        bankAppSchema: String? = null,
    ): Observable<*> {
        return linkSbpInteractor.link(bankAppSchema)
            .flatMap { result ->
                when (result.status) {
                    LinkSbpInteractor.ResultStatus.SUCCESS -> linkPaymentMethodResultInteractor.showSuccessResult(PsKey.SBP)
                    else -> provideLinkMethodsChoice(initial, PsKey.SBP)
                }
            }.startWith(
                repository.request(
                    parameters = ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP,
                        state = ChatStateMachineRepository.State.LINK_SBP,
                    ),
                )
            )
            .also {
                // The impressions in this `also` block run when the method is called, not when the
                // Observable is subscribed. The info block impression is sent only on the initial
                // entry.
                if (initial) {
                    rocketInteractor.paymentInfoBlockSectionImpression(
                        strings = strings,
                        scenario = scenario,
                        show2WeeksActivation = false,
                        donateMode = false,
                    )
                }
                rocketInteractor.paymentMethodSectionImpression(PsKey.SBP)
            }
    }

    /**
     * `combineLatest` emits a pair each time either the link result or the currency emits, after
     * both have emitted once. A currency change therefore maps the latest link result again.
     * Unlike the SBP and SberPay routes, no state is emitted ahead of the link result.
     */
    fun linkBankCard(
        initial: Boolean,
        billingErrorCode: Long? = null,
    ): Observable<*> {
        // The localized activation text is handed to the card link interactor.
        val activationText = strings.getString(R.string.chat_payment_form_new_card_activation_text)
        return Observable.combineLatest(
            linkBankCardInteractor.link(activationText),
            currencyController.currency,
            ::Pair
        ).flatMap { (result, currency) ->
            when (result.status) {
                LinkBankCardInteractor.ResultStatus.SUCCESS ->
                    linkPaymentMethodResultInteractor.showSuccessResult(PsKey.CARDS)
                // ERROR forwards the result's own code and message to the choice logic with CARDS
                // as the error key. Any other status shows the card form carrying the template,
                // the current switch flag, the caller's `billingErrorCode` and the currency.
                LinkBankCardInteractor.ResultStatus.ERROR ->
                    provideLinkMethodsChoice(initial, PsKey.CARDS, result.errorCode, result.errorMessage)
                else -> repository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.SHOW_METHOD_NEW_CARD,
                        state = ChatStateMachineRepository.State.LINK_BANK_CARD,
                        payload = Payload(
                            template = result.template,
                            isChangePaymentMethodButtonEnabled = scenario.chooseAnotherPaymentMethodEnabled,
                            billingErrorCode = billingErrorCode,
                            currency = currency,
                        ),
                    )
                )
            }
        }
    }

    /**
     * Emits LINK_SBERPAY first. Any non-success status goes to the SberPay error result rather
     * than back to the choice screen, unlike SBP and card failures.
     */
    fun linkSberPay(initial: Boolean): Observable<*> {
        return linkSberPayInteractor.link()
            .flatMap { result ->
                when (result.status) {
                    LinkSberPayInteractor.ResultStatus.SUCCESS ->
                        linkPaymentMethodResultInteractor.showSuccessResult(PsKey.SBERPAY)
                    else -> linkPaymentMethodResultInteractor.showErrorResult(PsKey.SBERPAY)
                }
            }.startWith(
                repository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY,
                        state = ChatStateMachineRepository.State.LINK_SBERPAY,
                    )
                )
            )
            .also {
                if (initial) {
                    rocketInteractor.paymentInfoBlockSectionImpression(
                        strings = strings,
                        scenario = scenario,
                        show2WeeksActivation = false,
                        donateMode = false,
                    )
                }
                rocketInteractor.paymentMethodSectionImpression(PsKey.SBERPAY)
            }
    }

    /**
     * Fetches a fresh link payload and delegates to the overload below. Used after a failed SBP or
     * card link, where only the error key and code are known.
     */
    fun provideLinkMethodsChoice(
        initial: Boolean = false,
        errorPsKey: PsKey? = null,
        billingErrorCode: Long? = null,
        errorMessage: String? = null,
    ): Observable<*> {
        return billingRepository.getSubscriptionProductOptions(
            false,
            true,
            false,
        ).flatMap { productOptions ->
            paymentMethodsInteractor.getLinkPaymentMethodsPayload(
                productOptions = productOptions,
                donateMode = false,
            )
        }.flatMap { paymentMethodsPayload ->
            provideLinkMethodsChoice(initial, paymentMethodsPayload, errorPsKey, billingErrorCode, errorMessage)
        }
    }

    /**
     * Records the analytics context, shows an error popup when there is an error key, recomputes
     * whether more than one option exists, and then either shows a choice state or links the
     * single available method directly.
     */
    fun provideLinkMethodsChoice(
        initial: Boolean,
        paymentMethodsPayload: PaymentMethodsInteractor.PaymentMethods,
        errorPsKey: PsKey? = null,
        billingErrorCode: Long? = null,
        errorMessage: String? = null,
    ): Observable<*> {
        // The error code becomes the name of its billing error category, or null when there is no
        // code or the category is unknown.
        rocketInteractor.currentDetails = RocketDetailsCreator.createForLinkPaymentMethod(
            psKey = getUiId(errorPsKey, false),
            errorCode = billingErrorCode?.let { BillingErrorCategory.fromCode(it)?.name }
        )

        // Replaced on every call, even without an error; a missing code becomes 0.
        rocketInteractor.currentError = RocketEvent.Error().apply {
            mMessage = errorMessage
            mCode = billingErrorCode ?: 0
        }
        // The popup impression uses the details and error set just above, so their order matters.
        if (errorPsKey != null) {
            val item = ChatBillingErrorItemTitleProvider.getTitleForLinkPaymentMethod(
                psKey = errorPsKey,
                category = billingErrorCode?.let(BillingErrorCategory::fromCode),
                strings = strings,
            )
            val errorPopup = BillingRocketUiFactory.errorPopup("payment_form", item)
            // Kept on the rocket interactor so that later events can refer to the same popup.
            rocketInteractor.lastErrorPopup = errorPopup
            rocketInteractor.rocket.sectionImpression(
                errorPopup,
                RocketUIElement.EMPTY_ARRAY,
                rocketInteractor.currentDetails,
                rocketInteractor.currentError,
                rocketInteractor.paymentFormPage,
            )
        }
        // For example, two link methods give true; one method with no SBP choice gives false.
        scenario.chooseAnotherPaymentMethodEnabled = paymentMethodsPayload.linkMethods.size > 1 ||
                paymentMethodsPayload.hasSbpChoice

        return if (scenario.chooseAnotherPaymentMethodEnabled) {
            // Error mode depends on the billing code, not the key. After a failed SBP link,
            // `errorPsKey` is SBP but the code is null, so the impression is not in error mode
            // while the state below is still the error state.
            rocketInteractor.paymentSelectionSectionImpression(
                strings = strings,
                scenario = scenario,
                paymentMethodsPayload = paymentMethodsPayload,
                isErrorMode = billingErrorCode != null,
            )
            repository.request(
                when (errorPsKey) {
                    // With no error key this is the plain choice state. With a key it is the error
                    // choice state, which also carries the key and code.
                    null -> ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
                        state = ChatStateMachineRepository.State.LINK_CHOOSE_PAYMENT_METHOD,
                        payload = Payload(
                            paymentMethodsPayload = paymentMethodsPayload,
                        ),
                    )
                    else -> ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.ERROR,
                        state = ChatStateMachineRepository.State.LINK_ERROR_CHOOSE_PAYMENT_METHOD,
                        payload = Payload(
                            paymentMethodsPayload = paymentMethodsPayload,
                            errorPsKey = errorPsKey,
                            billingErrorCode = billingErrorCode,
                        ),
                    )
                }
            )
        } else {
            // Only one option exists, so it is linked directly. The billing code reaches the card
            // form only. An empty list or an unmatched type yields an Observable that completes
            // without emitting anything.
            when (paymentMethodsPayload.linkMethods.firstOrNull()?.type) {
                PaymentMethodType.NEW_SBERPAY -> linkSberPay(initial)
                PaymentMethodType.NEW_SBP -> linkSbp(initial)
                PaymentMethodType.NEW_BANK_CARD -> linkBankCard(initial, billingErrorCode)
                else -> Observable.empty<Any>()
            }
        }
    }

    /**
     * Carries the data for a state machine request, and each state fills only its own subset. The
     * choice states use `paymentMethodsPayload`, and the error choice state adds `errorPsKey` and
     * `billingErrorCode`. The card form uses the template, the switch button flag, the billing
     * code and the currency. Every field defaults to null or false.
     */
    class Payload(
        val template: BankCardTemplate? = null,
        val isChangePaymentMethodButtonEnabled: Boolean = false,
        val errorPsKey: PsKey? = null,
        val billingErrorCode: Long? = null,
        val paymentMethodsPayload: PaymentMethodsInteractor.PaymentMethods? = null,
        val currency: String? = null,
    )
}
