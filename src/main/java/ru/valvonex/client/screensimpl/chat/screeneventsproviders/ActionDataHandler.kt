/*
 * Handles a tapped chat action button during the payment-subscription scenario. It looks up the
 * button at the event's index and reports the click to the rocket payment subscription interactor.
 * It then hands the index to the navigator interactor as a business-logic tag.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ActionButton
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class ActionDataHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
) {
    suspend operator fun invoke(event: ChatEvents.ActionData) {
        provider.contextDataInteractor.chatContextData.run {
            // The event is ignored unless the shared chat context is in the PaymentSubscription
            // scenario.
            when (val scenario = currentScenario) {
                is ChatContextData.ScenarioType.PaymentSubscription -> {
                    // event.index must lie within currentActionButtons, and the element there must
                    // be an ActionButton, or this line throws.
                    val actionButton = scenario.currentActionButtons[event.index] as ActionButton
                    with(event.index) {
                        // The first action is reported as the primary button
                        when(this) {
                            0 -> provider.rocketPaymentSubscriptionInteractor.primaryButtonClick(
                                actionButton.uiId,
                                actionButton.uiTitle
                            )
                            else -> provider.rocketPaymentSubscriptionInteractor.otherButtonClick(
                                actionButton.uiId,
                                actionButton.uiTitle
                            )
                        }
                    }
                    // Navigation runs only after the click has been reported, for index 0 and for
                    // every other index alike.
                    provider.navigatorInteractor.doBusinessLogic(ChatPresenter.Tags.HandlePaymentSubscriptionAction(event.index))
                }

                else -> {}
            }
        }
    }
}
