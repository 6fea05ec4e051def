/*
 * Logs a Rocket click on the READY element of the mobile auth TV section for
 * TvReadyAppDownloadedEvent. The element is labelled with text from a string resource. Nothing
 * else follows.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

internal class TvReadyAppDownloadedHandler(
    private val provider: ChatMobileToTvScreenEventsProvider
) {
    suspend operator fun invoke(event: ChatEvents.TvReadyAppDownloadedEvent) {
        val interactor = provider.rocketMobileToTvInteractor
        interactor.mRocket.click(
            RocketUiFactory.mobileAuthTvSection(
                RocketMobileToTvInteractor.UiId.READY.id,
                interactor.mStringResourceWrapper.getString(2131952425)
            ),
            interactor.page
        )
    }
}
