package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import android.view.inputmethod.EditorInfo
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import ru.valvonex.auth.UserController
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.events.ChatInputFocusChangeEvent
import ru.valvonex.client.screensimpl.chat.events.ChatOpenAdditionalScreenEvent
import ru.valvonex.client.screensimpl.chat.events.PerformIMEActionEvent
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatLoginEmailInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPhoneLoginInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterEmailInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterPhoneInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatResetPasswordInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatValidateEmailOrPhoneInteractor
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChatChangeAuthDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatAuthState
import ru.valvonex.mapi.FlowUtils.throttleFirst
import ru.valvonex.models.kotlinmodels.EmailAuthMetadata
import ru.valvonex.models.phone.RegisterPhoneResult
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.CountDownTimer

class ChatAuthScreenEventsProvider @Inject constructor(
    internal val mChatChangeAuthDataInteractor: ChatChangeAuthDataInteractor,
    internal val mChatEventInteractor: ChatEventInteractor,
    internal val mChatLoginEmailInteractor: ChatLoginEmailInteractor,
    internal val mChatNavigatorInteractor: ChatNavigatorInteractor,
    internal val mChatPhoneLoginInteractor: ChatPhoneLoginInteractor,
    internal val mChatRegisterEmailInteractor: ChatRegisterEmailInteractor,
    internal val mChatRegisterPhoneInteractor: ChatRegisterPhoneInteractor,
    internal val mChatResetPasswordInteractor: ChatResetPasswordInteractor,
    private val mChatValidateEmailOrPhoneInteractor: ChatValidateEmailOrPhoneInteractor,
    internal val mRepository: ChatStateMachineRepository,
    internal val mRocketAuthInteractor: RocketAuthInteractor,
    internal val mUserController: UserController,
    private val strings: StringResourceWrapper,
) {
    internal var timerMobileId: CountDownTimer? = null
    internal var timerHideSuccess: CountDownTimer? = null
    internal var timerNextMethod: CountDownTimer? = null

    /**
     * Returns one flow per event type. Nothing runs until the caller collects them. Checks of chat
     * state are made per event, so each event sees the state current at that moment.
     */
    fun getScreenEvents(chatPresenter: ChatPresenter, data: ChatContextData, collector: SharedFlowsHolder.CollectorSession): Array<Flow<Any?>> {
        return arrayOf(
            collector.ofType(ChatInputFocusChangeEvent::class.java).onEach {
                chatPresenter.changeFocusState(it.state)
            },

            collector.ofType(ChatEvents.ChangeAuthDataContinueEvent::class.java).filter {
                data.isShown(ChatContextData.CHANGE_AUTH_DATA)
            }.throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                chatPresenter.hideKeyboard()
                // The email is used when present, otherwise contactInfo.
                mChatChangeAuthDataInteractor.confirmChangeAuth(data.user?.email ?: data.user?.contactInfo).subscribe()
            },

            collector.ofType(ChatEvents.AuthEmailOrPhone::class.java).throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                chatPresenter.hideKeyboard()
                // Cancellable chats use phone login; others go through the validate interactor.
                if (data.chatState?.cancellable == true) {
                    mChatPhoneLoginInteractor.errorMessage().subscribe(chatPresenter::setChatErrorString)
                    mChatPhoneLoginInteractor.authWithPhone(it.email_or_phone).subscribe()
                } else {
                    mChatValidateEmailOrPhoneInteractor.errorMessage().subscribe(chatPresenter::setChatErrorString)
                    mChatValidateEmailOrPhoneInteractor.authWithPhone(it.email_or_phone).subscribe()
                }
            },

            collector.ofType(ChatEvents.ContinueAuth::class.java).throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                if (it.email) {
                    chatPresenter.hideKeyboard()
                    if (data.chatState?.cancellable == true) {
                        // orEmpty passes an empty string when there is no chat state.
                        mChatLoginEmailInteractor.loginWithEmail(data.chatState?.email_or_phone.orEmpty()).subscribe()
                    } else {
                        mChatValidateEmailOrPhoneInteractor.authWithEmail(data.chatState?.email_or_phone.orEmpty()).subscribe()
                    }
                } else {
                    chatPresenter.takeAction()
                }
            },

            collector.ofType(ChatOpenAdditionalScreenEvent::class.java).onEach {
                data.navigate(ChatContextData.EDIT_AUTH_DATA)
                mChatNavigatorInteractor.editAuthData()
            },

            collector.ofType(ChatEvents.Login::class.java).throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                chatPresenter.hideKeyboard()
                // REGISTER takes precedence over CHANGE_AUTH_DATA, which takes precedence over
                // plain login.
                if (data.isShown(ChatContextData.REGISTER)) {
                    mChatRegisterEmailInteractor.authWithEmail(data.email, data.password).subscribe()
                } else {
                    if (data.isShown(ChatContextData.CHANGE_AUTH_DATA)) {
                        mChatLoginEmailInteractor.loginWithNewCredentials(data.newEmail, data.password).subscribe()
                    } else {
                        if (data.chatState?.cancellable == true) {
                            mChatPhoneLoginInteractor.loginWithEmail(data.chatState?.email_or_phone.orEmpty(), data.password).subscribe()
                        } else {
                            mChatLoginEmailInteractor.loginWithEmail(data.chatState?.email_or_phone.orEmpty(), data.password).subscribe()
                        }
                    }
                }
            },

            collector.ofType(ChatEvents.ResetPassword::class.java).throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                if (data.chatState?.cancellable == true) {
                    mChatResetPasswordInteractor.errorMessage().subscribe(chatPresenter::setChatErrorString)
                    mChatResetPasswordInteractor.resetPassword(data.chatState?.email_or_phone.orEmpty()).subscribe()
                } else {
                    mChatLoginEmailInteractor.resetPassword(data.user?.email.orEmpty()).subscribe()
                }
            },

            collector.ofType(ChatEvents.ResetTimer::class.java).filter {
                // Only acts while confirming email. A null state or auth state drops the event.
                data.chatState?.authState?.isConfirmEmail() == true
            }.onEach {
                // The hide-success timer is stopped before the new countdown starts.
                timerHideSuccess?.stop()
                runTimer(chatPresenter, 120)
            },

            collector.ofType(ChatEvents.CodeTyped::class.java).filter {
                // The check is == false, so a null confirmIsAutomatic also drops the event.
                data.chatState?.confirmIsAutomatic == false
            }.filter {
                chatPresenter.chatState?.cancellable == true
            }.onEach {
                mChatPhoneLoginInteractor.errorMessage().subscribe(chatPresenter::setChatErrorString)
                // If chat state is null at this point, cancellable defaults to true.
                mChatPhoneLoginInteractor.confirmPhone(it.code, data.chatState?.hash.orEmpty(), data.chatState?.cancellable ?: true).subscribe()
            },

            collector.ofType(ChatEvents.CodeTyped::class.java).filter {
                data.chatState?.confirmIsAutomatic == false
            }.filter {
                chatPresenter.chatState?.cancellable == true
            }.onEach {
                // Inside run, chatState is the repository's state, not data.chatState. A blank
                // access token picks re-registration, otherwise the phone is validated with that
                // token.
                mRepository.run {
                    if (chatState?.accessToken.orEmpty().isBlank()) {
                        mRocketAuthInteractor.errorMessage().subscribe(chatPresenter::setChatErrorString)
                        mRocketAuthInteractor.phoneReRegister(chatState?.email_or_phone.orEmpty(), it.code, chatState?.userId.orEmpty()).subscribe()
                    } else {
                        mRocketAuthInteractor.errorMessage().subscribe(chatPresenter::setChatErrorString)
                        mRocketAuthInteractor.validatePhone(it.code, chatState?.accessToken.orEmpty(), chatState?.userId.orEmpty()).subscribe()
                    }
                }
            },

            collector.ofType(ChatEvents.CodeTyped::class.java).filter {
                data.chatState?.confirmIsAutomatic == false
            }.filter {
                // Together with the filters above, this splits code entry by cancellable. A null
                // chat state matches none of them, so the code is ignored.
                chatPresenter.chatState?.cancellable == false
            }.onEach {
                mChatValidateEmailOrPhoneInteractor.errorMessage().subscribe(chatPresenter::setChatErrorString)
                mChatValidateEmailOrPhoneInteractor.confirmCode(it.code, data.chatState?.email_or_phone.orEmpty()).subscribe()
            },

            collector.ofType(ChatEvents.ReSendPhoneCode::class.java).filter {
                // The three resend handlers are exclusive. Cancellable with a token resends via
                // the rocket interactor, cancellable without one resends via phone login.
                // Non-cancellable resends only with a non-blank phone; otherwise the event is
                // dropped.
                data.chatState?.cancellable == true && chatPresenter.chatState?.accessToken.orEmpty().isNotBlank()
            }.onEach {
                mRocketAuthInteractor.startPhoneValidation(data.chatState?.email_or_phone.orEmpty(), data.chatState?.accessToken.orEmpty(), data.chatState?.userId.orEmpty()).subscribe()
            }.onEach {
                mRocketAuthInteractor.errorMessage().subscribe(chatPresenter::setChatErrorString)
                // Each resend restarts the 120-second countdown.
                runTimer(chatPresenter, 120)
            },

            collector.ofType(ChatEvents.ReSendPhoneCode::class.java).filter {
                data.chatState?.cancellable == true && chatPresenter.chatState?.accessToken.orEmpty().isBlank()
            }.onEach {
                timerHideSuccess?.stop()
                mChatPhoneLoginInteractor.errorMessage().subscribe(chatPresenter::setChatErrorString)
                mChatPhoneLoginInteractor.reSendCode(data.chatState?.hash.orEmpty(), data.chatState?.email_or_phone.orEmpty()).subscribe()
            }.onEach {
                runTimer(chatPresenter, 120)
            },

            collector.ofType(ChatEvents.ReSendPhoneCode::class.java).filter {
                data.chatState?.cancellable == false && chatPresenter.chatState?.email_or_phone.orEmpty().isNotBlank()
            }.onEach {
                timerHideSuccess?.stop()
                mChatValidateEmailOrPhoneInteractor.errorMessage().subscribe(chatPresenter::setChatErrorString)
                mChatValidateEmailOrPhoneInteractor.authWithPhone(data.chatState?.email_or_phone.orEmpty()).subscribe()
                runTimer(chatPresenter, 120)
            },

            collector.ofType(ChatEvents.RetypePassword::class.java).throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                if (data.chatState?.cancellable == true) {
                    chatPresenter.hideKeyboard()
                    // The validated phone is preferred over the value carried by the event.
                    mChatRegisterPhoneInteractor.authWithPassword(data.validatedPhone ?: it.email_or_phone).subscribe()
                } else {
                    chatPresenter.takeAction()
                }
            },

            collector.ofType(ChatEvents.ConfirmPassword::class.java).filter {
                data.chatState?.authState?.isSetPassword() == true
            }.throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                chatPresenter.hideKeyboard()
                it.with_check_pass.let { with_check_pass ->
                    if (data.chatState?.cancellable == true) {
                        mChatRegisterPhoneInteractor.updatePassword(it.i_password, it.i_password, data.accessToken.orEmpty(), with_check_pass).subscribe()
                    } else {
                        mChatRegisterEmailInteractor.updatePassword(it.i_password, it.i_password, data.aToken.orEmpty(), with_check_pass).subscribe()
                    }
                }
            },

            collector.ofType(ChatEvents.Register::class.java).filter {
                data.chatState?.authState?.isSetPassword() == true
            }.throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach { event ->
                chatPresenter.hideKeyboard()
                if (data.chatState?.cancellable == true) {
                    mChatRegisterPhoneInteractor.errorMessage().subscribe(chatPresenter::setChatErrorString)
                    event.with_check_pass.let {
                        mChatRegisterPhoneInteractor.updatePassword(data.validatedPhone, event.i_password, data.accessToken.orEmpty(), it)
                            .subscribe()
                    }
                } else {
                    event.with_check_pass.let {
                        // Falls back to newEmail when email is blank.
                        mChatRegisterEmailInteractor.updatePassword(data.email.ifBlank { data.newEmail }, event.i_password, data.aToken.orEmpty(), it)
                            .subscribe()
                    }
                }
            },

            collector.ofType(PerformIMEActionEvent::class.java).filter {
                data.chatState?.authState?.isSetPassword() == false
            }.filter {
                // Only the Done action sends data. A null auth state fails the == false check and
                // drops the event.
                it.actionId == EditorInfo.IME_ACTION_DONE
            }.onEach {
                chatPresenter.hideKeyboard()
                mChatEventInteractor.chatSendData(disabled = false)
            },

            collector.ofType(ChatEvents.ToggleEnabledEvent::class.java).filter {
                data.isShown(ChatContextData.AUTH)
            }.distinctUntilChanged { old, new -> old.isEnabled == new.isEnabled }.onEach {
                chatPresenter.takeAction()
                mChatEventInteractor.chatSendData(disabled = !it.isEnabled)
            },

            collector.ofType(ChatEvents.OpenNotificationsSettingsEvent::class.java).throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS).onEach {
                // Uses the state's blockType when set, otherwise ALLOW_NOTIFICATIONS.
                data.navigate(data.chatState?.blockType ?: ChatContextData.ALLOW_NOTIFICATIONS)

                mChatNavigatorInteractor.onOpenNotificationButtonClick()
            },

            collector.ofType(ChatEvents.NotNowEvent::class.java).throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach {
                mChatNavigatorInteractor.onNotNowButtonClick()
                // A local sign-out happens only when a user is present. The start block is then
                // finished before navigating to AUTH.
                data.user?.let { user -> mUserController.signOutLocal(true) }
                mUserController.finishStartActivityBlock()
                data.navigate(ChatContextData.AUTH)
            },

            collector.ofType(ChatEvents.SwitchToSmsEvent::class.java).filter {
                // The two SMS handlers are exclusive on a blank phone. With a phone, it is stored
                // and SMS auth starts; without one, phone registration opens.
                chatPresenter.chatState?.email_or_phone.orEmpty().isNotBlank()
            }.onEach {
                data.chatState?.let { state -> mRepository.updateUserPhoneNumber(state.email_or_phone) }
                mChatValidateEmailOrPhoneInteractor.errorMessage().subscribe(chatPresenter::setChatErrorString)
                mChatValidateEmailOrPhoneInteractor.authWithPhone(data.chatState?.email_or_phone.orEmpty()).subscribe()
            },

            collector.ofType(ChatEvents.SwitchToSmsEvent::class.java).filter {
                chatPresenter.chatState?.email_or_phone.orEmpty().isBlank()
            }.onEach {
                mChatValidateEmailOrPhoneInteractor.errorMessage().subscribe(chatPresenter::setChatErrorString)
                mChatNavigatorInteractor.registerWithPhone()
            },

            collector.ofType(ChatEvents.OpenOnBoardingEvent::class.java).onEach {
                mChatNavigatorInteractor.openTutorial()
            }
        )
    }

    internal fun runTimers(presenter: ChatPresenter, result: RegisterPhoneResult, metadata: EmailAuthMetadata?) {
        runMobileIdTimer(result, presenter)
        // A show_next_time of 0 starts no next-method timer. Metadata, when present, takes
        // precedence over the result's values.
        if ((metadata?.show_next_time ?: result.show_next_time) != 0) {
            runNextMethodTimer(metadata, presenter, result)
        }
        // The +1 makes the countdown start one above try_seconds. For try_seconds = 30 it shows 31
        // down to 1.
        runTimer(presenter, (metadata?.try_seconds ?: result.try_seconds) + 1L)
    }

    private fun runMobileIdTimer(result: RegisterPhoneResult, presenter: ChatPresenter) {
        // Any earlier timer is stopped before the replacement starts, so only one mobile-ID
        // countdown can call takeAction.
        timerMobileId?.stop()
        // try_seconds is multiplied by a Long, so the product cannot overflow Int. For 30 s this
        // gives 30000 ms with a tick every 1000 ms.
        val timer = object : CountDownTimer(result.try_seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // The reference is cleared first, so a later stop() is a no-op on a finished
                // timer.
                timerMobileId = null
                presenter.takeAction()
            }
        }
        timerMobileId = timer
        timer.start()
    }

    private fun runNextMethodTimer(metadata: EmailAuthMetadata?, presenter: ChatPresenter, result: RegisterPhoneResult) {
        // Only one next-method countdown runs at a time. A new start cancels the pending
        // takeAction of the old one.
        timerNextMethod?.stop()
        val showNextTime = metadata?.show_next_time ?: result.show_next_time
        // For show_next_time = 15 the timer runs 15000 ms.
        val timer = object : CountDownTimer(showNextTime.toLong() * 1000, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                timerNextMethod = null
                presenter.takeAction()
            }
        }
        timerNextMethod = timer
        timer.start()
    }

    internal fun validateEmailOrPhone(presenter: ChatPresenter, type: ChatAuthState.AuthType, data: ChatContextData, emailOrPhone: String) =
        mChatValidateEmailOrPhoneInteractor.let { interactor ->
            interactor.mOnUserValidateSuccess = { timerMobileId?.stop() }
            interactor.doBusinessLogic(ChatValidateEmailOrPhoneInteractor.Parameters(type))
                .doOnNext { presenter.hideKeyboard() }
                .doOnError { presenter.setChatErrorString(it.message.orEmpty()) }
                .handleState {
                    data.navigate(ChatContextData.AUTH)
                    mRepository.updateUserPhoneNumber(emailOrPhone)
                }
        }

    companion object {
        // Emits the remaining seconds every second, counting down from l
        private fun runTimer(chatPresenter: ChatPresenter, l: Long) {
            val resendFlow = Observable.intervalRange(0L, l, 0L, 1L, TimeUnit.SECONDS).map {
                l - it
            }
            chatPresenter.runTimer(resendFlow)
        }
    }
}
