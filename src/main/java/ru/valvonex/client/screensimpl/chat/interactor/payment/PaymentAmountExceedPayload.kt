/*
 * Pairs the amount-exceed actions with the current payment system account, which may be null.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import ru.valvonex.billing.interactors.AmountExceedActionsInteractor
import ru.valvonex.models.billing.PaymentSystemAccount

class PaymentAmountExceedPayload(
    val actions: AmountExceedActionsInteractor.AmountExceedActions,
    val currentPsAccount: PaymentSystemAccount?,
)
