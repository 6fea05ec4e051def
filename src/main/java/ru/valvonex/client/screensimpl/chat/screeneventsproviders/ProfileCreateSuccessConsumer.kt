/*
 * Side effect used by ProfileCreateMapper: for each state-machine answer after profile creation
 * succeeds, calls createProfileSuccessSection and ignores the answer.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.mapi.result.RequestResult

internal class ProfileCreateSuccessConsumer(private val provider: ChatSetPincodeEventsProvider): Consumer<RequestResult<*>> {
    override fun accept(requestResult: RequestResult<*>) {
        provider.mRocketProfilesInteractor.createProfileSuccessSection()
    }
}
