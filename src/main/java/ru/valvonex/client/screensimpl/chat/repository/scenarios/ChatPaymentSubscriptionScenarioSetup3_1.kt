/*
 * Builds the chat items for a subscription payment entry from ChatPaymentByNewSbpInteractor's
 * payload. Its function type matches the three-argument enter callbacks, so an instance can serve
 * as one. On a transition entry it does nothing.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSbpInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatResultState

internal class ChatPaymentSubscriptionScenarioSetup3_1(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, eventState: Any?, transition: Boolean) {
        // The removeIf below keeps only result bubbles whose isSuccess is exactly true. A null
        // resultState, or an isSuccess that is null or false, compares unequal to true, so those
        // items are removed.
        if (!transition) {
            // removing error bubble
            chatItems.removeIf { it is ChatResultState && it.resultState?.isSuccess != true }

            // The cast throws if the payload is null or of another type. Afterwards eventState is
            // smart-cast.
            eventState as ChatPaymentByNewSbpInteractor.PaymentSubscriptionPayload
            if (eventState.showUpsaleWarning) {
                chatItems.add(
                    ChatPaymentSubscriptionItemProvider.PaymentSubscription.UPSALE_WARNING.create(
                        resources,
                        eventState.currentSubscriptionTitle
                    )
                )
            }
            // The processing message is appended after the optional warning and before the
            // optional change-payment button.
            chatItems.add(
                ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE.create(resources, null)
            )
            if (eventState.withChangePaymentMethod)
                chatItems.add(
                    ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON.create(resources, null)
                )
        }
    }
}
