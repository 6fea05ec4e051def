/*
 * On each ChatButtonEnabledEvent, asks the provider's rocket interactor to create the
 * profile-button-enable section; the event's contents are never read.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatButtonEnabledEvent

internal class ButtonEnabledRocketHandler(private val provider: ChatCreateProfileAdvancedScreenEventsProvider)
    : suspend (ChatButtonEnabledEvent) -> Unit {
    override suspend fun invoke(event: ChatButtonEnabledEvent) {
        provider.mRocketProfilesInteractor.createProfileButtonEnableSection()
    }
}
