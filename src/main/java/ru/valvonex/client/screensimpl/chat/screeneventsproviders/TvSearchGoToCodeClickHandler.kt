/*
 * Reports a click on the ENTER_CODE element of the mobile-auth TV section through the provider's
 * rocket interactor, labelled with the localized as_user_first_login_enter_code string and the
 * current page.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.R as ResourcesR
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

internal class TvSearchGoToCodeClickHandler(private val provider: ChatMobileToTvScreenEventsProvider) :
    suspend (ChatEvents.TvSearchGoToCodeEvent) -> Unit {
    override suspend fun invoke(event: ChatEvents.TvSearchGoToCodeEvent) {
        // This only records the click; the state machine request for the same event type is made
        // by TvSearchGoToCodeRequestHandler.
        with(provider.rocketMobileToTvInteractor){ mRocket.click(RocketUiFactory.mobileAuthTvSection(RocketMobileToTvInteractor.UiId.ENTER_CODE.id, mStringResourceWrapper.getString(ResourcesR.string.as_user_first_login_enter_code)), page) }
    }
}
