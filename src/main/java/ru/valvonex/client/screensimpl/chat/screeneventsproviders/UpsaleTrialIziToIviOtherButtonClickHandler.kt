/*
 * Handles a click on the "other" button of the upsale price selection. It reports the click
 * through the rocket interactor, then marks the current subscription scenario to navigate back
 * after the upsale. Next it chains the billing product options through
 * SubscriptionProductOptionsMapper and hands that stream to the presenter. With no current
 * scenario, only the click is reported.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.rocket.RocketBaseEvent

internal class UpsaleTrialIziToIviOtherButtonClickHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
) {

    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") chatEvent: ChatEvents.UpsaleTrialIziToIviOtherButtonClickEvent,
    ) {
        val rocketInteractor = provider.rocketUpsaleTrialIziToIviInteractor
        // The click is reported before the scenario check, so it is recorded even when nothing
        // else happens.
        rocketInteractor.rocket.click(
            rocketInteractor.priceSelectionOtherButton,
            RocketBaseEvent.Details.EMPTY,
            rocketInteractor.landingParent,
            rocketInteractor.priceSelection,
        )
        val currentChatPaymentOption = provider.contextDataInteractor.chatContextData.currentScenario

        if (currentChatPaymentOption != null) {
            // The cast does not copy the scenario, so the back type set next is seen by the chat
            // context and by the mapper.
            val subscriptionScenario = currentChatPaymentOption as ChatContextData.ScenarioType.PaymentSubscription
            subscriptionScenario.navigationBackType =
                ChatContextData.ScenarioType.PaymentSubscription.NavigationBackType.AFTER_UPSALE_IZI_TO_IVI
            val getProducts = provider.billingRepository.getSubscriptionProductOptions(
                false,
                true,
                true,
            )
                .flatMap(
                    SubscriptionProductOptionsMapper(
                        scenario = subscriptionScenario,
                        provider = provider,
                    )
                )

            // The presenter gets the combined stream, tagged with this event's class.
            chatPresenter.fire(getProducts, ChatEvents.UpsaleTrialIziToIviOtherButtonClickEvent::class.java, null)
        }
    }
}
