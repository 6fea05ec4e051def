/*
 * Reports a click on the TRY_ANOTHER_METHOD_HELP element of the mobile-auth TV section through the
 * provider's rocket interactor. It is labelled with the localized bind_step_another_method string
 * and the current page.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.R as ResourcesR
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

internal class TvSearchAnotherMethodHelpClickHandler(private val provider: ChatMobileToTvScreenEventsProvider) :
    suspend (ChatEvents.TvSearchAnotherMethodHelpEvent) -> Unit {
    override suspend fun invoke(event: ChatEvents.TvSearchAnotherMethodHelpEvent) {
        // This shares its label with two sibling handlers, so the TRY_ANOTHER_METHOD_HELP id is
        // what distinguishes this click.
        with(provider.rocketMobileToTvInteractor){ mRocket.click(RocketUiFactory.mobileAuthTvSection(RocketMobileToTvInteractor.UiId.TRY_ANOTHER_METHOD_HELP.id,mStringResourceWrapper.getString(ResourcesR.string.bind_step_another_method)), page) }
    }
}
