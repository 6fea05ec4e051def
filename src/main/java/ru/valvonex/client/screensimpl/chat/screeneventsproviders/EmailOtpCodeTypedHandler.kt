/*
 * Sends a typed email one-time code to the login-email interactor and records any success result
 * on the presenter. State changes are routed to LoginSuccessStateHandler. The typed item shows a
 * loading state while the stream runs.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.interactor.ChatLoginEmailInteractor

class EmailOtpCodeTypedHandler(
    private val presenter: ChatPresenter,
    private val provider: ChatAuthScreenEventsProvider,
    private val data: ChatContextData,
) {
    suspend operator fun invoke(event: ChatEvents.CodeTyped) {
        val adapterPos = event.adapterPos
        // With no screen state, nothing can be marked as loading and the code is not sent.
        val chatScreenState = presenter.mChatScreenState ?: return
        // Here is how the parameters are chosen. If storedEmail is set, it goes first and
        // storedEmailOrPhone goes third. If storedEmail is null and email auth is needed, the
        // first value is null and the third is storedEmailOrPhone. If neither applies, the first
        // is storedEmailOrPhone and the third is null.
        presenter.fire(
            provider.mChatLoginEmailInteractor
                .doBusinessLogicEmailOtp(
                    ChatLoginEmailInteractor.Parameters(
                        data.storedEmail ?: if (!data.isNeedEmailAuth) data.storedEmailOrPhone else null,
                        event.code,
                        if (data.isNeedEmailAuth || data.storedEmail != null) data.storedEmailOrPhone else null,
                    ),
                ).doOnNext {
                    presenter.setSuccessResultIfCan(it)
                }.handleState(
                    LoginSuccessStateHandler(provider, data = data),
                ),
            ChatEvents.CodeTyped::class.java,
            chatScreenState.setItemLoadingState(adapterPos),
        )
    }
}
