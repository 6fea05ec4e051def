/*
 * Turns the outcome of an in-chat purchase of content or a subscription into the next step of the
 * chat state machine. Each provide method reads the current scenario from
 * ChatContextDataInteractor and casts it to the payment scenario type it expects. It then makes
 * impression calls on the Rocket interactor for that scenario and either asks
 * ChatStateMachineRepository for a new state with a payload or returns the caller's fallback.
 * provideResult refreshes subscriptions after a successful subscription purchase before handing
 * the result to the content or subscription result interactor. Callers must invoke each method
 * only while the matching scenario is active, because the casts throw otherwise.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.subscription

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.FraudTrialInteractor
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.interactors.AmountExceedActionsInteractor
import ru.valvonex.client.SberPayController
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.screens.interactor.PurchaseOptionsStateFactory
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.PaymentAmountExceedPayload
import ru.valvonex.client.screensimpl.chat.interactor.payment.PaymentErrorPayload
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.tools.StringResourceWrapper

/**
 * Holds only injected collaborators and no mutable state, so every call reads the chat context
 * fresh and each call is independent of the previous ones.
 */
class ChatPaymentResultInteractor @Inject constructor(
    private val amountExceedActionsInteractor: AmountExceedActionsInteractor,
    private val billingRepository: BillingRepository,
    private val chatContextDataInteractor: ChatContextDataInteractor,
    private val chatPaymentContentResultInteractor: ChatPaymentContentResultInteractor,
    private val chatPaymentSubscriptionResultInteractor: ChatPaymentSubscriptionResultInteractor,
    private val fraudTrialInteractor: FraudTrialInteractor,
    private val repository: ChatStateMachineRepository,
    private val resources: ResourcesWrapper,
    private val rocketPaymentContentInteractor: RocketPaymentContentInteractor,
    private val rocketPaymentSubscriptionInteractor: RocketPaymentSubscriptionInteractor,
    private val sberPayController: SberPayController,
    private val strings: StringResourceWrapper,
    private val subscriptionController: SubscriptionController,
) {

    /**
     * Handles an amount-exceed outcome while a content purchase is in progress. When the scenario
     * allows changing the payment method, it offers alternative methods; otherwise it returns the
     * caller's fallback.
     */
    fun provideContentAmountExceed(
        option: PurchaseOption,
        paymentOption: PaymentOption,
        fallback: () -> Observable<*>,
    ): Observable<*> {
        val purchaseOption = option
        val chatContextData = chatContextDataInteractor.chatContextData
        // An unchecked cast: if the active scenario is not PaymentContent, this throws
        // ClassCastException before any impression is sent.
        val currentScenario =
            chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentContent
        val account = paymentOption.payment_system_account
        // With no payment system account, lastFourDigits stays null and the alert message is built
        // without a card number.
        val lastFourDigits = account?.let { BillingUtils.getHiddenCardNumber(it.title, true) }
        val message = BillingUtils.getAmountExceedAlertMsg(resources, lastFourDigits)
        // Sent before the branch, so this impression fires whether the chat moves to method
        // selection or to the fallback.
        rocketPaymentContentInteractor.amountExceedSectionImpression(
            paymentOption,
            message
        )
        return if (currentScenario.changePaymentMethodEnabled) {
            // True only when the failed payment option carried a saved account, which lets the
            // action list be built around that starting account.
            val startingExistingAccount = paymentOption.payment_system_account != null
            val actions = amountExceedActionsInteractor.getPaymentAmountExceedActions(
                option = purchaseOption,
                startingExistingAccount = startingExistingAccount,
                startingPaymentSystemAccount = account
            )
            val currentMethodOption = currentScenario.currentPaymentOption
            rocketPaymentContentInteractor.paymentMethodListImpression(
                actions = actions,
                currentMethodOption = currentMethodOption
            )
            rocketPaymentContentInteractor.showMoreButtonSectionImpressionIfNeeded(purchaseOption)
            val parameters = ChatStateMachineRepository.Parameters(
                event = ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                state = ChatStateMachineRepository.State.PAYMENT_CONTENT_AMOUNT_EXCEED_CHOOSE_METHOD,
                payload = PaymentAmountExceedPayload(
                    actions = actions,
                    startingPaymentSystemAccount = account,
                ),
            )
            // The returned observable is whatever the repository emits for this transition; the
            // impressions above have already happened even if it never emits.
            repository.request(parameters)
        } else {
            // The fallback is a lambda so the caller's observable is only created when method
            // switching is disabled.
            fallback()
        }
    }

    /**
     * Handles a failure to check the purchase status of content, using the generic status-error
     * text for the error impression.
     */
    fun provideContentCheckError(
        option: PurchaseOption,
        paymentOption: PaymentOption,
        fallback: () -> Observable<*>,
    ): Observable<*> {
        val chatContextData = chatContextDataInteractor.chatContextData
        val currentScenario =
            chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentContent
        val message = strings.getString(R.string.purchase_loading_purchase_status_error_desc)
        val purchaseOption = option
        rocketPaymentContentInteractor.errorSectionImpression(
            purchaseOption,
            paymentOption,
            message
        )
        return if (currentScenario.changePaymentMethodEnabled) {
            // Parameters are built first, but the two impressions below still run before the
            // request is made, so impression order matches the on-screen order.
            val parameters = ChatStateMachineRepository.Parameters(
                event = ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                state = ChatStateMachineRepository.State.PAYMENT_CONTENT_CHECK_ERROR_CHOOSE_METHOD,
                payload = PaymentErrorPayload(option, sberPayController.isSberInstalled),
            )
            rocketPaymentContentInteractor.paymentSelectionImpression()
            rocketPaymentContentInteractor.showMoreButtonSectionImpressionIfNeeded(purchaseOption)
            repository.request(parameters)
        } else {
            fallback()
        }
    }

    /**
     * Passes a purchase result to the content or subscription result logic, depending only on
     * option.isSubscription().
     */
    fun provideResult(
        result: PurchaseResult,
        option: PurchaseOption,
    ): Observable<*> {
        // Only a successful subscription purchase triggers fraud-trial processing and a
        // subscription refresh; every other case goes straight through with Observable.just.
        val resultSourceObservable = if (option.isSubscription() && result.isSuccess()) {
            fraudTrialInteractor.processSubscriptionPurchase(option)
            // wait for the subscriptions to refresh, then pass the original result on
            subscriptionController.refresh().map { result }
        } else {
            Observable.just(result)
        }
        // The emitted value is ignored in favour of the captured result. If refresh emits several
        // times, the business logic runs once per emission; if it completes without emitting, the
        // logic never runs.
        return resultSourceObservable.flatMap {
            if (option.isSubscription()) {
                chatPaymentSubscriptionResultInteractor.doBusinessLogic(result = result)
            } else {
                chatPaymentContentResultInteractor.doBusinessLogic(result = result)
            }
        }
    }

    /**
     * Subscription counterpart of provideContentAmountExceed. It casts to PaymentSubscription,
     * passes the purchase option to every impression, and targets the PAYMENT_SUBSCRIPTION
     * amount-exceed state.
     */
    fun provideSubscriptionAmountExceed(
        option: PurchaseOption,
        paymentOption: PaymentOption,
        fallback: () -> Observable<*>,
    ): Observable<*> {
        val purchaseOption = option
        val chatContextData = chatContextDataInteractor.chatContextData
        val currentScenario =
            chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription
        // The same account feeds the hidden card number, the startingExistingAccount flag and the
        // payload, so all three describe one card.
        val account = paymentOption.payment_system_account
        val lastFourDigits = account?.let { BillingUtils.getHiddenCardNumber(it.title, true) }
        val message = BillingUtils.getAmountExceedAlertMsg(resources, lastFourDigits)
        rocketPaymentSubscriptionInteractor.amountExceedSectionImpression(
            purchaseOption,
            paymentOption,
            message
        )
        return if (currentScenario.changePaymentMethodEnabled) {
            val startingExistingAccount = paymentOption.payment_system_account != null
            val actions = amountExceedActionsInteractor.getPaymentAmountExceedActions(
                option = purchaseOption,
                startingExistingAccount = startingExistingAccount,
                startingPaymentSystemAccount = account
            )
            val currentMethodOption = currentScenario.currentPaymentOption
            rocketPaymentSubscriptionInteractor.paymentMethodListImpression(
                purchaseOption = purchaseOption,
                actions = actions,
                currentMethodOption = currentMethodOption
            )
            rocketPaymentSubscriptionInteractor.showMoreButtonSectionImpressionIfNeeded(
                purchaseOption
            )
            val parameters = ChatStateMachineRepository.Parameters(
                event = ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_CHOOSE_METHOD,
                payload = PaymentAmountExceedPayload(
                    actions = actions,
                    startingPaymentSystemAccount = account,
                ),
            )
            repository.request(parameters)
        } else {
            fallback()
        }
    }

    /**
     * Subscription counterpart of provideContentCheckError. The impression calls here also take
     * the purchase option, and the target state is the subscription check-error one.
     */
    fun provideSubscriptionCheckError(
        option: PurchaseOption,
        paymentOption: PaymentOption,
        fallback: () -> Observable<*>,
    ): Observable<*> {
        val chatContextData = chatContextDataInteractor.chatContextData
        val currentScenario =
            chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription
        val message = strings.getString(R.string.purchase_loading_purchase_status_error_desc)
        val purchaseOption = option
        rocketPaymentSubscriptionInteractor.checkErrorSectionImpression(
            purchaseOption,
            paymentOption,
            message
        )
        // When method switching is allowed, the chat offers payment selection; otherwise the
        // caller's fallback result is returned unchanged.
        return if (currentScenario.changePaymentMethodEnabled) {
            val parameters = ChatStateMachineRepository.Parameters(
                event = ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHECK_ERROR_CHOOSE_METHOD,
                payload = PaymentErrorPayload(option, sberPayController.isSberInstalled),
            )
            rocketPaymentSubscriptionInteractor.paymentSelectionImpression(purchaseOption)
            rocketPaymentSubscriptionInteractor.showMoreButtonSectionImpressionIfNeeded(
                purchaseOption
            )
            repository.request(parameters)
        } else {
            fallback()
        }
    }

    /**
     * Reached when the card was already used for a trial. It reloads the subscription options so
     * the user can pick a different price instead of the trial.
     */
    fun provideSubscriptionTrialAlreadyExists(
    ): Observable<*> {
        val chatContextData = chatContextDataInteractor.chatContextData
        val currentScenario =
            chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription
        // The three boolean arguments are passed exactly as the repository expects for this
        // lookup; the scenario is captured once before the request so the flatMap uses that
        // snapshot.
        return billingRepository.getSubscriptionProductOptions(false, true, false).flatMap {
            val subscriptionOptions =
                it.getSubscriptionPurchaseOptions(currentScenario.subscriptionId).orEmpty()
            if (subscriptionOptions.isEmpty().not()) {
                val subscriptionOptionsState = PurchaseOptionsStateFactory.create(
                    strings,
                    subscriptionController,
                    currentScenario.subscriptionId,
                    subscriptionOptions,
                )
                // The payload pairs the freshly built options state with CARD_USED_FOR_TRIAL so
                // the next state can show the trial-card error next to the options.
                val payload =
                    ChatSetupPaymentSubscriptionInteractor.SubscriptionOptionsPayload(
                        subscriptionOptionsState = subscriptionOptionsState,
                        subscriptionError = ChatSetupPaymentSubscriptionInteractor.SubscriptionErrorTypes.CARD_USED_FOR_TRIAL,
                    )
                rocketPaymentSubscriptionInteractor.trialCardErrorSectionImpression(
                    strings.getString(R.string.subscription_trial_card_error),
                    payload.subscriptionOptionsState
                )
                val currentPaymentOption = currentScenario.currentPaymentOption
                // This impression needs both the current payment option and the scenario's
                // purchase option; if either is null it is skipped while the other impressions
                // still fire.
                if (currentPaymentOption != null && currentScenario.purchaseOption != null) {
                    rocketPaymentSubscriptionInteractor.errorSectionImpression(
                        currentScenario.purchaseOption,
                        currentPaymentOption,
                        strings.getString(R.string.subscription_trial_card_error)
                    )
                }
                rocketPaymentSubscriptionInteractor.priceSelectionImpression(
                    pageName = strings.getString(R.string.subscription_trial_card_error),
                    subscriptionOptionsState = payload.subscriptionOptionsState,
                )
                // Unlike the other transitions, only an event is given here, with no explicit
                // target state.
                val parameters = ChatStateMachineRepository.Parameters(
                    event = ChatStateMachineRepository.Event.CARD_USED_FOR_TRIAL,
                    payload = payload,
                )
                repository.request(parameters)
            } else {
                // With no options for this subscription, the flow ends as an UNSUCCESS purchase
                // through the subscription result logic instead of a trial-card screen.
                chatPaymentSubscriptionResultInteractor.doBusinessLogic(
                    PurchaseResult(PurchaseResult.Status.UNSUCCESS)
                )
            }
        }
    }
}
