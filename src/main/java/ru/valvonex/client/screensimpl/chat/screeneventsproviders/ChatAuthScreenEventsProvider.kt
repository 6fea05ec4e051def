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
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatAuthPhoneTimerState
import ru.valvonex.client.screensimpl.chat.state.ChatAuthState
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.result.RequestResult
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
     * Returns one flow per event and handler; nothing runs until the caller collects them. The
     * handlers are the classes beside this one; the filters read the scenario and the presenter's
     * state per event, so each event reaches the handler of the step the chat is in. Events of the
     * change-auth-data scenario are left to [ChatChangeAuthDataScreenEventsProvider].
     */
    fun getScreenEvents(
        chatPresenter: ChatPresenter,
        data: ChatContextData,
        collector: SharedFlowsHolder.CollectorSession,
    ): Array<Flow<*>> {
        val notChangeAuthData = { data.currentScenario !is ChatContextData.ScenarioType.ChangeAuthData }
        return arrayOf(
            collector.ofType(ChatInputFocusChangeEvent::class.java)
                .onEach(ChatInputFocusChangeHandler(chatPresenter, this, data)::invoke),

            collector.ofType(ChatEvents.AuthEmailOrPhone::class.java).throttled()
                .onEach(ChatAuthScreenEventsProviderScreenEvents4(chatPresenter, data, this)::invoke),

            collector.ofType(ChatEvents.ContinueAuth::class.java).throttled()
                .onEach(ContinueAuthHandler(chatPresenter, this, data)::accept),

            collector.ofType(ChatEvents.ChangeAuthDataContinueEvent::class.java)
                .filter { notChangeAuthData() }
                .throttled()
                .onEach(ChatAuthScreenEventsProviderGetScreenEvents3(chatPresenter, data, this)::invoke),

            collector.ofType(ChatEvents.Login::class.java).throttled()
                .onEach(LoginHandler(chatPresenter, this, data)::accept),

            collector.ofType(ChatEvents.ResetPassword::class.java).throttled()
                .onEach(ResetPasswordHandler(this, data, chatPresenter)::accept),

            collector.ofType(ChatEvents.RetypePassword::class.java).throttled()
                .onEach(ChatAuthScreenEventsProviderGetScreenEvents28(this, data, chatPresenter)::invoke),

            collector.ofType(ChatEvents.ResetTimer::class.java)
                .filter { notChangeAuthData() }
                .onEach(ResetTimerHandler(this, chatPresenter, data)::invoke),

            // Code typed for the SMS sent to the phone (or the Mobile ID push).
            collector.ofType(ChatEvents.CodeTyped::class.java)
                .filter { notChangeAuthData() && chatPresenter.currentState == ChatStateMachineRepository.State.AUTH_VIA_PHONE }
                .onEach(CodeTypedHandler(chatPresenter, data, this)::invoke),

            // Code typed for the one-time code sent by email.
            ChatAuthFilter6Flow(ChatAuthFilter5Flow(collector.ofType(ChatEvents.CodeTyped::class.java), data), chatPresenter)
                .onEach(EmailOtpCodeTypedHandler(chatPresenter, this, data)::invoke),

            // Code typed to confirm an email added during sign-in.
            ChatAuthFilter8Flow(ChatAuthFilter7Flow(collector.ofType(ChatEvents.CodeTyped::class.java), data), chatPresenter)
                .onEach(ChangeEmailConfirmationHandler(chatPresenter, this, data)::invoke),

            // Resending the phone code (every state but the email ones below).
            ChatAuthFilter9Flow(collector.ofType(ChatEvents.ReSendPhoneCode::class.java), data, chatPresenter)
                .onEach(ReSendRegisterPhoneHandler(chatPresenter, this, data)::invoke)
                .onEach(ReSendCodeHandler(chatPresenter, this, data)::invoke),

            collector.ofType(ChatEvents.ReSendPhoneCode::class.java)
                .filter { notChangeAuthData() && chatPresenter.currentState == ChatStateMachineRepository.State.EMAIL_OTP }
                .onEach(ChatAuthScreenEventsProviderGetScreenEvents25(chatPresenter, this, data)::invoke)
                .onEach(ReSendCodeHandler(chatPresenter, this, data)::invoke),

            collector.ofType(ChatEvents.ReSendPhoneCode::class.java)
                .filter { notChangeAuthData() && chatPresenter.currentState == ChatStateMachineRepository.State.CHANGE_FINISH_CODE_AUTH }
                .onEach(ChatAuthScreenEventsProviderGetScreenEvents27(this, chatPresenter, data)::invoke),

            collector.ofType(ChatEvents.ConfirmPassword::class.java)
                .filter { notChangeAuthData() }
                .throttled()
                .onEach(ConfirmPasswordHandler(chatPresenter, this, data)::invoke),

            collector.ofType(ChatEvents.Register::class.java)
                .filter { notChangeAuthData() }
                .throttled()
                .onEach(RegisterHandler(chatPresenter, this, data)::invoke),

            collector.ofType(PerformIMEActionEvent::class.java)
                .filter { it.actionId == EditorInfo.IME_ACTION_DONE }
                .onEach(PerformIMEActionHandler(chatPresenter, this)::invoke),

            collector.ofType(ChatEvents.ToggleEnabledEvent::class.java)
                .filter { notChangeAuthData() }
                .distinctUntilChanged { old, new -> old.isEnabled == new.isEnabled }
                .onEach(ToggleEnabledHandler(chatPresenter, this)::invoke),

            collector.ofType(ChatEvents.OpenNotificationsSettingsEvent::class.java)
                .filter { data.currentScenario !is ChatContextData.ScenarioType.PaymentSubscription }
                .throttled()
                .onEach(OpenNotificationsSettingsHandler(this, data)::invoke),

            collector.ofType(ChatEvents.NotNowEvent::class.java)
                .filter { data.currentScenario !is ChatContextData.ScenarioType.PaymentSubscription }
                .throttled()
                .onEach(ChatAuthScreenEventsProviderScreenEvents40(this, data)::invoke),

            // "Another way" while the code goes to the phone: the next phone method, unless an
            // email method is waiting, which ScreenEvents44 moves to.
            collector.ofType(ChatEvents.SwitchToSmsEvent::class.java)
                .filter {
                    chatPresenter.currentState == ChatStateMachineRepository.State.AUTH_VIA_PHONE &&
                        data.storedAdditionalEmailMetadata == null
                }
                .throttled()
                .onEach(ChatAuthScreenEventsProviderScreenEvents42(this, data, chatPresenter)::invoke),

            collector.ofType(ChatEvents.SwitchToSmsEvent::class.java)
                .filter {
                    chatPresenter.currentState == ChatStateMachineRepository.State.EMAIL_OTP ||
                        chatPresenter.currentState == ChatStateMachineRepository.State.AUTH_VIA_PHONE &&
                        data.storedAdditionalEmailMetadata != null
                }
                .throttled()
                .onEach(ChatAuthScreenEventsProviderScreenEvents44(this, data, chatPresenter)::invoke),

            collector.ofType(ChatEvents.OpenOnBoardingEvent::class.java).throttled()
                .onEach(OpenOnBoardingHandler(this, chatPresenter, data)::accept),
        )
    }

    private fun <T> Flow<T>.throttled(): Flow<T> =
        FlowUtils.throttleFirst(this, ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)

    /**
     * Starts the timers of a code sent to the phone or by email: the Mobile ID poll, the offer of
     * the next method after show_next_time seconds (none when it is 0) and the resend countdown
     * from try_seconds. Metadata, when present, takes precedence over the result's values. Each
     * timer replaces the one running before it.
     */
    internal fun runTimers(presenter: ChatPresenter, result: RegisterPhoneResult, metadata: EmailAuthMetadata?) {
        timerMobileId?.stop()
        timerMobileId = MobileIdTimer(result, presenter, this).apply { start() }
        timerNextMethod?.stop()
        timerNextMethod = null
        val showNextTime = metadata?.show_next_time ?: result.show_next_time
        if (showNextTime != 0) {
            timerNextMethod = NextMethodTimer(metadata, presenter, this, result, showNextTime * 1000L).apply { start() }
        }
        // The +1 makes the countdown start at try_seconds: for 30 it shows 30 down to 0.
        runTimer(presenter, (metadata?.try_seconds ?: result.try_seconds) + 1)
    }

    /** Shows the resend countdown: ticks once a second, from seconds - 1 down to 0. */
    internal fun runTimer(presenter: ChatPresenter, seconds: Int) {
        presenter.runTimer(
            Observable.intervalRange(0L, seconds.toLong(), 0L, 1L, TimeUnit.SECONDS)
                .map { ChatAuthPhoneTimerState(seconds - 1 - it) }
        )
    }

    /**
     * Validates the typed email or phone: the interactor picks login or registration and the
     * channel (a validated contact stops the running Mobile ID poll); on success the timers start,
     * and a rate-limit error starts them too. The section of the step reached is reported.
     */
    internal fun validateEmailOrPhone(
        presenter: ChatPresenter,
        authType: ChatAuthState.AuthType,
        chatContextData: ChatContextData,
        emailOrPhone: String?,
    ): Observable<RequestResult<ChatStateMachineAnswer>> =
        mChatValidateEmailOrPhoneInteractor
            .also { it.mOnUserValidateSuccess = { timerMobileId?.stop() } }
            .doBusinessLogic(ChatValidateEmailOrPhoneInteractor.Parameters(authType))
            .doOnNext(ValidateEmailOrPhoneSuccessConsumer(this, presenter, chatContextData))
            .doOnError(ValidateEmailOrPhoneErrorConsumer(this, presenter, chatContextData))
            .handleState(ValidateEmailOrPhoneStateAction(chatContextData, this, emailOrPhone))
}
