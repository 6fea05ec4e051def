package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.constants.ChangeAuthDataType

private fun ChatChangeAuthDataScreenEventsProvider.handleCodeTyped(
  typed: ChatEvents.CodeTyped,
  presenter: ChatPresenter,
  data: ChatContextData
) {
    val adapterPos = typed.adapterPos

    val chatScreenState = presenter.chatScreenState

    if (chatScreenState != null) {
        val message = typed.code

        // This uses the same position and type split as the resend handler, so each code goes to
        // the confirm call matching its request.
        if (adapterPos <= 2) {
            presenter.fire(
                mChatChangeAuthDataInteractor.doConfirmBusinessLogic(
                    message,
                    data.mStoredChangeAuthDataType ?: return
                ),
                ChatEvents.CodeTyped::class.java, chatScreenState.setItemLoadingState(adapterPos)
            )
        } else if (data.mStoredChangeAuthDataType == ChangeAuthDataType.ADD_PHONE_NOTHING) {
            // The stored email or phone is the login, and the typed code is the second argument.
            presenter.fire(
                mChatChangeAuthDataInteractor
                    .doLoginBusinessLogic(data.storedEmailOrPhone, message),
                ChatEvents.CodeTyped::class.java,
                chatScreenState.setItemLoadingState(adapterPos)
            )
        } else {
            // Both stored types must be non-null. If either is null, the handler returns before
            // any loading state is set or anything is fired.
            presenter.fire(
                mChatChangeAuthDataInteractor
                    .doChangeEmailConfirmationBusinessLogic(
                        message,
                        data.storedEmailOrPhone,
                        data.mStoredChangeAuthDataType ?: return,
                        data.mStoredNewChangeAuthDataType ?: return
                    ),
                ChatEvents.CodeTyped::class.java,
                chatScreenState.setItemLoadingState(adapterPos)
            )
        }
    }
}
