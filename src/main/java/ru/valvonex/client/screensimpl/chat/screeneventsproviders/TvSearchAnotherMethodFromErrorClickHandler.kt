/*
 * Reports a click on the CODE_ERROR_ANOTHER_WAY element of the mobile-auth TV section through the
 * provider's rocket interactor. It is labelled with the localized bind_step_another_method string
 * and the interactor's current page.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.R as ResourcesR
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

internal class TvSearchAnotherMethodFromErrorClickHandler(private val provider: ChatMobileToTvScreenEventsProvider) :
    suspend (ChatEvents.TvSearchAnotherMethodFromErrorEvent) -> Unit {
    override suspend fun invoke(event: ChatEvents.TvSearchAnotherMethodFromErrorEvent) {
        // The label matches the plain and help variants, so the CODE_ERROR_ANOTHER_WAY id alone
        // marks this click as the error-path one.
        with(provider.rocketMobileToTvInteractor){ mRocket.click(RocketUiFactory.mobileAuthTvSection(RocketMobileToTvInteractor.UiId.CODE_ERROR_ANOTHER_WAY.id,mStringResourceWrapper.getString(ResourcesR.string.bind_step_another_method)), page) }
    }
}
