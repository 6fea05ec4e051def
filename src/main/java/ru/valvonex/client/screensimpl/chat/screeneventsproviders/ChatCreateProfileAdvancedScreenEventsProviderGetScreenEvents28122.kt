/*
 * Runs as a side effect on each state-machine answer after profile settings are saved, reporting a
 * settings-saved action through the profiles interactor.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult

internal class ChatCreateProfileAdvancedScreenEventsProviderGetScreenEvents28122 internal constructor(
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider,
    private val chatContextData: ChatContextData
) : Consumer<RequestResult<ChatStateMachineAnswer>> {
    override fun accept(it: RequestResult<ChatStateMachineAnswer>) {
        // Runs whatever the result contains, and needs the current scenario to be
        // EditProfileSettings, because the child flag comes from its profile through a cast.
        provider.mRocketProfilesInteractor.sendSettingsSavedAction(
            isChild = (chatContextData.currentScenario as ChatContextData.ScenarioType.EditProfileSettings).profile.isChild()
        )
    }
}
