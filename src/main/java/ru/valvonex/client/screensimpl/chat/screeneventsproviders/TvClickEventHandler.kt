/*
 * Reports a TV selection to Rocket as a click on the TV_SELECT section titled with the chosen
 * device's name, on the interactor's current page, with the DEVICES section as a further argument.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

// TV_SELECT, params: device
internal class TvClickEventHandler(private val provider: ChatMobileToTvScreenEventsProvider) {

    suspend operator fun invoke(event: ChatEvents.TvClickEvent) {
        // Events with a null device are ignored and nothing is sent.
        event.device?.let {
            val rocketMobileToTvInteractor = provider.rocketMobileToTvInteractor
            // Unlike the other click handlers here, this click passes a third section, built from
            // the DEVICES id with no title.
            rocketMobileToTvInteractor.mRocket.click(
                RocketUiFactory.mobileAuthTvSection(
                    RocketMobileToTvInteractor.UiId.TV_SELECT.id,
                    RocketMobileToTvInteractor.getDeviceTitle(it)
                ),
                rocketMobileToTvInteractor.getPage(),
                RocketUiFactory.mobileAuthTvSection(RocketMobileToTvInteractor.UiId.DEVICES.id)
            )
        }
    }
}
