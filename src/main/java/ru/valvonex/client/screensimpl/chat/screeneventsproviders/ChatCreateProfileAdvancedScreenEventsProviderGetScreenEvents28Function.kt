/*
 * Builds the profile-settings save chain from a chosen age restriction. It writes the restriction
 * id into the shared profile data and saves the settings for the current user. It then flatMaps to
 * the SETTINGS_SAVED state-machine request and reports the save on each answer through doOnNext.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileSettingsInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.profile.AgeRestriction

internal class ChatCreateProfileAdvancedScreenEventsProviderGetScreenEvents28Function internal constructor(
    private val chatProfileData: ChatProfileData,
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider,
    private val chatContextData: ChatContextData
) : Function<Array<AgeRestriction>, ObservableSource<RequestResult<ChatStateMachineAnswer>>> {
    override fun apply(restrictions: Array<AgeRestriction>): ObservableSource<RequestResult<ChatStateMachineAnswer>> {
        // Only the first restriction is used, so the array must hold at least one element; any
        // further elements are ignored.
        val ageRestriction: AgeRestriction = restrictions[0]
        // This changes the ChatProfileData instance passed to the constructor before the save is
        // built from it, so the save carries the new id.
        chatProfileData.ageRestrictionId = ageRestriction.id
        return provider.mEditProfileSettingsInteractor.doBusinessLogic(
            EditProfileSettingsInteractor.Parameters(
                chatProfileData = chatProfileData,
                user = provider.mUserController.currentUser
            )
        )
            .flatMap(
                ChatCreateProfileAdvancedScreenEventsProviderGetScreenEvents28121(
                    provider
                )
            )
            .doOnNext(
                ChatCreateProfileAdvancedScreenEventsProviderGetScreenEvents28122(
                    provider, chatContextData
                )
            )
    }
}
