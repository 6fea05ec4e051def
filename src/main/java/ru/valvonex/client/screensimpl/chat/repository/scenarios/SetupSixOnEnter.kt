/*
 * Entry action whose payload parameter is already typed, so no cast is needed here. It reads only
 * withChangePaymentMethod from the payload, and it appends its bubbles at the end of the list only
 * when the entry is not a restore.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentByNewSberPayInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Entry action like SetupThreeOnEnter, but it takes the SberPay payload. It first removes the
 * failed results (UnsuccessfulResultFilter).
 */
internal class SetupSixOnEnter(
    private val chatItems: MutableList<ChatItemState>,
    private val resources: ResourcesWrapper
) : Function3<ChatStateMachineRepository.Event, ChatPaymentByNewSberPayInteractor.PaymentContentPayload, Boolean, Unit> {

    /**
     * Unlike SetupThreeOnEnter, this action declares the event parameter as non-null.
     */
    override fun invoke(
        event: ChatStateMachineRepository.Event,
        payload: ChatPaymentByNewSberPayInteractor.PaymentContentPayload,
        isRestore: Boolean
    ) {
        if (!isRestore) {
            // The removal runs before the adds, so the filter never sees the bubbles this entry
            // appends.
            chatItems.removeIf(UnsuccessfulResultFilter)

            chatItems.add(ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE.create(resources, null))
            // Example: with withChangePaymentMethod false one item is added, and with true two are
            // added, the processing message first.
            if (payload.withChangePaymentMethod) {
                chatItems.add(ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON.create(resources, null))
            }
        }
    }
}
