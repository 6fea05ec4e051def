/*
 * Saves the age chosen on the create-profile screen and then runs the age-restriction check. When
 * a screen state exists, it copies month and year from the SELECT_AGE item into the shared profile
 * data and runs the restrictions interactor for that year. The result is flat-mapped through
 * ChatCreateProfileAdvancedScreenEventsProviderGetScreenEvents28Function and fired while the
 * tapped item is shown loading.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ChatAgeRestrictionsInteractor
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatCreateProfileAdvancedItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatSelectAgeState

internal class SaveSettingsAgeHandler(private val chatPresenter: ChatPresenter,
                                      private val chatContextData: ChatContextData,
                                      private val provider: ChatCreateProfileAdvancedScreenEventsProvider)
    : suspend (ChatEvents.SaveSettingsEvent) -> Unit {
    override suspend fun invoke(event: ChatEvents.SaveSettingsEvent) {
        val state = chatPresenter.mChatScreenState
        if (state != null) {
            // storedProfileData must be set before a save, or the !! throws.
            val profileData = chatContextData.storedProfileData!!
            state.items.find {
                it.provideUniqueTag() == getUid(ChatCreateProfileAdvancedItemProvider.Create.SELECT_AGE)
            }?.let {
                val profileState = (it as ChatSelectAgeState)
                // Changing the year clears the selected interests; picking a new month within the
                // same year keeps them.
                if (profileData.year != profileState.year) {
                    profileData.selectedInterests.clear()
                }
                // The state's month is stored plus one, e.g. 0 in the state becomes 1 in the
                // profile.
                profileData.month = profileState.month + 1
                profileData.year = profileState.year
            }
            // If no SELECT_AGE item is found, the check still runs with the previously stored
            // year.
            chatPresenter.fire(
                provider.mChatAgeRestrictionsInteractor.doBusinessLogic(
                    ChatAgeRestrictionsInteractor.Parameters(profileData.year)
                ).flatMap(ChatCreateProfileAdvancedScreenEventsProviderGetScreenEvents28Function(profileData, provider, chatContextData)),
                ChatEvents.SaveSettingsEvent::class.java,
                state.setItemLoadingState(event.adapterPos)
            )
        }
    }
}
