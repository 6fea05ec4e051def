/*
 * Reports a click on the TRY_AGAIN element of the mobile-auth TV section through the provider's
 * rocket interactor. It is labelled with the localized bind_step_try_again string and the
 * interactor's current page.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.R as ResourcesR
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

internal class TvSearchRetryClickHandler(private val provider: ChatMobileToTvScreenEventsProvider) :
    suspend (ChatEvents.TvSearchRetryEvent) -> Unit {
    override suspend fun invoke(event: ChatEvents.TvSearchRetryEvent) {
        // The error variant uses the same label, so only the TRY_AGAIN id separates the two
        // clicks.
        with(provider.rocketMobileToTvInteractor){ mRocket.click(RocketUiFactory.mobileAuthTvSection(RocketMobileToTvInteractor.UiId.TRY_AGAIN.id, mStringResourceWrapper.getString(ResourcesR.string.bind_step_try_again)), page) }
    }
}
