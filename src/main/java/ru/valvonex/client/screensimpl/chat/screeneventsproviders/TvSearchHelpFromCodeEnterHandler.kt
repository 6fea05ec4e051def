/*
 * Reports a TvSearchHelpFromCodeEnterEvent to Rocket as a click on the mobile-auth TV section with
 * the HELP_FROM_CODE id and a localized label, tagged with the interactor's current page.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

// HELP_FROM_CODE, params: no
internal class TvSearchHelpFromCodeEnterHandler(private val provider: ChatMobileToTvScreenEventsProvider) {

    suspend operator fun invoke(event: ChatEvents.TvSearchHelpFromCodeEnterEvent) {
        val rocketMobileToTvInteractor = provider.rocketMobileToTvInteractor
        // The label uses the same string resource as TvSearchHelpHandler, so only the
        // HELP_FROM_CODE id tells the two clicks apart.
        rocketMobileToTvInteractor.mRocket.click(
            RocketUiFactory.mobileAuthTvSection(
                RocketMobileToTvInteractor.UiId.HELP_FROM_CODE.id,
                rocketMobileToTvInteractor.mStringResourceWrapper.getString(2131952465)
            ),
            rocketMobileToTvInteractor.getPage()
        )
    }
}
