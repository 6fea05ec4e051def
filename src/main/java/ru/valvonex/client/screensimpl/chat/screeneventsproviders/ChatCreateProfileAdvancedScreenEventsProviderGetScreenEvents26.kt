/*
 * Reports a continue click on the avatar tab of profile editing through the profiles interactor
 * when a save-avatar event arrives.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor

internal class ChatCreateProfileAdvancedScreenEventsProviderGetScreenEvents26 internal constructor(
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider,
    private val chatContextData: ChatContextData
) {
    /**
     * The current scenario must be EditProfileAvatar, because the child flag is read from its
     * profile after a cast; the event itself is not used.
     */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") event: ChatEvents.SaveAvatarEvent): Unit = provider.mRocketProfilesInteractor.sendEditProfileContinueClick(
        isChild = (chatContextData.currentScenario as ChatContextData.ScenarioType.EditProfileAvatar).profile.isChild(),
        targetTabId = RocketProfilesInteractor.UiId.AVATAR
    )
}
