package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents

class CheckChangedHandler(
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider
) {

    /**
     * Passes the checkbox state to the rocket profiles interactor unchanged.
     */
    suspend operator fun invoke(event: ChatEvents.CheckChangedEvent) {
        provider.mRocketProfilesInteractor.createProfileCheckbox(event.checked)
    }
}
