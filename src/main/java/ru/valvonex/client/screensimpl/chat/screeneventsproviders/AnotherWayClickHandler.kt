/*
 * Reacts to a screen event by recording a section impression for the ANOTHER_WAY element through
 * the provider's rocket interactor. It then ends and clears the provider's cast controller.
 * Finally it asks the chat state machine repository for the TV_SEARCH_ANOTHER_METHOD transition
 * and hands the result to the presenter.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class AnotherWayClickHandler(private val provider: ChatMobileToTvScreenEventsProvider, private val chatPresenter: ChatPresenter) : suspend (ScreenEvent) -> Unit {
    override suspend fun invoke(event: ScreenEvent) {
        // The impression carries an empty element array and empty details and is tied to the
        // interactor's current page; the incoming event is not read.
        provider.rocketMobileToTvInteractor.mRocket.sectionImpression(RocketUiFactory.mobileAuthTvSection(RocketMobileToTvInteractor.UiId.ANOTHER_WAY.id), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, provider.rocketMobileToTvInteractor.page)

        // Drop the current cast session before switching to another login method
        with(provider.castController){
            endSession()
            clear()
        }
        // Requested only after the cast controller is ended and cleared; the returned observable
        // goes unchanged to the presenter under the TvSearchAnotherMethodEvent class, with a null
        // third argument.
        var observable = provider.repository
            .request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.TV_SEARCH_ANOTHER_METHOD))
        chatPresenter.fire(observable,ChatEvents.TvSearchAnotherMethodEvent::class.java,null)
    }
}
