/*
 * Lets every result pass unchanged except a ServerAnswerError. That error is rethrown as a
 * ProfilesCreateException carrying its error container, and inside doOnNext the throw becomes the
 * stream's error.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.exception.ProfilesCreateException

internal object ProfileCreateErrorConsumer : Consumer<Any?> {
    override fun accept(t: Any?) {
        (t as RequestResult<*>).takeIf { it is ServerAnswerError<*> }?.let { requestResultOrNull ->
            throw ProfilesCreateException(
                (requestResultOrNull as ServerAnswerError<*>).mErrorContainer
            )
        }
    }
}
