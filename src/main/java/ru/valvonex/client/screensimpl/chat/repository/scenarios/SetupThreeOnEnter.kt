/*
 * Entry action that, on a non-restore entry, clears the result items matched by
 * UnsuccessfulResultFilter, then appends a processing message. It also appends a change-payment
 * button when the payload allows changing the method. The event may be null and is never read.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSbpInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class SetupThreeOnEnter(
    private val chatItems: MutableList<ChatItemState>,
    private val resources: ResourcesWrapper
) : Function3<ChatStateMachineRepository.Event?, ChatPaymentByNewSbpInteractor.PaymentContentPayload, Boolean, Unit> {

    override fun invoke(
        event: ChatStateMachineRepository.Event?,
        payload: ChatPaymentByNewSbpInteractor.PaymentContentPayload,
        isRestore: Boolean
    ) {
        // A restore leaves the list unchanged and does not read the payload.
        if (!isRestore) {
            // Failed results are removed first (as for a new card), so the new bubbles are
            // appended after whatever remains.
            chatItems.removeIf(UnsuccessfulResultFilter)

            chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE.create(resources, null))
            // Example: with the flag true the list ends with the processing message and then the
            // button, while with false only the processing message is added.
            if (payload.withChangePaymentMethod) {
                chatItems.add(ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON.create(resources, null))
            }
        }
    }
}
