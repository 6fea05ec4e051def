/*
 * Handles the same reload-code event as CrossPlatformTokenUpdater, but only for Rocket logging. It
 * logs a click on the REFRESH_CODE element, then logs the code-entry section again.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

internal class RefreshCodeHandler(
    private val provider: ChatMobileToTvScreenEventsProvider
) {
    suspend operator fun invoke(event: ChatEvents.TvSearchReloadCodeEvent) {
        val interactor = provider.rocketMobileToTvInteractor
        interactor.mRocket.click(
            RocketUiFactory.mobileAuthTvSection(RocketMobileToTvInteractor.UiId.REFRESH_CODE.id),
            interactor.page
        )
        provider.rocketMobileToTvInteractor.tvCodeEnterSection()
    }
}
