/*
 * Drives the phone-code sign-in screen: it fills the view from the current phone-registration
 * result, runs the countdowns, and sends either a typed code or a Mobile ID confirmation. The data
 * arrives in mAuthContext.registerPhone. updateScreenProperties turns it into titles, attempt
 * hints and timers. The send-code requests replace that result and rebuild the screen. Login
 * results come back through LoginObserver, which either finishes the sign-in or changes the mode
 * from the error code. The Mobile ID flags are shared between the polling timer, register and both
 * observers, and they decide whether a tick may try to log in.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.phone

import javax.inject.Inject

import org.joda.time.Period

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.usecase.auth.LoginPhoneUseCase
import ru.valvonex.client.tv.domain.usecase.auth.SendSmsUseCase
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.exception.CaptchaException
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.models.phone.RegisterPhoneResult
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.user.User
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.CountDownTimer

class AuthPhonePresenterImpl @Inject constructor(
    navigator: Navigator,
    runner: VersionInfoProvider.Runner,
    authContext: AuthContext,
    rocket: Rocket,
    userController: UserController,
    screenResultProvider: ScreenResultProvider,
    private val mStrings: StringResourceWrapper,
    private val mSendSmsUseCase: SendSmsUseCase,
    private val mLoginPhoneUseCase: LoginPhoneUseCase,
    private val mAliveRunner: AliveRunner,
    private val mLoginRepository: LoginRepository,
) : AuthPhonePresenter() {
    /**
     * Last code the user typed, stored by register. It is attached to the error analytics sent by
     * LoginObserver and the OTP failure branch.
     */
    private var mCode: String? = null
    /**
     * Keeps onStartInput from sending the section-click analytics event more than once for this
     * presenter.
     */
    private var mIsNeedToSendClick = true

    /**
     * Both countdowns are rebuilt by updateScreenProperties, which stops the old instance before
     * replacing it so two timers never drive the same view.
     */
    private var countDownTryAgainTimer: CountdownTryAgainTimer? = null
    private var countDownNextMethodButtonTimer: ShowSmsButtonTimer? = null
    /**
     * Set while a login request is in flight. Both LoginObserver callbacks clear it, so polling
     * ticks cannot stack requests.
     */
    private var mIsLoginAttemptGoing = false
    /**
     * Becomes true when login fails with code 309 and the user must type an SMS code for Mobile
     * ID. It stays true until a new send-code result resets it.
     */
    private var mIsMobileIdSms = false
    /**
     * Set once the Mobile ID SMS code is confirmed, which lets the polling ticks try the login
     * again.
     */
    private var mIsMobileIdSmsTyped = false

    /**
     * Таймер, который раз в 5 секунд в течение 5 минут
     * пробует войти через Mobile ID,
     * чтоб получить юзера
     */
    private val timer: CountDownTimer =
        object : CountDownTimer(5 * 60 * 1000, 5 * 1000) {
            // Nothing happens when the five minutes run out; polling just stops.
            override fun onFinish() {
            }

            override fun onTick(millisUntilFinished: Long) {
                // пока код из смс Mobile ID не подтверждён, вход не пробуем
                if (mIsMobileIdSms && !mIsMobileIdSmsTyped) {
                    return
                }
                // The login here passes auth_req_id rather than a typed code, so the user is
                // fetched once the Mobile ID request is confirmed.
                if (mAuthContext!!.registerPhone.name == DeliveryMethod.MOBILE_ID && !mIsLoginAttemptGoing) {
                    mIsLoginAttemptGoing = true
                    mLoginPhoneUseCase.execute(
                        LoginObserver(),
                        LoginPhoneUseCase.Params(mAuthContext!!.registerPhone.auth_req_id, mAuthContext!!)
                    )
                }
            }
        }

    /**
     * The base presenter keeps these dependencies, so they are copied into its fields and not
     * stored here.
     */
    init {
        mNavigator = navigator
        mRunner = runner
        mAuthContext = authContext
        mRocket = rocket
        mUserController = userController
        mScreenResultProvider = screenResultProvider
    }

    override fun dispose() {
        mSendSmsUseCase.dispose()
        mLoginPhoneUseCase.dispose()
    }

    /**
     * Called when the screen goes away for good, so the timers stop however it was closed.
     */
    override fun unbind() {
        super.unbind()
        stopTimers()
    }

    override fun initialize() {
        super.initialize()
        // Disposes both use cases before the screen is filled, so earlier subscriptions do not
        // deliver into the freshly set up view.
        dispose()
        updateScreenProperties()
    }

    override fun onBackPressed() {
        // Stops all three timers before leaving, so their ticks no longer touch the closed view.
        stopTimers()
        mNavigator.closeCurrentFragment()
    }

    private fun stopTimers() {
        timer.stop()
        countDownTryAgainTimer?.stop()
        countDownNextMethodButtonTimer?.stop()
    }

    override fun onStartInput() {
        if (mIsNeedToSendClick) {
            mIsNeedToSendClick = false
            rocketSectionClicked()
        }
    }

    /**
     * Plain codes go straight to the login use case. In Mobile ID SMS mode the code only confirms
     * the OTP, and the polling timer then performs the actual login.
     */
    override fun register(code: String) {
        mCode = code
        view.showLoading()
        if (!mIsMobileIdSms) {
            mLoginPhoneUseCase.execute(
                LoginObserver(),
                LoginPhoneUseCase.Params(code, mAuthContext!!)
            )
        } else {
            mAliveRunner.doOnIoWhileAlive(
                "smsOtp",
                mLoginRepository.confirmMobileByOTP(
                    mAuthContext!!.registerPhone.auth_req_id,
                    code)?.doOnNext { requestResult ->
                        if (requestResult is SuccessResult<*>) {
                            // Success does not hide loading here; it only unblocks the next
                            // polling tick, whose login result decides what the screen shows.
                            mIsMobileIdSmsTyped = true
                        } else {
                            val mErrorContainer = (requestResult as ServerAnswerError<*>)
                                .mErrorContainer
                            mRocket.error(
                                rocketSection(),
                                RocketEvent.Error().apply {
                                    // Uses the server error object's message when there is one,
                                    // otherwise the user-facing message.
                                    mMessage = mErrorContainer.mErrorObject?.message ?: mErrorContainer.userMessage
                                },
                                mCode?.let { code -> RocketBaseEvent.Details().apply { put(code, "user_input") } }
                                    ?: RocketBaseEvent.Details.EMPTY
                            )
                            // The result arrives on the IO path, so the view is touched only
                            // through the UI runner.
                            mAliveRunner.runOnUiWhileAlive {
                                view.hideLoading()
                                view.showOtpCodeErrorWrongCode()
                            }
                        }
                    },
                {},
            )
        }
    }

    override fun onActionButtonClick(section: String?) {
        // Resends using the current method's name, for example another call or another Mobile ID
        // request.
        mAuthContext!!.deliveryMethod = mAuthContext!!.registerPhone.name
        rocketPrimaryButtonClicked(REG_BUTTON_CLICKED_ANOTHER_PHONE_CODE, section)
        sendRequest()
    }

    override fun onSendSmsButtonClicked(section: String?) {
        // Uses the first additional method. The button that calls this is only shown when that
        // list is not empty.
        mAuthContext!!.deliveryMethod =
            mAuthContext!!.registerPhone.additional_methods[0].name
        rocketPrimaryButtonClicked(REG_BUTTON_CLICKED_SEND_SMS, section)
        sendRequest()
    }

    private fun sendRequest() {
        view.showLoading()
        mSendSmsUseCase.execute(
            SendCodeObserver(),
            SendSmsUseCase.Params(mAuthContext!!)
        )
    }

    /**
     * Rebuilds the whole screen from registerPhone. It runs at start and after every successful
     * resend, so each timer and label it sets is reset each time.
     */
    private fun updateScreenProperties() {
        val view = view
        view.hideControls()
        val registerPhone = mAuthContext!!.registerPhone
        view.setFieldTitle(registerPhone.title)
        // An empty or null text falls back to message.
        view.setFieldText(registerPhone.text?.takeIf { it.isNotEmpty() } ?: registerPhone.message)
        view.setActionTitle(
            mStrings.getString(
                R.string.button_send_code_to_another_phone,
                registerPhone.try_button,
                PhoneFormatter.getFormattedNumber(mAuthContext!!.login)
            )
        )

        // Shows the starting cooldown at once. For try_seconds = 30 the text carries 30 until the
        // first tick of the try-again timer replaces it.
        setCooldown(Period.seconds(registerPhone.try_seconds))
        view.setMinCodeLength(mAuthContext!!.registerPhone.code_length)
        val delivery_methods = registerPhone.additional_methods
        if (delivery_methods.isEmpty()) {
            view.hideSmsButton()
        } else {
            val deliveryMethod = delivery_methods[0]
            if (deliveryMethod != null) {
                view.setSmsButtonTitle(deliveryMethod.next_button)
            }
        }
        // Показываем формы ввода смс-кода
        view.showMainAction()
        // Restarts Mobile ID polling from the full five minutes each time the screen is rebuilt
        // for that method.
        if (mAuthContext!!.registerPhone.name === DeliveryMethod.MOBILE_ID) {
            view.switchToMobileId()
            //перезапускаем таймер опроса Mobile ID
            timer.stop()
            timer.start()
        } else {
            view.switchToCode()
        }
        val leftAttempts = registerPhone.tries_left
        var tip: String
        if (0 < leftAttempts) {
            tip = mStrings.getQuantityString(
                R.plurals.authorization_phone_left_tries_value,
                leftAttempts,
                leftAttempts
            )
            view.setLeftAttempts(tip)
        } else {
            // With no tries left, the hint names the exhausted method and the action title is
            // rebuilt from try_button and a fixed string.
            val deliveryMethodStringRes =
                when (mAuthContext!!.registerPhone.name) {
                    DeliveryMethod.CALL -> R.string.exhausted_call_try
                    DeliveryMethod.MOBILE_ID -> R.string.exhausted_mobile_try
                    else -> R.string.exhausted_tries
                }
            tip = mStrings.getString(deliveryMethodStringRes)
            view.setActionTitle(
                registerPhone.try_button +
                        ' ' + mStrings.getString(R.string.button_recovery_password_send_email)
            )
            view.setLeftAttempts(tip)
        }
        if (0 < leftAttempts) {
            //запускаем таймер для кнопки
            val tryAgainTimeout = registerPhone.try_seconds
            countDownTryAgainTimer?.stop()
            // Example: try_seconds = 45 gives a 45000 ms countdown that ticks every second and
            // enables the button when it ends.
            countDownTryAgainTimer = CountdownTryAgainTimer(tryAgainTimeout.toLong() * 1000)
            countDownTryAgainTimer?.start()
        } else {
            // A 24-hour period has hours > 0, so setCooldown passes null and no cooldown text is
            // shown. No try-again timer runs in this branch, so nothing here enables the button
            // again.
            setCooldown(Period.hours(24))
        }

        // Starts disabled; only CountdownTryAgainTimer.onFinish turns the button back on.
        view.disableButton()

        // The next-method button appears after show_next_time seconds, for example 20 gives 20000
        // ms.
        if (registerPhone.additional_methods?.isNotEmpty() == true) {
            //показываем кнопку следующего способа через show_next_time секунд
            val showNextTime = registerPhone.show_next_time
            countDownNextMethodButtonTimer?.stop()
            countDownNextMethodButtonTimer =
                ShowSmsButtonTimer(showNextTime.toLong() * 1000)
            countDownNextMethodButtonTimer?.start()
        }
        //заполняем данные для статистики
        rocketPageImpression(
            if (mAuthContext!!.isRegistration) REG_PAGE_ADD_PHONE_CODE else PAGE_AUTH_PHONE_MAIN,
            if (mAuthContext!!.registerPhone.name === DeliveryMethod.MOBILE_ID) {
                DeliveryMethod.MOBILE_ID.token
            } else {
                if (mAuthContext!!.isRegistration) {
                    mStrings.getString(R.string.sms_parameter)
                } else {
                    mStrings.getString(R.string.sms_social_parameter)
                }
            }

        )
    }

    private fun setCooldown(
        period: Period,
    ) {
        var text: String? = null
        // Text is built only for a non-zero period with no hours. Example: Period.seconds(12)
        // gives text with the quantity 12, Period.hours(24) gives null, and null clears the
        // cooldown on the view.
        if (period !== Period.ZERO && period.hours <= 0) {
            text = mStrings.getString(
                R.string.auth_sms_code_expired,
                mStrings.getQuantityString(
                    R.plurals.auth_sms_expired_minutes,
                    period.seconds,
                    period.seconds
                )
            )
        }
        view.setCooldown(text)
    }


    /**
     * Used both for typed-code login and for Mobile ID polling, so its error handling covers both
     * modes.
     */
    private inner class LoginObserver : DefaultObserver<User>() {
        override fun onError(error: Throwable) {
            mIsLoginAttemptGoing = false
            // A captcha failure only hides loading; no error is shown or logged.
            if (error is CaptchaException) {
                hideLoading()
                return
            }
            // Any failure other than a captcha is cast to ApiException to read the server code.
            val code = (error as ApiException).mErrorObject.code
            when (code) {
                // 164 ends Mobile ID polling. 309 switches to SMS code entry, and ticks then wait
                // until the OTP is confirmed.
                164, 309 -> if (164 === code) {
                    //stop timer for mobile_id
                    timer.stop()
                } else {
                    mIsMobileIdSms = true
                    //if user get sms with code, so show smscode field with prev message
                    view.switchToCode()
                }
                // 310 is ignored apart from hiding loading, so polling simply tries again on the
                // next tick.
                310 -> {
                }
                else -> {
                    showError(error)
                    rocketError(mCode, error)
                }
            }
            hideLoading()
        }

        override fun onNext(user: User) {
            mIsLoginAttemptGoing = false
            // Stops polling and both countdowns before leaving the screen.
            stopTimers()
            finishSuccessAuth()
        }
    }

    private inner class SendCodeObserver : DefaultObserver<RegisterPhoneResult>() {
        override fun onError(error: Throwable) {
            // Both rate-limit errors show the same message. For the calls limit, the next-method
            // button is also shown when another method exists.
            if (ApiException.getErrorCode(error) === RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                view.showLimitExceedError()
            } else if (ApiException.getErrorCode(error) === RequestRetrier.MapiError.CALLS_RATE_LIMIT_EXCEEDED) {
                view.showLimitExceedError()
                if (mAuthContext!!.registerPhone.additional_methods.isNotEmpty()) {
                    view.showSmsButton()
                }
            } else {
                countDownTryAgainTimer?.stop()
                // onFinish is called directly so the button is enabled and the cooldown cleared at
                // once, letting the user retry.
                countDownTryAgainTimer?.onFinish()
                showError(error)
            }
            view.hideLoading()
        }

        override fun onNext(result: RegisterPhoneResult) {
            // The new result becomes the source for updateScreenProperties. The Mobile ID flags
            // are reset so the new request starts unconfirmed.
            mAuthContext!!.registerPhone = result
            mAuthContext!!.deliveryMethod = result.name
            mIsMobileIdSms = false
            mIsMobileIdSmsTyped = false
            timer.stop()
            timer.start()
            updateScreenProperties()
            view.hideLoading()
        }
    }

    private inner class CountdownTryAgainTimer(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the remaining time, for example 29500 ms shows 29 seconds.
            setCooldown(Period.seconds((millisUntilFinished / 1000).toInt()))
        }

        override fun onFinish() {
            view.enableButton()
            setCooldown(Period.ZERO)
        }
    }

    private inner class ShowSmsButtonTimer(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            view.showSmsButton()
        }
    }

    /**
     * Page and button names sent with the analytics events.
     */
    companion object {
        private const val REG_BUTTON_CLICKED_ANOTHER_PHONE_CODE = "another_phone_code"
        private const val REG_BUTTON_CLICKED_SEND_SMS = "send_sms"
        private const val REG_PAGE_ADD_PHONE_CODE = "reg_phone_code"
        private const val PAGE_AUTH_PHONE_MAIN = "auth_phone_code"
    }
}
