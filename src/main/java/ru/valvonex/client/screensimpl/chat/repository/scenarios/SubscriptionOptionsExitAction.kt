/*
 * Turns the option picker into a fixed summary when its state is left. For any event except
 * SELECT_SUBSCRIPTION_OPTION, it deletes the picker, the trial notices and the not-interested
 * button from the shared chatItems list. It then appends a picker message with a fixed text and an
 * empty second string, followed by the chosen option from the PaymentSubscription scenario, marked
 * as snapped.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import kotlin.Unit

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription.CARD_USED_FOR_TRIAL_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription.NOT_INTERESTED_BUTTON
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription.SELECTED_OPTION
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription.SELECT_SUBSCRIPTION_OPTION_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription.SELECT_SUBSCRIPTION_OPTION_OPTIONS
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentSubscriptionItemProvider.PaymentSubscription.TRIAL_NOT_AVAILABLE_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class SubscriptionOptionsExitAction(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
    private val contextData: ChatContextData,
) : Function2<ChatStateMachineRepository.Event?, Any?, Unit> {
    override fun invoke(p1: ChatStateMachineRepository.Event?, payload: Any?) {
        // On SELECT_SUBSCRIPTION_OPTION the bubbles stay as they are. Any other event, including
        // null, replaces them. The payload is not read.
        if (p1 != ChatStateMachineRepository.Event.SELECT_SUBSCRIPTION_OPTION) {
            // The separated and upsale offer messages that the enter action adds are not in this
            // list, so they stay in the chat.
            chatItems.removeBubbles(
                TRIAL_NOT_AVAILABLE_MESSAGE,
                CARD_USED_FOR_TRIAL_MESSAGE,
                SELECT_SUBSCRIPTION_OPTION_MESSAGE,
                SELECT_SUBSCRIPTION_OPTION_OPTIONS,
                NOT_INTERESTED_BUTTON
            )
            chatItems.add(SELECT_SUBSCRIPTION_OPTION_MESSAGE.create(resources, resources.getString(2131952360) to ""))
            // Throws ClassCastException when the current scenario is not PaymentSubscription. The
            // enter action removes this bubble and the message again on its next fresh entry.
            val selectedOption = SELECTED_OPTION.create(resources,
                (contextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription).selectedSubscriptionOption)
            // The flag is set before the add, so the list only ever holds this item already
            // snapped.
            selectedOption.isSnapped = true
            chatItems.add(selectedOption)
        }
    }
}
