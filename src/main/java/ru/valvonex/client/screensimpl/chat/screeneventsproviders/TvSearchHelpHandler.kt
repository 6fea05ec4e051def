/*
 * Reports a TvSearchHelpEvent to Rocket as a click on the mobile-auth TV section with the HELP id
 * and a localized label, tagged with the interactor's current page.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

// HELP, params: no
internal class TvSearchHelpHandler(private val provider: ChatMobileToTvScreenEventsProvider) {

    suspend operator fun invoke(event: ChatEvents.TvSearchHelpEvent) {
        val rocketMobileToTvInteractor = provider.rocketMobileToTvInteractor
        // The label is resolved through the interactor's string resource wrapper, and the page
        // comes from getPage at the time of the click.
        rocketMobileToTvInteractor.mRocket.click(
            RocketUiFactory.mobileAuthTvSection(
                RocketMobileToTvInteractor.UiId.HELP.id,
                rocketMobileToTvInteractor.mStringResourceWrapper.getString(2131952465)
            ),
            rocketMobileToTvInteractor.getPage()
        )
    }
}
