/*
 * Handles SaveSettingsEvent by reporting a click on the CONTINUE primary button to the rocket
 * interactor. The context passed with it is the edit-profile page, chosen by whether the profile
 * is a child's, and the KID_INTERESTS edit section.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.rocket.RocketUiFactory

internal class SaveSettingsRocketHandler(
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider,
    private val chatContextData: ChatContextData,
) : suspend (ChatEvents.SaveSettingsEvent) -> Unit {
    override suspend fun invoke(event: ChatEvents.SaveSettingsEvent) {
        // This works only in the EditProfileSettings scenario; any other currentScenario makes the
        // cast throw.
        val isKidProfile = (chatContextData.currentScenario as ChatContextData.ScenarioType.EditProfileSettings).profile.isChild()
        provider.mRocketProfilesInteractor.mRocket.click(
            RocketUiFactory.primaryButton(RocketProfilesInteractor.UiId.CONTINUE.id),
            arrayOf(
                RocketProfilesInteractor.getEditProfilePage(isKidProfile),
                RocketUiFactory.editProfileSection(RocketProfilesInteractor.UiId.KID_INTERESTS.id),
            ),
        )
    }
}
