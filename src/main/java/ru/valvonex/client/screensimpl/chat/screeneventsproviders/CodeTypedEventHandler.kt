/*
 * Handles a typed confirmation code by passing it, with the stored change-auth-data type, to the
 * delete-account interactor's confirm logic. The resulting observable goes to presenter.fire
 * together with a screen state that marks the event's adapter item as loading.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState

class CodeTypedEventHandler(
    private val presenter: ChatPresenter,
    private val provider: ChatDeleteAccountScreenEventsProvider,
    private val chatContextData: ChatContextData
) : suspend (ChatEvents.CodeTyped) -> Unit {
    override suspend fun invoke(event: ChatEvents.CodeTyped) {
        val adapterPos = event.adapterPos
        val chatScreenState = presenter.mChatScreenState
        if (chatScreenState == null) return
        // The elvis return inside the argument list exits before any confirm call when no type is
        // stored, as the null screen state check above does.
        val observable = provider.chatDeleteAccountInteractor.doConfirmBusinessLogic(
            event.code,
            chatContextData.mStoredChangeAuthDataType ?: return
        )
        presenter.fire(
            observable, ChatEvents.CodeTyped::class.java,
            chatScreenState.setItemLoadingState(adapterPos)
        )
    }
}
