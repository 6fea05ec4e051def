/*
 * Handles a confirmation code typed while adding an email. The code goes to the change-auth-data
 * interactor, and any success result is recorded on the presenter. State changes are routed to
 * SmsAuthSuccessHandler. The stream is fired tagged with the CodeTyped class, with the typed item
 * marked as loading.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.constants.ChangeAuthDataType

class ChangeEmailConfirmationHandler(
    private val presenter: ChatPresenter,
    private val provider: ChatAuthScreenEventsProvider,
    private val data: ChatContextData,
) {
    suspend operator fun invoke(event: ChatEvents.CodeTyped) {
        val adapterPos = event.adapterPos
        // Without a screen state there is no item to mark as loading, so the event is dropped.
        val chatScreenState = presenter.mChatScreenState ?: return
        // storedEmail wins as the address. storedEmailOrPhone is the fallback when no separate
        // email was stored.
        presenter.fire(
            provider.mChatChangeAuthDataInteractor
                .doChangeEmailConfirmationBusinessLogic(
                    event.code,
                    data.storedEmail ?: data.storedEmailOrPhone,
                    ChangeAuthDataType.ADD_EMAIL_PHONE,
                    ChangeAuthDataType.ADD_PHONE_EMAIL,
                ).doOnNext {
                    presenter.setSuccessResultIfCan(it)
                }.handleState(
                    SmsAuthSuccessHandler(provider, data),
                ),
            ChatEvents.CodeTyped::class.java,
            chatScreenState.setItemLoadingState(adapterPos),
        )
    }
}
