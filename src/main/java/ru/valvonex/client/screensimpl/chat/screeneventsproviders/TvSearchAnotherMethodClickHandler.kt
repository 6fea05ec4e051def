/*
 * Reports a click on the TRY_ANOTHER_METHOD element of the mobile-auth TV section through the
 * provider's rocket interactor. The label is the localized bind_step_another_method string, and
 * the event's contents are not used.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.R as ResourcesR
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

internal class TvSearchAnotherMethodClickHandler(private val provider: ChatMobileToTvScreenEventsProvider) :
    suspend (ChatEvents.TvSearchAnotherMethodEvent) -> Unit {
    override suspend fun invoke(event: ChatEvents.TvSearchAnotherMethodEvent) {
        // The error and help variants reuse this label, so only the UiId id tells these clicks
        // apart.
        with(provider.rocketMobileToTvInteractor){ mRocket.click(RocketUiFactory.mobileAuthTvSection(RocketMobileToTvInteractor.UiId.TRY_ANOTHER_METHOD.id,mStringResourceWrapper.getString(ResourcesR.string.bind_step_another_method)), page) }
    }
}
