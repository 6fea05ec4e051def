/*
 * Picks the chat state machine step for a finished card-adding purchase. A non-blank redirect URL
 * comes first. It sends ADD_CARD with the URL, the web view payload and the certificate, then
 * records a payment-form impression after each answer. Otherwise, a successful purchase with a
 * certificate checks for the added card and then activates the certificate. A successful purchase
 * without one reports ADD_CARD_SUCCESS with the result. Anything else reports ADD_CARD_ERROR with
 * the purchase exception.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.billing.card.TemplateWebViewWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.models.billing.PsKey

internal class ChatAddCardPurchaseHandler(
    private val parameters: ChatAddCardInteractor.Params,
    private val interactor: ChatAddCardInteractor
): Function<PurchaseResult, Observable<RequestResult<ChatStateMachineAnswer>>> {

    override fun apply(result: PurchaseResult): Observable<RequestResult<ChatStateMachineAnswer>> {
        return when {
            // Redirect url received
            result.mBillingPurchase?.redirect_url?.isNullOrBlank() == false -> {
                val redirectUrl = result.mBillingPurchase?.redirect_url ?: throw IllegalStateException()
                // The redirect case expects a TemplateWebViewWrapper payload; any other payload
                // type throws a ClassCastException here.
                val webviewWrapper = result.mPayload as TemplateWebViewWrapper
                interactor.mRepository.request(ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.ADD_CARD, ChatStateMachineRepository.State.ADD_CARD,
                    ChatAddCardInteractor.UrlWebviewCert(redirectUrl, webviewWrapper, parameters.certificate)
                )).doAfterNext(ChatAddCardRocketConsumer(interactor))
            }
            // Success
            result.mBillingPurchase?.isSuccessful == true -> {
                // With a certificate, activation starts only after checkPsAccountAdded emits, so a
                // failed check means no activation.
                if (parameters.certificate != null) {
                    interactor.mCheckPsAccountAddedInteractor
                        .checkPsAccountAdded(PsKey.CARDS, 1, ChatAddCardMaxAttemptsThrower)
                        .flatMap(ChatAddCardCertificateActivator(interactor))
                } else {
                    interactor.mRepository.request(ChatStateMachineRepository.Parameters(
                        ChatStateMachineRepository.Event.ADD_CARD_SUCCESS, ChatStateMachineRepository.State.ADD_CARD_SUCCESS, result
                    ))
                }
            }
            // Something went wrong
            else -> interactor.mRepository.request(ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.ADD_CARD_ERROR, ChatStateMachineRepository.State.ADD_CARD_ERROR, result.mException
            ))
        }

    }

}
