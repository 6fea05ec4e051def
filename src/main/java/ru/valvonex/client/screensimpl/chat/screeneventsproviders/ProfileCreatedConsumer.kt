/*
 * Marks the shared profile data as created for every profile it receives, whatever that profile
 * holds. It is attached through doOnNext to the create stream.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.chat.ChatProfileData
import ru.valvonex.models.profile.Profile
import ru.valvonex.client.screensimpl.chat.state.ChatCreateProfileState
import ru.valvonex.mapi.result.RequestResult

internal class ProfileCreatedConsumer(
    private val chatProfileData: ChatProfileData
) : Consumer<Profile> {
    override fun accept(t: Profile) {
        chatProfileData.isProfileCreated = true
    }
}

/**
 * Ignores the result's content and only triggers the create-profile success section on the Rocket
 * interactor.
 */
private class ProfileCreatedConsumer1(private val provider: ChatCreateProfileScreenEventsProvider) :
    Consumer<RequestResult<ChatCreateProfileState>> {

    override fun accept(result: RequestResult<ChatCreateProfileState>) {
        provider.mRocketProfilesInteractor.createProfileSuccessSection()
    }
}
