/*
 * Chooses the step after the amount-exceed case. It derives linkable payment methods from the
 * product options, then moves the state machine either to a method choice or to linking a bank
 * card.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.models.billing.ProductOptions

/**
 * webView is only passed on, in the bank card payload.
 */
internal class HandleAmountExceedMapper(
    val interactor: ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor,
    val webView: Any?
) : Function<ProductOptions, Observable<*>> {
    override fun apply(productOptions: ProductOptions): Observable<*> {
        val paymentMethods = interactor.paymentMethodsInteractor.getLinkPaymentMethods(
            productOptions = productOptions,
        )
        // Example: two or more methods lead to the choice step with them as payload. One method,
        // or none, leads to the bank card step with the web view.
        return if (paymentMethods.size > 1)
            interactor.repository.request(
                parameters = ChatStateMachineRepository.Parameters(
                    event = ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                    state = ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
                    payload = ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload(paymentMethods = paymentMethods)
                )
            )
        else interactor.repository.request(
            parameters = ChatStateMachineRepository.Parameters(
                event = ChatStateMachineRepository.Event.AMOUNT_EXCEED_LINK_BANK_CARD,
                state = ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_LINK_BANK_CARD,
                payload = ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor.Payload(webView = webView)
            )
        )
    }
}
