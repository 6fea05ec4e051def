/*
 * Runs email registration from the chat auth screen. It reads the password fields from the
 * register-email form item, reports the SIGN_UP continue click, and builds an observable from the
 * register interactor. The presenter fires that observable together with a screen state in which
 * the form and the tapped item are marked loading. When the observable reaches the
 * successful-registration state, it also records the success section and stops pending timers.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.getUid
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterEmailInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatEmailRegisterState

internal class RegisterHandler(
        private val presenter: ChatPresenter,
        private val provider: ChatAuthScreenEventsProvider,
        private val chatContextData: ChatContextData) {

    operator fun invoke(event: ChatEvents.Register) {
        // adapterPos is the list position of the item that raised the event; it is marked loading
        // along with the form.
        val adapterPos = event.adapterPos
        val chatScreenState = presenter.mChatScreenState

        if (chatScreenState != null) {
            val registerEmailItemToUpdateTag = ChatAuthItemProvider.RegisterEmail.FORM
            val items = chatScreenState.items

            // The form is found by unique tag, taking the first match; if it is missing, neither
            // the click report nor the registration request happens.
            val registerEmailItemToUpdate = items.find { it.provideUniqueTag() == registerEmailItemToUpdateTag.getUid() }

            if (registerEmailItemToUpdate != null) {
                val emailRegisterState = registerEmailItemToUpdate as ChatEmailRegisterState

                val rocketAuthInteractor = provider.mRocketAuthInteractor
                val continueButton = rocketAuthInteractor.getContinueButton(RocketAuthInteractor.UiId.SIGN_UP)
                rocketAuthInteractor.mRocket.click(
                        continueButton,
                        rocketAuthInteractor.toContextPage(chatContextData.currentScenario),
                        rocketAuthInteractor.getEmailRegisterSection())
                // Credentials come from two places: the email or phone stored in the context data,
                // and the password pair typed into the form.
                val parameters = ChatRegisterEmailInteractor.Parameters(
                        chatContextData.storedEmailOrPhone,
                        emailRegisterState.password,
                        emailRegisterState.passwordRepeated)
                val doBusinessLogicObservable = provider.mChatRegisterEmailInteractor
                        .doBusinessLogic(parameters)
                        .doOnNext { presenter.setSuccessResultIfCan(it) }
                        .handleState { state ->
                            if (state == ChatStateMachineRepository.State.REGISTER_VIA_EMAIL_SUCCESSFUL) {
                                // Only REGISTER_VIA_EMAIL_SUCCESSFUL runs this block; timers that
                                // are null are skipped by the safe calls.
                                provider.mRocketAuthInteractor.emailRegisterSuccessSection(chatContextData.currentScenario)
                                //после регистрации пользователя отменяем все не завершенные таймеры (mobile id, next method, hide success)
                                provider.timerMobileId?.stop()
                                provider.timerNextMethod?.stop()
                                provider.timerHideSuccess?.stop()
                            }
                        }
                // Two indices get loading flags, the form's index found by uid and adapterPos. For
                // example, a form at 2 and a tapped button at 4 marks both, and if adapterPos is
                // also 2 the same index is set twice.
                val newState = chatScreenState
                        .setItemLoadingState(presenter.findItemIndexByUid(ChatAuthItemProvider.RegisterEmail.FORM.getUid()))
                        .setItemLoadingState(adapterPos)
                // The loading state is passed as the third argument of fire, where the other
                // handlers pass null.
                presenter.fire(doBusinessLogicObservable, ChatEvents.Register::class.java, newState)
            }
        }
    }
}
