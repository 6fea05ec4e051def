/*
 * Handles a click on the about-subscription item in the payment-subscription scenario. It records
 * a click on mRocket, tagged with the ABOUT_SUBSCRIPTION ui id and the page built from the
 * scenario, and then passes the same event to the navigator interactor.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.rocket.RocketUiFactory

internal class AboutSubscriptionClickEventHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) {

    operator fun invoke(event: ChatEvents.AboutSubscriptionClickEvent) {
        provider.rocketAuthInteractor.mRocket.click(
            RocketUiFactory.otherButton(
                RocketAuthInteractor.UiId.ABOUT_SUBSCRIPTION.id,
                provider.rocketAuthInteractor.mStringResourceWrapper.getString(2131952123)
            ),
            provider.rocketAuthInteractor.toContextPage(scenario),
        )
        // This runs after the click is recorded, so the report is sent before any navigation the
        // interactor starts.
        provider.navigatorInteractor.doBusinessLogic(event)
    }
}
