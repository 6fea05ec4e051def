/*
 * Handles a resend-code event on the add-email code step. It reports the resend click and builds a
 * change-email request for the stored email. It then hands that request to the presenter with the
 * timer button marked as loading.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangeAuthDataItemProvider
import ru.valvonex.constants.ChangeAuthDataType

internal class ChatAuthScreenEventsProviderGetScreenEvents27(
    private val provider: ChatAuthScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val data: ChatContextData
) {

    suspend operator fun invoke(value: ChatEvents.ReSendPhoneCode) {
        provider.mRocketAuthInteractor.onAuthScreenAddEmailResendClicked()
        // A null stored email is sent as an empty string. The consumer attached with doOnNext runs
        // the timer logic for each emitted result.
        val request = provider.mChatChangeAuthDataInteractor.doChangeEmailBusinessLogic(
            data.storedEmail ?: "",
            ChangeAuthDataType.ADD_EMAIL_PHONE,
            true
        ).doOnNext(
            ChatAuthScreenEventsProviderGetScreenEvents271(data, provider, presenter)
        )
        // If the screen state is null, null is passed instead of a loading state.
        presenter.fire(
            request,
            ChatEvents.ReSendPhoneCode::class.java,
            presenter.mChatScreenState?.setItemLoadingState(presenter.findItemIndexByUid(ChatChangeAuthDataItemProvider.EnterCode.TIMER_BUTTON.getUid()))
        )
    }

}
