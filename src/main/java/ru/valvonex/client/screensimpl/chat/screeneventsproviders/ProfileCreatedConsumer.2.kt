package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.chat.state.ChatCreateProfileState
import ru.valvonex.mapi.result.RequestResult

/**
 * Reports the create-profile success section for every result it receives, whatever that result
 * holds.
 */
private class ProfileCreatedConsumer(private val provider: ChatCreateProfileScreenEventsProvider) :
    Consumer<RequestResult<ChatCreateProfileState>> {

    override fun accept(result: RequestResult<ChatCreateProfileState>) {
        provider.mRocketProfilesInteractor.createProfileSuccessSection()
    }
}
