/*
 * Adds a single payment loader bubble to the shared chat list when a state is entered, ignoring
 * the event, payload and flag. LoaderExitAction removes it again by type.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

@Suppress("DuplicatedCode")
internal class LoaderEnterAction(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatStateMachineRepository.Event, Any?, Boolean) -> Unit {
    override fun invoke(event: ChatStateMachineRepository.Event, data: Any?, flag: Boolean) {
        // The provider receives null, so the loader bubble carries no extra data.
        chatItems.add(
            ChatPaymentItemProvider.Payment.PAYMENT_LOADER_MESSAGE.create(resources, null)
        )
    }
}
