/*
 * Chains certificate activation after the card-account check. As a flatMap step, it starts
 * activateCertificate for each array the check emits, and it passes that call's results on as the
 * chat answer.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.billing.PaymentSystemAccount

internal class ChatAddCardCertificateActivator(
    private val interactor: ChatAddCardInteractor
): Function<Array<PaymentSystemAccount>, Observable<RequestResult<ChatStateMachineAnswer>>> {
    override fun apply(t: Array<PaymentSystemAccount>): Observable<RequestResult<ChatStateMachineAnswer>> {
        return interactor.mChatActivateCertificateInteractor.activateCertificate()
    }

}
