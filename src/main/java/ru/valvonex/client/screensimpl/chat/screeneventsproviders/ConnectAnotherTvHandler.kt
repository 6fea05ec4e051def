/*
 * Logs a Rocket click on the CODE_ERROR_CONNECT_ANOTHER element of the mobile auth TV section,
 * labelled with text from a string resource. No state-machine event is fired and no cast call is
 * made.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

internal class ConnectAnotherTvHandler(
    private val provider: ChatMobileToTvScreenEventsProvider
) {
    suspend operator fun invoke(event: ChatEvents.TvSearchConnectAnotherTvEvent) {
        val interactor = provider.rocketMobileToTvInteractor
        interactor.mRocket.click(
            RocketUiFactory.mobileAuthTvSection(
                RocketMobileToTvInteractor.UiId.CODE_ERROR_CONNECT_ANOTHER.id,
                interactor.mStringResourceWrapper.getString(2131952640)
            ),
            interactor.page
        )
    }
}
