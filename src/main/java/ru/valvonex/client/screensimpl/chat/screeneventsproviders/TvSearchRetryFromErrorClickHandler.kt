/*
 * Reports a click on the CODE_ERROR_TRY_AGAIN element of the mobile-auth TV section through the
 * provider's rocket interactor, labelled with the localized bind_step_try_again string and the
 * current page.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.R as ResourcesR
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

internal class TvSearchRetryFromErrorClickHandler(private val provider: ChatMobileToTvScreenEventsProvider) :
    suspend (ChatEvents.TvSearchRetryFromErrorEvent) -> Unit {
    override suspend fun invoke(event: ChatEvents.TvSearchRetryFromErrorEvent) {
        // This shares its label with TvSearchRetryClickHandler, so the CODE_ERROR_TRY_AGAIN id is
        // what marks this as the error-path retry.
        with(provider.rocketMobileToTvInteractor){ mRocket.click(RocketUiFactory.mobileAuthTvSection(RocketMobileToTvInteractor.UiId.CODE_ERROR_TRY_AGAIN.id, mStringResourceWrapper.getString(ResourcesR.string.bind_step_try_again)), page) }
    }
}
