package ru.valvonex.client.screensimpl.chat.interactor.payment

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.PurchaseResult

/**
 * A purchase that failed with an exception ends as the failure result of the scenario's payment
 * kind (content or subscription).
 */
@StabilityInferred(parameters = 0)
class ChatPaymentErrorInteractor @Inject constructor(
    private val paymentSubscriptionResultInteractor: ChatPaymentSubscriptionResultInteractor,
    private val paymentContentResultInteractor: ChatPaymentContentResultInteractor,
) {

    /**
     * The result interactor opens the error result screen (code -1, the exception's message) and
     * emits nothing.
     */
    @Suppress("UNCHECKED_CAST")
    fun doBusinessLogic(parameters: Parameters): Observable<RequestResult<ChatStateMachineAnswer>> {
        val message = parameters.purchaseResult.mException?.message
        val result: Observable<*> = if (parameters.chatContextData.currentScenario is ChatContextData.ScenarioType.PaymentContent) {
            paymentContentResultInteractor.provideFail(-1, message)
        } else {
            paymentSubscriptionResultInteractor.provideFail(-1, message)
        }
        return result as Observable<RequestResult<ChatStateMachineAnswer>>
    }

    class Parameters(
        val chatContextData: ChatContextData,
        val purchaseResult: PurchaseResult,
    )
}
