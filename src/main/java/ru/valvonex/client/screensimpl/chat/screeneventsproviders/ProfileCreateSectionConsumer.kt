/*
 * Reports a successful profile-create section through mRocketProfilesInteractor for each result it
 * receives, ignoring the result's content.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.mapi.result.RequestResult

internal class ProfileCreateSectionConsumer(private val provider: ChatSetPincodeEventsProvider): Consumer<RequestResult<*>> {
    override fun accept(requestResult: RequestResult<*>) {
        provider.mRocketProfilesInteractor.createProfileSuccessSection()
    }
}
