/*
 * Enter callback that rebuilds the subscription option picker in the shared chat item list. It
 * removes earlier BuySubscription and Payment bubbles and turns the payload into an options state
 * and an error type. It then asks ChatPaymentScenario.generateWarningMessage for the header text
 * pair and appends the header message and the options list. An error other than NONE also marks
 * the context as an upsale error and adds a not-interested button.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetupPaymentInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetupPaymentInteractor.SubscriptionErrorTypes
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatBuySubscriptionItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.screen.state.ProductOptionsState

class SubscriptionOptionsEnterHandler(
        private val contextData: ChatContextData,
        private val chatItems: ArrayList<ChatItemState>,
        private val resourcesWrapper: ResourcesWrapper
) : Function3<ChatStateMachineRepository.Event, Any?, Boolean, Unit>{
    override fun invoke(p1: ChatStateMachineRepository.Event, p2: Any?, p3: Boolean) {

        ChatBuySubscriptionItemProvider.BuySubscription.values().forEach { chatItems.removeBubbles(it) }
        ChatPaymentItemProvider.Payment.values().forEach { chatItems.removeBubbles(it) }
        contextData.setAbTestStatus("no_payment_bubble_esttvod_android",false)

        // A bare ProductOptionsState is taken to mean no error. Any other payload, null included,
        // must be a SubscriptionOptionsPayload, or the cast throws ClassCastException.
        val (subscriptionOptionsState, error) = when (p2) {
            is ProductOptionsState -> Pair(p2, SubscriptionErrorTypes.NONE)
            else -> {
                val payload = p2 as ChatSetupPaymentInteractor.SubscriptionOptionsPayload
                val options = payload.state
                // A null error type on the payload is treated as NONE.
                val error = payload.subscriptionErrorType ?: SubscriptionErrorTypes.NONE
                Pair(options, error)
            }
        }

        // generateWarningMessage also receives chatItems, after the removals above. The pair it
        // returns becomes the two-part content of the header message.
        val pair = ChatPaymentScenario.generateWarningMessage(subscriptionOptionsState, error, chatItems, resourcesWrapper)

        chatItems.add(ChatBuySubscriptionItemProvider.BuySubscription.SELECT_SUBSCRIPTION_OPTION_MESSAGE.create(
            resourcesWrapper,
            Pair(pair.first, pair.second)
        ))
        chatItems.add(ChatBuySubscriptionItemProvider.BuySubscription.SELECT_SUBSCRIPTION_OPTION_OPTIONS.create(resourcesWrapper, subscriptionOptionsState))
        // The upsale flag and the extra button are added only when an error type is present, so
        // with NONE the list ends with the options item.
        if (error != SubscriptionErrorTypes.NONE) {
            contextData.isUpsaleError = true
            chatItems.add(ChatBuySubscriptionItemProvider.BuySubscription.NOT_INTERESTED_BUTTON.create(resourcesWrapper))
        }
    }
}
