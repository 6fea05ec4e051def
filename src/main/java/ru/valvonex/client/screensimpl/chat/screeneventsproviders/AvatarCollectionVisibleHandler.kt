/*
 * Reports a section impression for the avatar list whenever an AvatarCollectionVisibleEvent
 * arrives, using the event's position and title to build the list element.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.AvatarCollectionVisibleEvent
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class AvatarCollectionVisibleHandler(
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider,
    private val chatContextData: ChatContextData
) : suspend (AvatarCollectionVisibleEvent) -> Unit {
    override suspend fun invoke(event: AvatarCollectionVisibleEvent) {
        with(receiver = provider.mRocketProfilesInteractor) {
            val position = event.position
            val currentScenario = chatContextData.currentScenario
            // The page and the avatar section are both derived from the same currentScenario
            // snapshot, so the impression is always attributed to one scenario.
            mRocket.sectionImpression(
                RocketUiFactory.avatarList(
                    position,
                    event.title
                ),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                *arrayOf(
                    getProfilePage(currentScenario),
                    RocketProfilesInteractor.getProfileSection(currentScenario, RocketProfilesInteractor.UiId.AVATAR.id)
                )
            )
        }
    }
}
