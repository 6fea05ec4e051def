/*
 * Enter callback that collapses the subscription picker into a record of the chosen option. It
 * removes the offer, picker and not-interested bubbles, then appends a compact header bubble and a
 * snapped item for the option stored in the current payment scenario. Unlike the other handlers
 * here it takes only the event and payload, and it uses neither.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatBuySubscriptionItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.screenchat.R

class SubscriptionSelectedOptionEnterHandler(
        private val chatItems: ArrayList<ChatItemState>,
        private val resourcesWrapper: ResourcesWrapper,
        private val contextData: ChatContextData,
) : Function2<ChatStateMachineRepository.Event, Any?, Unit>{

    override fun invoke(p1: ChatStateMachineRepository.Event, p2: Any?) {
        chatItems.removeBubbles(
            ChatBuySubscriptionItemProvider.BuySubscription.TRIAL_NOT_AVAILABLE_MESSAGE,
            ChatBuySubscriptionItemProvider.BuySubscription.SUBSCRIPTION_SEPARATED_OFFER_MESSAGE,
            ChatBuySubscriptionItemProvider.BuySubscription.SUBSCRIPTION_UPSALE_OFFER_MESSAGE,
            ChatBuySubscriptionItemProvider.BuySubscription.SELECT_SUBSCRIPTION_OPTION_MESSAGE,
            ChatBuySubscriptionItemProvider.BuySubscription.SELECT_SUBSCRIPTION_OPTION_OPTIONS,
            ChatBuySubscriptionItemProvider.BuySubscription.NOT_INTERESTED_BUTTON
        )

        // The header reuses the SELECT_SUBSCRIPTION_OPTION_MESSAGE kind, with only the title
        // string and an empty second part. SubscriptionOptionsEnterHandler instead fills both
        // parts from the generated warning.
        val prefixBubble = ChatBuySubscriptionItemProvider.BuySubscription.SELECT_SUBSCRIPTION_OPTION_MESSAGE.create(
                resourcesWrapper,
                Pair(
                        resourcesWrapper.getString(R.string.chat_select_subscription_option_message_title),
                        ""
                )
        )

        prefixBubble.isCompact = true

        val selectedOptionItem = ChatBuySubscriptionItemProvider.BuySubscription.SELECTED_OPTION.create(
                resourcesWrapper, (contextData.currentScenario as ChatContextData.ScenarioType.Payment).selectedSubscriptionOption
        )

        selectedOptionItem.isSnapped = true
        // The header is added before the selected option, so the two sit in that order in the
        // list.
        chatItems.add(prefixBubble)
        chatItems.add(selectedOptionItem)
    }

}
