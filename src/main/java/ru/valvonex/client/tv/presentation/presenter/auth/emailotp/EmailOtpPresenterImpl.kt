/*
 * Presents the email one-time-code step of sign-in or registration, driven by the mutable
 * validateData in the shared AuthContext. initialize renders from email_flow_metadata. Resends run
 * through EmailOtpUseCase into SendCodeObserver, which stores tries_left and re-renders. Code
 * submission runs through LoginEmailOtpUseCase into LoginObserver. Three countdown timers call
 * back into this presenter, and stopTimers runs on the success, alternative-method and back exits.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.emailotp

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import org.joda.time.Period
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.usecase.auth.EmailOtpUseCase
import ru.valvonex.client.tv.domain.usecase.auth.LoginEmailOtpUseCase
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.exception.CaptchaException
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.kotlinmodels.FlowTypeEnum
import ru.valvonex.models.kotlinmodels.RegistrationByEmailOTPResponse
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.user.User
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
class EmailOtpPresenterImpl @Inject constructor(
    navigator: Navigator,
    runner: VersionInfoProvider.Runner,
    authContext: AuthContext,
    rocket: Rocket,
    userController: UserController,
    screenResultProvider: ScreenResultProvider,
    private val mStrings: StringResourceWrapper,
    private val mEmailOtpUseCase: EmailOtpUseCase,
    private val mLoginEmailOtpUseCase: LoginEmailOtpUseCase
) : EmailOtpPresenter() {
    /**
     * Lets onStartInput send the section-click analytics event only once per presenter instance.
     */
    private var mIsNeedToSendClick = true
    private var mCode: String? = null
    /**
     * Before each timer is replaced, the previous one of the same kind is stopped, so at most one
     * of each kind runs.
     */
    private var countDownTryAgainTimer: CountDownTryAgainTimer? = null
    private var countDownNextMethodButtonTimer: ShowSmsButtonTimer? = null
    private var countDownSuccessTimer: CountDownSuccessTimer? = null

    /**
     * Rate-limit errors leave the cooldown running and show the limit message, and the calls limit
     * also offers an existing alternative method. Any other error ends the cooldown at once.
     */
    inner class SendCodeObserver : DefaultObserver<RegistrationByEmailOTPResponse?>() {
        override fun onError(e: Throwable) {
            if (ApiException.getErrorCode(e) == RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                view.showLimitExceedError()
            } else if (ApiException.getErrorCode(e) == RequestRetrier.MapiError.CALLS_RATE_LIMIT_EXCEEDED) {
                view.showLimitExceedError()
                if (mAuthContext!!.validateData.additional_email_methods != null) {
                    view.showSmsButton()
                }
            } else {
                // onFinish is called directly after stop so the button is re-enabled and the
                // cooldown text is cleared.
                countDownTryAgainTimer?.stop()
                countDownTryAgainTimer?.onFinish()
                showError(e)
            }
            view.hideLoading()
        }

        override fun onNext(response: RegistrationByEmailOTPResponse?) {
            // Only tries_left is kept from the response. CountDownSuccessTimer later redraws the
            // attempts from this stored value.
            mAuthContext!!.validateData.email_flow_metadata?.tries_left = response!!.tries_left
            updateScreenProperties(true)
            view.hideLoading()
        }
    }

    /**
     * A CaptchaException is neither shown nor reported, but loading is hidden for every error.
     */
    inner class LoginObserver : DefaultObserver<User?>() {
        override fun onError(e: Throwable) {
            if (e !is CaptchaException) {
                showError(e)
                rocketError(mCode, e)
            }
            hideLoading()
        }

        override fun onNext(user: User?) {
            stopTimers()
            finishSuccessAuth()
        }
    }

    /**
     * Copies the injected dependencies into fields inherited from BaseAuthPresenter, which every
     * method here reads, mAuthContext through a non-null assertion.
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
        mEmailOtpUseCase.dispose()
        mLoginEmailOtpUseCase.dispose()
    }

    override fun initialize() {
        super.initialize()
        dispose()
        updateScreenProperties(false)
    }

    /**
     * The subtitle falls back to message when text is null or empty, and the code length defaults
     * to 4. With isCodeSent true, the attempts and title wait for CountDownSuccessTimer. Otherwise
     * setLeftAttempts applies them now. A show_next_time of 30 starts a 30000 ms timer. A null
     * show_next_time is not 0, so it starts a timer of 0 ms.
     */
    fun updateScreenProperties(isCodeSent: Boolean) {
        view.hideControls()
        view.setTitle(mAuthContext!!.validateData.email_flow_metadata?.title)
        view.setSubtitle(
            if (!mAuthContext!!.validateData.email_flow_metadata?.text.isNullOrEmpty())  mAuthContext!!.validateData.email_flow_metadata?.text else mAuthContext!!.validateData.email_flow_metadata?.message
        )
        view.setActionTitle(mAuthContext!!.validateData.email_flow_metadata?.try_button)
        view.setMinCodeLength(mAuthContext!!.validateData.email_flow_metadata?.code_length ?: 4)

        if (mAuthContext!!.validateData.additional_email_methods?.name.isNullOrEmpty()) {
            view.hideSmsButton()
        } else {
            mAuthContext!!.validateData.additional_email_methods?.let {
                view.setSmsButtonTitle(it.next_button)
            }
        }
        view.showMainAction()
        if (isCodeSent) {
            view.setSuccessOnButton()
            view.setLeftAttempts(
                mStrings.getString(R.string.auth_remaining_sms_attempts_many)
            )
            countDownSuccessTimer?.stop()
            countDownSuccessTimer = CountDownSuccessTimer(this)
            countDownSuccessTimer!!.start()
        } else {
            setLeftAttempts(mAuthContext!!.validateData.email_flow_metadata?.tries_left ?: 0, false)
        }
        if (!mAuthContext!!.validateData.additional_email_methods?.name.isNullOrEmpty()) {
            if (mAuthContext!!.validateData.email_flow_metadata?.show_next_time == 0) {
                view.showSmsButton()
            } else {
                countDownNextMethodButtonTimer?.stop()
                countDownNextMethodButtonTimer = ShowSmsButtonTimer(this, (mAuthContext!!.validateData.email_flow_metadata?.show_next_time ?: 0) * 1000L)
                countDownNextMethodButtonTimer?.start()
            }
        }
        // The analytics page name follows isRegistration, while onNextMethodButtonClick branches
        // on validateData.flow.
        val screenName = if (mAuthContext!!.isRegistration) "reg_mail_code" else "auth_mail_code"
        rocketPageImpression(screenName, mAuthContext!!.validateData.email_flow_metadata?.title ?: "")
    }

    /**
     * With tries left, the label is the plural for triesLeft, or the generic text right after a
     * send. The button is enabled at once when try_seconds is 0. Otherwise it is disabled behind a
     * try_seconds countdown, and a null value gives a 0 ms timer. With zero or fewer tries, the
     * retry suffix is added to the title and the button is disabled.
     */
    fun setLeftAttempts(triesLeft: Int, isCodeSent: Boolean) {
        if (triesLeft <= 0) {
            val leftCount = mStrings.getString(R.string.auth_remaining_sms_attempts_zero)
            view.setActionTitle(mAuthContext!!.validateData.email_flow_metadata?.try_button + " " + mStrings.getString(R.string.code_try_in))
            view.setLeftAttempts(leftCount)
        } else {
            if (isCodeSent) {
                view.setLeftAttempts(
                    mStrings.getString(R.string.auth_remaining_sms_attempts_many)
                )
            } else {
                val leftCount = mStrings.getQuantityString(R.plurals.auth_remaining_sms_attempts, triesLeft, triesLeft)

                view.setLeftAttempts(leftCount)
            }
        }

        if (triesLeft > 0) {
            if (mAuthContext!!.validateData.email_flow_metadata?.try_seconds == 0) {
                view.enableButton()
                view.setCooldown(null)
            } else {
                val triesInSeconds = mAuthContext!!.validateData.email_flow_metadata?.try_seconds ?: 0
                countDownTryAgainTimer?.stop()
                countDownTryAgainTimer = CountDownTryAgainTimer(this, triesInSeconds * 1000L)
                countDownTryAgainTimer?.start()
                view.disableButton()
            }
        } else {
            // Period.hours(24) has hours 24, so setCooldown passes null and no countdown text is
            // shown.
            setCooldown(Period.hours(24))
            view.disableButton()
        }
    }

    /**
     * Only the period's seconds field is formatted. A period with hours above zero yields null.
     * For example, Period.seconds(45) puts the plural for 45 into the code_cooldown_seconds
     * format.
     */
    fun setCooldown(period: Period) {
        var cooldown: String? = null
        // Only the Period.ZERO instance itself clears the cooldown text
        if (period !== Period.ZERO && period.hours <= 0) {
            cooldown = mStrings.getString(
                R.string.code_cooldown_seconds, mStrings.getQuantityString(
                    R.plurals.code_cooldown_seconds, period.seconds, period.seconds
                )
            )
        }
        view.setCooldown(cooldown)
    }

    override fun onActionButtonClick(screenName: String?) {
        rocketPrimaryButtonClicked("repeat_email_code", screenName)
        view.setLoadingButton()
        mEmailOtpUseCase.execute(SendCodeObserver(), EmailOtpUseCase.Params(mAuthContext!!))
    }

    /**
     * Kept so LoginObserver can attach the code to the error analytics event.
     */
    override fun register(code: String) {
        mCode = code
        view.showLoading()
        mLoginEmailOtpUseCase.execute(LoginObserver(), LoginEmailOtpUseCase.Params(code, mAuthContext!!))
    }

    /**
     * Stops the timers first, then replaces the current method in AuthContext with the alternative
     * and leaves no alternative set.
     */
    override fun onNextMethodButtonClick(screenName: String) {
        rocketPrimaryButtonClicked("another_method", screenName)
        stopTimers()
        view.showLoading()
        mAuthContext!!.apply {
            validateData.email_flow_metadata= validateData.additional_email_methods
            validateData.additional_email_methods=null
        }
        mNavigator.doInOneTransaction(
            {
                // The password and register screens read the method now in email_flow_metadata, as
                // AuthLoginPresenterImpl opens them for the same fallback. This screen closes in
                // the same navigator transaction.
                if (mAuthContext!!.validateData.flow == FlowTypeEnum.REGISTRATION) {
                    it.showRegisterFragment(mAuthContext)
                } else {
                    it.showAuthPasswordFragment(mAuthContext)
                }
                it.closeCurrentFragment()
            }
        )
    }

    override fun onBackPressed() {
        stopTimers()
        mNavigator.closeCurrentFragment()
    }

    /**
     * Only stops the timers and keeps their references.
     */
    private fun stopTimers() {
        countDownTryAgainTimer?.stop()
        countDownNextMethodButtonTimer?.stop()
        countDownSuccessTimer?.stop()
    }

    override fun onStartInput() {
        if (mIsNeedToSendClick) {
            mIsNeedToSendClick = false
            rocketSectionClicked()
        }
    }

    companion object
}
