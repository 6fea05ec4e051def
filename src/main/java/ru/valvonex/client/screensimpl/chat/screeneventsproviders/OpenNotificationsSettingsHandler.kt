/*
 * Handles the open-notifications-settings event on two screens. Each handler records an analytics
 * click for the settings button and then passes the same event to its screen's navigator
 * interactor, so the report always comes before navigation.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

internal class OpenNotificationsSettingsHandler(
        private val provider: ChatAuthScreenEventsProvider,
        private val chatContextData: ChatContextData) {
    operator fun invoke(event: ChatEvents.OpenNotificationsSettingsEvent) {
        val rocketAuthInteractor = provider.mRocketAuthInteractor
        val stringResourceWrapper = rocketAuthInteractor.mStringResourceWrapper
        // The button label and the push-motivation section label are both looked up by numeric
        // resource id through the interactor's string wrapper.
        val element = RocketUiFactory.primaryButton(stringResourceWrapper.getString(2131952245))
        val details = RocketBaseEvent.Details.EMPTY
        rocketAuthInteractor.mRocket.click(
                element,
                details,
                rocketAuthInteractor.toContextPage(chatContextData.currentScenario),
                RocketUiFactory.pushMotivation(stringResourceWrapper.getString(2131952233)))
        provider.mChatNavigatorInteractor.doBusinessLogic(event)
    }
}

/**
 * Payment-subscription variant: skipSvpk is set to true after the click report and before
 * navigation, so the flag is already set when the navigator runs.
 */
class OpenNotificationsSettingsHandler1(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
) {
    suspend operator fun invoke(event: ChatEvents.OpenNotificationsSettingsEvent) {
        provider.rocketPaymentSubscriptionInteractor.notificationsSettingsButtonClick()
        provider.superVpkController.skipSvpk.set(true)
        provider.navigatorInteractor.doBusinessLogic(event)
    }
}
