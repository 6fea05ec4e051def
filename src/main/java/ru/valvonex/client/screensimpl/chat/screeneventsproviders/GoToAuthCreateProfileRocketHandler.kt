/*
 * Records a click on the continue primary button. The page and the create-profile section are both
 * derived from mCreationUiId.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import java.util.Locale

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.rocket.RocketUiFactory

internal class GoToAuthCreateProfileRocketHandler(
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider
) : suspend (ChatEvents.GoToAuthCreateProfileEvent) -> Unit {
    override suspend fun invoke(event: ChatEvents.GoToAuthCreateProfileEvent) {
        with(receiver = provider.mRocketProfilesInteractor) {

            val uiProfileUid = mCreationUiId
            // The section name is the lowercase enum name, lowercased with Locale.ROOT so the
            // result does not depend on the device locale. If mCreationUiId is null, the section
            // receives null.
            mRocket.click(
                RocketUiFactory.primaryButton(
                    RocketProfilesInteractor.UiId.CONTINUE.id
                ),
                getCreateProfilePage(uiProfileUid),
                RocketUiFactory.createProfileSection(uiProfileUid?.name?.lowercase(Locale.ROOT))
            )
        }
    }
}
