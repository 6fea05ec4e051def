package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterPhoneInteractor
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider

class ReSendRegisterPhoneHandler(
    private val presenter: ChatPresenter,
    private val provider: ChatAuthScreenEventsProvider,
    private val data: ChatContextData,
) {
    suspend operator fun invoke(event: ChatEvents.ReSendPhoneCode) {
        // Without a screen state nothing is fired.
        presenter.mChatScreenState ?: return

        // The resend reuses the stored phone and delivery method, without switching to the next
        // method. The loading state goes on the timer button item, looked up by its uid, because
        // the event carries no
        // position.
        presenter.fire(
            provider.mChatRegisterPhoneInteractor
                .doBusinessLogic(
                    ChatRegisterPhoneInteractor.Parameters(
                        phone = data.storedEmailOrPhone,
                        switchToNextMethod = false,
                        deliveryMethod = data.registerPhoneResult.name,
                    ),
                ).doOnNext(
                    RegisterPhoneResultConsumer(data, provider, presenter),
                ),
            ChatEvents.ReSendPhoneCode::class.java,
            presenter.mChatScreenState?.setItemLoadingState(
                presenter.findItemIndexByUid(
                    ChatAuthItemProvider.LoginRegisterPhoneCall.TIMER_BUTTON.getUid(),
                ),
            ),
        )
    }
}
