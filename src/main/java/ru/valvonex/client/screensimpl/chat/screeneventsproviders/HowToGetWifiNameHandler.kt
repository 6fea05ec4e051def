/*
 * Reports a HowToGetWifiNameEvent to Rocket as a click on the mobile-auth TV section with the
 * HOW_TO_WIFI id and a localized label, tagged with the interactor's current page.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

// HOW_TO_WIFI, params: no
internal class HowToGetWifiNameHandler(private val provider: ChatMobileToTvScreenEventsProvider) {

    suspend operator fun invoke(event: ChatEvents.HowToGetWifiNameEvent) {
        val rocketMobileToTvInteractor = provider.rocketMobileToTvInteractor
        // The event carries no parameters, so the click is built only from the interactor's UI id,
        // its string resource wrapper and getPage.
        rocketMobileToTvInteractor.mRocket.click(
            RocketUiFactory.mobileAuthTvSection(
                RocketMobileToTvInteractor.UiId.HOW_TO_WIFI.id,
                rocketMobileToTvInteractor.mStringResourceWrapper.getString(2131952449)
            ),
            rocketMobileToTvInteractor.getPage()
        )
    }
}
