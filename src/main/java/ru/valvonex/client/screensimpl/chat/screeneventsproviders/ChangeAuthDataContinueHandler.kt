/*
 * Handles the continue event on a change-auth-data chat item by reading the text typed into that
 * item, storing it in the shared context data and firing the change-email logic with the stored
 * change type while the item shows loading.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.state.ChatChangeAuthDataState

internal fun ChatChangeAuthDataScreenEventsProvider.handleChangeAuthDataContinue(
  event: ChatEvents.ChangeAuthDataContinueEvent,
  presenter: ChatPresenter,
  data: ChatContextData
) {
    val adapterPos = event.adapterPos

    val chatScreenState = presenter.mChatScreenState

     if (chatScreenState != null) {
        // The cast requires the item at adapterPos to be a ChatChangeAuthDataState.
        val message =
            (chatScreenState.items[adapterPos] as ChatChangeAuthDataState).inputText

        // This value is saved before the stored-type check below, so the resend and retry handlers
        // reuse it.
        data.storedEmailOrPhone = message

        presenter.fire(
            mChatChangeAuthDataInteractor.doChangeEmailBusinessLogic(
                message,
                data.mStoredChangeAuthDataType ?: return,
                false
            ),
            ChatEvents.ChangeAuthDataContinueEvent::class.java,
            chatScreenState.setItemLoadingState(adapterPos)
        )
    }
}
