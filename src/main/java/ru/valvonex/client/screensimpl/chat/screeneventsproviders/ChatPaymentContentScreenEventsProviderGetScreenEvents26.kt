/*
 * Reacts to BuyInaccessibleQuality by logging a rocket event that carries the inaccessible-quality
 * message. It then fires the next step through the presenter. That step is the provider's
 * move-to-payment logic when isCurrentUserIvi is true, and otherwise an AUTH request to the chat
 * state machine.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.utils.Assert

internal class ChatPaymentContentScreenEventsProviderGetScreenEvents26(
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val chatPresenter: ChatPresenter,
    private val provider: ChatPaymentContentScreenEventsProvider
) : ChatScreenEventReaction<ChatEvents.BuyInaccessibleQuality> {

    override suspend fun invoke(event: ChatEvents.BuyInaccessibleQuality) {
        // The message is built from the strings, the purchase option's quality, which may be null,
        // and the content; with null content nothing is sent and Assert.fail is called.
        scenario.content?.let {
            provider.rocketPaymentContentInteractor.sendHdrUhdRestrictConfirmed(
                BillingUtils.getInaccessibleMessage(
                    provider.strings,
                    scenario.purchaseOption?.quality,
                    it
                )
            )
        } ?: Assert.fail("Can't send groot with null content!")

        // Unauthorized users are sent to authorization first
        val observable: Observable<*> = if (provider.userController.isCurrentUserIvi()) {
            provider.moveToPaymentContentInteractor.doBusinessLogic()
        } else {
            val parameters = ChatStateMachineRepository.Parameters(
                ChatStateMachineRepository.Event.AUTH
            )
            provider.eventInteractor.mRepository.request(parameters)
        }

        // Both branches produce an Observable, so a single fire call covers either path.
        chatPresenter.fire(observable, ChatPaymentContentScreenEventsProvider::class.java, null)
    }
}
