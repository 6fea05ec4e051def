/*
 * Retries a forced renewal of the subscription held by the current change-payment-method chat
 * scenario, then navigates according to the outcome. doBusinessLogic passes the scenario's
 * subscriptionId to ForceRenewInteractor, and inside flatMap each result goes to performSuccess or
 * performFallback. The fallback opens either the change-payment-method screen or the payment error
 * result screen, in both cases reading ChatContextData and handing init data to
 * ChatNavigatorInteractor. The returned Observable emits no items, so callers see only completion
 * or an error while navigation happens as a side effect.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.forcerenewerror

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import javax.inject.Inject
import ru.valvonex.billing.interactors.ForceRenewInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.initdata.ChangePaymentMethodInitData
import ru.valvonex.models.screen.initdata.PaymentErrorResultInitData
import ru.valvonex.models.screen.paymenterror.ForceRenewErrorInfo
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.models.screen.paymentresult.error.ErrorResultType
import ru.valvonex.models.screen.paymentresult.error.PaymentErrorResultSubscriptionData

@StabilityInferred(parameters = 0)
class ChatForceRenewRepeatInteractor @Inject constructor(
    private val contextDataInteractor: ChatContextDataInteractor,
    private val forceRenewErrorResultInteractor: ChatForceRenewErrorResultInteractor,
    private val forceRenewInteractor: ForceRenewInteractor,
    private val navigationInteractor: ChatNavigatorInteractor,
) {

    /**
     * Precondition: the current scenario must be ChangePaymentMethod, since the cast below throws
     * ClassCastException otherwise. Nothing runs until the result is subscribed, and each result
     * ForceRenewInteractor emits triggers one navigation.
     */
    fun doBusinessLogic(): Observable<*> {
        val scenarioType =
            (contextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod)

        return forceRenewInteractor
            .doBusinessLogic(subscriptionId = scenarioType.subscriptionId)
            .flatMap { forceRenewResult ->
                fun performFallback() {
                    val chatContextData = contextDataInteractor.chatContextData

                    // The error is mapped to a code: null gives -1, AMOUNT_EXCEED gives 1,
                    // DEFAULT_ERROR gives 2, and every other type gives 0. For example, a failure
                    // whose errorInfo is null yields -1 and is sent to the error result screen in
                    // the else branch.
                    val type = forceRenewResult.errorInfo?.type
                    val check = if (type == null) {
                        -1
                    } else when (type) {
                        PaymentErrorInfo.Type.AMOUNT_EXCEED -> 1
                        PaymentErrorInfo.Type.DEFAULT_ERROR -> 2
                        else -> 0
                    }

                    // Only codes 1 and 2 open the change-payment-method screen; codes -1 and 0 go
                    // to the generic error result.
                    if(check == 1 || check == 2) {
                        val changePaymentMethodType =
                            scenarioType as ChatContextData.ScenarioType.ChangePaymentMethod
                        // Mutates the scenario object captured at the start of doBusinessLogic, so
                        // anything that later reads that scenario from the shared context sees
                        // this error info.
                        changePaymentMethodType.forceRenewErrorInfo =
                            ForceRenewErrorInfo(forceRenewResult.errorInfo)

                        val subscriptionPurchase = forceRenewResult.subscriptionPurchase
                        val changePaymentMethodLaunchData = ChangePaymentMethodInitData()
                        changePaymentMethodLaunchData.subscriptionId = changePaymentMethodType.subscriptionId
                        // Falls back to 0L when the result carries no subscription purchase.
                        changePaymentMethodLaunchData.subscriptionPurchaseId = subscriptionPurchase?.id ?: 0L
                        changePaymentMethodLaunchData.forceRenewErrorInfo = forceRenewResult.errorInfo
                        // A missing navigation context defaults to FROM_SOMEWHERE; the else branch
                        // applies the same default.
                        changePaymentMethodLaunchData.navigationContext =
                            chatContextData.navigationContext
                                ?: NavigationContext.FROM_SOMEWHERE

                        navigationInteractor.doBusinessLogic(changePaymentMethodLaunchData)

                    } else {
                        val errorResultType =
                            ErrorResultType.FORCE_RENEW
                        // Guarantees a non-null error for the result screen: a failure without
                        // errorInfo is shown as SOMETHING_WENT_WRONG.
                        val errorInfo = (if (forceRenewResult.errorInfo != null) {
                            forceRenewResult.errorInfo!!
                        } else {
                            PaymentErrorInfo(
                                /* type = */
                                PaymentErrorInfo.Type.SOMETHING_WENT_WRONG
                            )
                        })

                        val navigationContext =
                            contextDataInteractor.chatContextData.navigationContext
                                ?: NavigationContext.FROM_SOMEWHERE

                        // Subscription fields come from the result's purchase; without a purchase,
                        // the title becomes an empty string and the period, price and currency
                        // symbol stay null.
                        navigationInteractor.doBusinessLogic(
                            PaymentErrorResultInitData(
                                /* errorType  = */
                                errorResultType,
                                /* errorInfo  = */
                                errorInfo,
                                /* navigationContext  = */
                                navigationContext,
                                subscriptionData = PaymentErrorResultSubscriptionData(
                                    subscriptionId = (scenarioType as ChatContextData.ScenarioType.ChangePaymentMethod).subscriptionId,
                                    subscriptionTitle = forceRenewResult.subscriptionPurchase?.subscriptionTitle
                                        ?: "",
                                    renewalPeriod = forceRenewResult.subscriptionPurchase?.renew_period_seconds,
                                    renewalPrice = forceRenewResult.subscriptionPurchase?.renewal_price,
                                    renewalPriceCurrencySymbol = forceRenewResult.subscriptionPurchase?.currencySymbol
                                )
                            )
                        )
                    }
                }

                // The cast requires the scenario, read through forceRenewErrorResultInteractor's
                // context interactor, to still be ChangePaymentMethod, and throws otherwise.
                fun performSuccess() {
                    val chatContextData = forceRenewErrorResultInteractor.contextDataInteractor.chatContextData
                    val changePaymentMethodType =
                        chatContextData.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod
                    forceRenewErrorResultInteractor.navigator.doInOneTransaction {}
                }

                if (forceRenewResult.isSuccess) performSuccess() else performFallback()

                // The empty Observable completes the inner stream without items, so the flatMap
                // output never emits values downstream.
                ObservableEmpty.INSTANCE
            }
    }
}
