/*
 * Side effect that runs after each redirect answer in the card-adding flow. It sets the shared
 * payment interactor's current method and key to card values and records a payment-form section
 * impression. Because it runs in doAfterNext, downstream receives the answer before these fields
 * change.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screens.interactor.RocketPaymentInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class ChatAddCardRocketConsumer(private val interactor: ChatAddCardInteractor) :
    Consumer<RequestResult<ChatStateMachineAnswer>> {
    override fun accept(result: RequestResult<ChatStateMachineAnswer>) {
        val rocketPaymentInteractor = interactor.mRocketPaymentInteractor
        val id = RocketPaymentInteractor.UiId.NEW_CARD.id
        // These fields live on the shared RocketPaymentInteractor, so later readers of that
        // instance see CARD and CARDS.
        rocketPaymentInteractor.mCurrentPsMethod = PsMethod.CARD
        rocketPaymentInteractor.mCurrentPsKey = PsKey.CARDS
        rocketPaymentInteractor.mRocket.sectionImpression(
            RocketUiFactory.paymentForm(id),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            rocketPaymentInteractor.paymentFormPage
        )
    }
}
