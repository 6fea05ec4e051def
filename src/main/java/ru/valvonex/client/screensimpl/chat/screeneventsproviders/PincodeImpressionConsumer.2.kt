package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.mapi.result.RequestResult

/**
 * Reports a set-PIN section impression, with true, for each emitted result.
 */
internal class PincodeImpressionConsumer(private val provider: ChatSetPincodeEventsProvider): Consumer<RequestResult> {
    override fun accept(requestResult: RequestResult) {
        provider.mRocketPincodeInteractor.setPincodeSectionImpression(true)
    }
}
