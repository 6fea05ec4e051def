/*
 * Handles a resend-code event on the email OTP step. It builds an email OTP request from the
 * stored contact data and attaches a side effect that calls runTimer and replaces the hide-success
 * timer when the auth request has not failed. It then hands the request to the presenter with the
 * timer button marked as loading.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterEmailInteractor
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider

internal class ChatAuthScreenEventsProviderGetScreenEvents25(
    private val presenter: ChatPresenter,
    private val provider: ChatAuthScreenEventsProvider,
    private val data: ChatContextData
) {

    suspend operator fun invoke(value: ChatEvents.ReSendPhoneCode) {
        // Does nothing when the presenter has no current state. With storedEmail null and
        // isNeedEmailAuth false, the first argument is storedEmailOrPhone and the fifth is null.
        // With storedEmail set, they are storedEmail and storedEmailOrPhone.
        presenter.currentState?.also { currentState ->
            val request = provider.mChatRegisterEmailInteractor.doBusinessLogicEmailOtp(
                ChatRegisterEmailInteractor.Parameters(
                    // stored email wins; the email-or-phone value is used only when email auth is not needed
                    data.storedEmail ?: if (!data.isNeedEmailAuth) data.storedEmailOrPhone else null,
                    "",
                    "",
                    false,
                    if (data.isNeedEmailAuth || data.storedEmail != null) data.storedEmailOrPhone else null,
                    true,
                    false,
                )
            ).doOnNext {
                if (!data.isAuthRequestFailed) {
                    provider.runTimer(presenter, 61)
                    // The previous timer is stopped before its reference is overwritten, so it is
                    // not left running unreachable.
                    provider.timerHideSuccess?.stop()

                    provider.timerHideSuccess = HideSuccessTimer(presenter, provider).apply { start() }
                }
            }
            presenter.fire(
                request,
                ChatEvents.ReSendPhoneCode::class.java,
                presenter.mChatScreenState?.setItemLoadingState(presenter.findItemIndexByUid(ChatAuthItemProvider.EmailOtp.TIMER_BUTTON.getUid()))
            )
        }
    }
}
