/*
 * Reports a TvNotConnectedEvent to Rocket as a click on the mobile-auth TV section with the
 * TV_NOT_CONNECTED id and a localized label, tagged with the interactor's current page.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

// TV_NOT_CONNECTED, params: no
internal class TvNotConnectedHandler(private val provider: ChatMobileToTvScreenEventsProvider) {

    suspend operator fun invoke(event: ChatEvents.TvNotConnectedEvent) {
        val rocketMobileToTvInteractor = provider.rocketMobileToTvInteractor
        // The event has no parameters, so the id, label and page all come from the interactor at
        // the moment of the click.
        rocketMobileToTvInteractor.mRocket.click(
            RocketUiFactory.mobileAuthTvSection(
                RocketMobileToTvInteractor.UiId.TV_NOT_CONNECTED.id,
                rocketMobileToTvInteractor.mStringResourceWrapper.getString(2131952676)
            ),
            rocketMobileToTvInteractor.getPage()
        )
    }
}
