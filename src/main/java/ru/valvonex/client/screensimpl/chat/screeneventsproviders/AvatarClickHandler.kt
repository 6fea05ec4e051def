/*
 * Forwards an avatar tap from the chat screen to the provider's rocket interactor as a click, with
 * no state change and no presenter call.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.AvatarClickEvent
import ru.valvonex.rocket.RocketUiFactory

internal class AvatarClickHandler(
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider,
    private val chatContextData: ChatContextData,
) : suspend (AvatarClickEvent) -> Unit {
    override suspend fun invoke(event: AvatarClickEvent) {
        // The context array is ordered page first, then avatar list: the profile page depends on
        // the current scenario, and the list on the event's group position and title.
        provider.mRocketProfilesInteractor.mRocket.click(
            RocketUiFactory.avatar(event.position),
            arrayOf(
                provider.mRocketProfilesInteractor.getProfilePage(chatContextData.currentScenario),
                RocketUiFactory.avatarList(
                    event.avatarGroupPosition,
                    event.avatarGroupTitle,
                ),
            ),
        )
    }
}
