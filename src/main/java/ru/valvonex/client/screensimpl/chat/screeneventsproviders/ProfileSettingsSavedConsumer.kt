/*
 * Answers any RequestResult it receives by calling createProfileSuccessSection on the provider's
 * rocket profiles interactor. It never inspects the result.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.mapi.result.RequestResult

internal class ProfileSettingsSavedConsumer<T>(
    private val provider: ChatCreateProfileAdvancedScreenEventsProvider,
) : Consumer<RequestResult<T>> {

    override fun accept(t: RequestResult<T>) {
        provider.mRocketProfilesInteractor.createProfileSuccessSection()
    }
}
