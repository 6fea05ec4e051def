/*
 * Turns the outcome of a change-payment-method chat scenario into navigation or a chat
 * state-machine request. Every public method reads the current scenario from
 * ChatContextDataInteractor and requires it to be ChangePaymentMethod. Success refetches
 * subscriptions before clearing the stack and opening the result screen. Failure does the same
 * navigation at once, with no request. Amount-exceed and check-error clear the scenario's
 * forceRenewErrorInfo and send analytics through the rocket interactor. When
 * chooseAnotherMethodEnabled is set, they then ask the state machine for a method-choice state.
 * Otherwise they defer to a caller-supplied provider.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screensimpl.chat.ChatContextData.ScenarioType
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.PaymentErrorPayload
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangePaymentMethodInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.constants.NavigationContext.FROM_SOMEWHERE
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.CardNumberVariant
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData

@StabilityInferred(parameters = 0)
class ChatChangePaymentMethodResultInteractor @Inject constructor(
    private val billingRepository: BillingRepository,
    internal val contextDataInteractor: ChatContextDataInteractor,
    private val navigator: Navigator,
    private val paymentMethodsInteractor: PaymentMethodsInteractor,
    private val repository: ChatStateMachineRepository,
    private val resources: ResourcesWrapper,
    private val rocketInteractor: RocketChangePaymentMethodInteractor,

    ) {

    /**
     * Requires the current scenario to be ChangePaymentMethod, otherwise the `!!` or the cast
     * throws. Subscriptions are fetched again; the success result is shown once the response holds
     * the scenario's subscriptionId.
     */
    fun provideSuccess(): Observable<Any?> {
        val chatContextData = (contextDataInteractor.chatContextData.currentScenario!!
                as ScenarioType.ChangePaymentMethod)
        return billingRepository.getSubscriptionsInfo()
            .flatMap { subscriptionsInfoMapiResult ->
                val subscriptionInfo = subscriptionsInfoMapiResult.subscriptions.firstOrNull {
                    it.object_id == chatContextData.subscriptionId
                }
                // Throws IllegalArgumentException inside flatMap, so the stream errors and no
                // navigation happens when the response lacks the subscription.
                requireNotNull(subscriptionInfo)
                // Clearing to root and showing the result share one transaction, and the stack is
                // cleared before the result screen opens.
                navigator.doInOneTransaction {
                    // Unlike provideFail, no navigation context is passed when clearing here.
                    navigator.clearScreensToRoot(false)
                    navigator.showChangePaymentMethodResult(
                        resultInitData(ChangePaymentMethodResultInitData.Type.SUCCESS, chatContextData)
                    )
                }
                // Emits nothing. The stream only completes once the result screen is shown.
                Observable.empty()
            }
    }

    /**
     * Navigation happens as soon as this is called, before anyone subscribes. The returned stream
     * only signals completion.
     */
    fun provideFail(): Observable<Any> {
        val chatContextData = (contextDataInteractor.chatContextData.currentScenario!! as ScenarioType.ChangePaymentMethod)
        // Falls back to FROM_SOMEWHERE when the chat context has no navigation context, the same
        // fallback resultInitData uses.
        val navigationContext = contextDataInteractor.chatContextData.navigationContext ?: FROM_SOMEWHERE
        navigator.doInOneTransaction {
            navigator.clearScreensToRoot(false, navigationContext)
            navigator.showChangePaymentMethodResult(
                resultInitData(ChangePaymentMethodResultInitData.Type.FAIL, chatContextData)
            )
        }

        // An empty stream that completes at once with no items.
        return ObservableEmpty.INSTANCE
    }

    /**
     * The change-payment-method result screen's data, as the payment screen fills it: the result
     * type, the scenario's subscription and bind flag, and the chat's navigation context.
     */
    private fun resultInitData(
        type: ChangePaymentMethodResultInitData.Type,
        scenario: ScenarioType.ChangePaymentMethod,
    ) = ChangePaymentMethodResultInitData().apply {
        this.type = type
        subscriptionId = scenario.subscriptionId
        isBind = scenario.isBind
        navigationContext = contextDataInteractor.chatContextData.navigationContext ?: FROM_SOMEWHERE
    }

    /**
     * The default provider only fails an assertion. Callers whose scenario has
     * chooseAnotherMethodEnabled false must pass their own provider.
     */
    fun provideAmountExceed(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        openDirectlyMethodResultProvider: () -> Observable<Any> = MissingAmountExceedResultProvider,
    ): Observable<*> {
        val chatContextData = (contextDataInteractor.chatContextData.currentScenario!!
                as ScenarioType.ChangePaymentMethod)
        chatContextData.forceRenewErrorInfo = null
        // The masked short card number comes from the linked account's title. It is null when the
        // option has no linked account.
        val cardNumber = paymentOption.payment_system_account
            ?.let { BillingUtils.getHiddenCardNumber(it.title, CardNumberVariant.SHORT) }
        val errorTitle = BillingUtils.getAmountExceedErrorMessageTitle(cardNumber, resources)
        val chatPaymentMethodState = paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
        // A fixed amount-exceed code, not one read from a server response.
        val errorCode = RequestRetrier.MapiError.PROFIT_AMOUNT_EXCEED_ERROR.ErrorCode
        rocketInteractor.errorSectionImpression(
            purchaseOption,
            chatPaymentMethodState,
            paymentOption,
            errorTitle,
            errorCode,
            chatContextData.forceRenewErrorInfo?.purchaseId,
            chatContextData.forceRenewErrorInfo?.psAccountId,
        )

        // The returned Observable is either the state machine's response or whatever the provider
        // returns.
        return if (chatContextData.chooseAnotherMethodEnabled) {
            // Same as payment_system_account?.id. This id is passed as ownSpentId to
            // getPaymentMethods.
            val linkedPaymentSystemAccountId = if (paymentOption.payment_system_account != null) {
                paymentOption.payment_system_account.id
            } else null
            // Options are limited to apps available on the device. The failed option's linked
            // account, when it has one, is left out of the list.
            val paymentMethodsState = paymentMethodsInteractor.getPaymentMethods(
                paymentOptions = paymentMethodsInteractor.getAvailablePaymentOptionsByAvailableApps(
                    purchaseOption = purchaseOption
                ),
                lastUsedMethodTitle = null,
                ownSpentId = linkedPaymentSystemAccountId,
            )

            rocketInteractor.errorPaymentSelectionImpression(
                paymentMethods = paymentMethodsState,
                purchaseOption = purchaseOption,
                rocketBuyButtonState = paymentMethodsInteractor.getPaymentMethod(chatContextData.currentPaymentOption, null),
                errorMessage = errorTitle,
                errorPurchaseId = chatContextData.forceRenewErrorInfo?.purchaseId,
                psAccountId = chatContextData.forceRenewErrorInfo?.psAccountId,
            )
            rocketInteractor.showMoreButtonSectionImpressionIfNeeded(paymentMethodsState)

            // The payload carries both the method list and the tried account, so the choose-method
            // state can show which account hit the limit.
            repository.request(
                parameters = Parameters(
                    event = Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                    state = State.PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_CHOOSE_METHOD,
                    payload = PaymentErrorPayload(
                        paymentMethods = paymentMethodsState,
                        triedPsAccount = paymentOption.payment_system_account,
                    ),
                )
            )
        } else {
            // Invoked only in this branch, so the provider's side effects run only when choosing
            // another method is disabled.
            openDirectlyMethodResultProvider()
        }
    }

    /**
     * Same shape as provideAmountExceed, with its own default provider that fails an assertion
     * when none is passed.
     */
    fun provideCheckError(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        openDirectlyMethodResultProvider: () -> Observable<Any> = MissingCheckErrorResultProvider,
    ): Observable<*> {
        val chatContextData = (contextDataInteractor.chatContextData.currentScenario!!
                as ScenarioType.ChangePaymentMethod)
        // Cleared before analytics, as in provideAmountExceed. The check-error impression below
        // does not read it.
        chatContextData.forceRenewErrorInfo = null
        val chatPaymentMethodState = paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
        // A fixed resource string, whatever the card or method.
        val errorTitle = resources.getString(R.string.payment_method_verification_error)
        rocketInteractor.checkErrorSectionImpression(
            purchaseOption = purchaseOption,
            paymentMethodState = chatPaymentMethodState,
            paymentOption = paymentOption,
            errorMessage = errorTitle,
        )

        return if (chatContextData.chooseAnotherMethodEnabled) {
            // Unlike the amount-exceed path, the list comes straight from the purchase option,
            // with no filter by installed apps and no account left out.
            val paymentMethodsState = paymentMethodsInteractor.getPaymentMethods(purchaseOption)
            val requestParameters = Parameters(
                event = Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
                state = State.CHANGE_PAYMENT_METHOD_CHECK_ERROR_CHOOSE_METHOD,
                payload = paymentMethodsState,
            )

            // Both impressions are sent before the request is made, since the request's Observable
            // is only returned, not awaited.
            rocketInteractor.paymentSelectionImpression(paymentMethodsState)
            rocketInteractor.showMoreButtonSectionImpressionIfNeeded(paymentMethodsState)
            repository.request(requestParameters)
        } else {
            openDirectlyMethodResultProvider()
        }
    }

}
