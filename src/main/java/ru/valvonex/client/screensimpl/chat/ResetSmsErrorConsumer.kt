/*
 * Side-effect step that clears the error flag on every chat item of an answer. A null answer or a
 * null item list leaves nothing to change.
 */
package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult

internal object ResetSmsErrorConsumer : Consumer<RequestResult<ChatStateMachineAnswer>> {
    override fun accept(requestResult: RequestResult<ChatStateMachineAnswer>) {
        requestResult.get()?.chatItems?.forEach { it.isError = false }
    }
}
