/*
 * Consumer attached to PIN_IS_WRONG requests that reports a wrong-pin error for each emitted item.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

internal class ChatSetPincodeWrongPincodeConsumer(private val provider: ChatSetPincodeEventsProvider) : Consumer<Any> {
    override fun accept(t: Any) = provider.mRocketPincodeInteractor.errorWrongPincode("wrong pin", true)
}
