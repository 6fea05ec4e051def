/*
 * Turns the payment-system account list into a card-adding purchase. It runs as a flatMap step
 * after the accounts arrive, and it passes each purchase result to ChatAddCardPurchaseHandler with
 * the same parameters and interactor.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.billing.entities.PurchaseParams
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.billing.PaymentSystemAccount

internal class ChatAddCardAccountsHandler(
    private val interactor: ChatAddCardInteractor,
    private val parameters: ChatAddCardInteractor.Params,
): Function<Array<PaymentSystemAccount>, Observable<RequestResult<ChatStateMachineAnswer>>> {

    override fun apply(accounts: Array<PaymentSystemAccount>): Observable<RequestResult<ChatStateMachineAnswer>> {
        // The purchase starts from a new PurchaseParams whose only change is isAddCard set to
        // true.
        return interactor.mBankCardPurchaser.pay(PurchaseParams().apply { this.isAddCard = true })
                .flatMap(ChatAddCardPurchaseHandler(parameters, interactor))
    }
}
