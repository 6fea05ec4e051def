package ru.valvonex.client.screensimpl.chat.interactor.payment

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor

/**
 * Receives both payment result interactors through injection but declares no members of its own.
 */
@StabilityInferred(parameters = 0)
class ChatPaymentErrorInteractor @Inject constructor(
    private val paymentSubscriptionResultInteractor: ChatPaymentSubscriptionResultInteractor,
    private val paymentContentResultInteractor: ChatPaymentContentResultInteractor,
)
