/*
 * Drives the phone-code entry screen. initialize fills the view from the auth context, then either
 * requests a new code through the send use case or replays the attempt count and timestamp stored
 * in preferences. SendCodeObserver passes the server's remaining tries to setLeftAttempts, which
 * saves them and runs a once-per-second countdown that updates the cooldown label and re-enables
 * the button when it ends. register passes the typed code to the login use case, and LoginObserver
 * clears every stored key and navigates on success. Preferences keyed by login let a recreated
 * screen resume a cooldown instead of sending again.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.domru

import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.Period
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.R as RUi
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.usecase.auth.LoginPhoneUseCase
import ru.valvonex.client.tv.domain.usecase.auth.SendSmsUseCase
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.presentation.presenter.auth.phone.AuthPhoneView
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.exception.CaptchaException
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.models.phone.RegisterPhoneResult
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.user.User
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.client.utils.PhoneUtils

@StabilityInferred(parameters = 0)
class AuthDomRuPresenterImpl @Inject constructor(
    navigator: Navigator,
    runner: VersionInfoProvider.Runner,
    private val mPreferencesManager: PreferencesManager,
    private val mStrings: StringResourceWrapper,
    private val mSendSmsUseCase: SendSmsUseCase,
    private val mLoginPhoneUseCase: LoginPhoneUseCase,
    authContext: AuthContext,
    rocket: Rocket,
    userController: UserController,
    screenResultProvider: ScreenResultProvider,
) : AuthDomRuPresenter() {

    /**
     * Holds the last code passed to register; it is read only when reporting a login error to
     * rocketError.
     */
    private var mCode: String? = null
    /**
     * Countdown started by setLeftAttempts; it is disposed before being replaced and in dispose.
     */
    private var mCountdownDisposable: Disposable? = null
    /**
     * One-shot timer that reveals the SMS button; it is replaced on each initialize.
     */
    private var mSmsButtonDiaposable: Disposable? = null
    /**
     * Makes rocketSectionClicked fire only on the first onStartInput of this presenter instance.
     */
    var mIsNeedToSendClick: Boolean = true

    /**
     * Copies injected dependencies into the base presenter's fields, which the rest of this class
     * reads, for example mAuthContext!!.
     */
    init {
        mNavigator = navigator
        mRunner = runner
        mAuthContext = authContext
        mRocket = rocket
        mUserController = userController
        mScreenResultProvider = screenResultProvider
    }

    /**
     * initialize also calls this, so re-initializing cancels pending requests and countdowns
     * before new ones start.
     */
    override fun dispose() {
        RxUtils.disposeSubscription(mCountdownDisposable)
        RxUtils.disposeSubscription(mSmsButtonDiaposable)
        mSendSmsUseCase.dispose()
        mLoginPhoneUseCase.dispose()
    }

    override fun initialize() {
        // The subtitle is set only when a login exists. Logins that PhoneUtils.getCorrectPhone
        // accepts are shown formatted, and anything else is shown as entered.
        if (mAuthContext!!.login.isNotEmpty()) {
            val login = mAuthContext!!.login
            val displayedLogin =
                if (!TextUtils.isEmpty(login) && PhoneUtils.getCorrectPhone(login.toString()) != null) {
                    PhoneFormatter.getFormattedNumber(mAuthContext!!.login)
                } else {
                    mAuthContext!!.login
                }
            view?.setSubtitle(
                mStrings.getString(
                    RUi.string.reg_error_code_input_label,
                    displayedLogin,
                ),
            )
        }
        // Clears earlier subscriptions so an old countdown or request cannot keep emitting into
        // the view after a repeated initialize.
        dispose()
        val isRegInput = mAuthContext!!.isRegistration
        view?.run {
            hideControls()
            // For SMS delivery the field is relabelled and needs at least six characters; other
            // delivery methods keep the view's defaults.
            if (mAuthContext!!.deliveryMethod == DeliveryMethod.SMS) {
                setFieldTitle(null)
                setFieldPlaceholder(mStrings.getString(RUi.string.reg_code_hint))
                setActionTitle(mStrings.getString(RUi.string.reg_error_code_retry))
                setMinCodeLength(6)
            }
            showMainAction()
        }
        // A new code is sent unless the same login requested one under 60 seconds ago. In that
        // case the stored count and original timestamp are replayed, so the countdown continues
        // instead of restarting.
        if (isNeedSendRequest()) {
            sendRequest()
        } else {
            setLeftAttempts(
                mPreferencesManager.get(0, KEY_SMS_LEFT),
                mPreferencesManager.get(0L, KEY_SMS_REQUEST_TIME),
            )
        }

        // After a new request the SMS button appears only when the timer completes. The first tick
        // comes after 1 second, ticks follow every second, and takeUntil stops on value 20 (the
        // 21st tick), about 21 seconds in. Without a new request the button is shown at once.
        if (mAuthContext!!.switchToSms) {
            if (isNeedSendRequest()) {
                RxUtils.disposeSubscription(mSmsButtonDiaposable)
                mSmsButtonDiaposable =
                    Observable.interval(
                        DELAY_TIME_MS.toLong(),
                        PERIOD_TIME_MS.toLong(),
                        TimeUnit.SECONDS,
                        Schedulers.computation(),
                    )
                        .takeUntil { time: Long -> time >= LIMIT_TIME_MS }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Consumer { _: Long? -> },
                            Consumer { _: Throwable? -> },
                            Action {
                                // The flag is checked again at completion, so the button stays
                                // hidden if it was cleared during the wait.
                                if (mAuthContext!!.switchToSms) {
                                    view?.showSmsButton()
                                }
                            },
                        )
            } else {
                if (mAuthContext!!.switchToSms) {
                    view?.showSmsButton()
                }
            }
        }
        rocketPageImpression(
            if (isRegInput) {
                PAGE_REGISTRATION_INPUT
            } else {
                PAGE_AUTHORIZATION_INPUT
            },
            mStrings.getString(
                if (isRegInput) {
                    RUi.string.reg_page_type
                } else {
                    RUi.string.auth_page_type
                },
            ),
        )
    }

    /**
     * Returns true when no request time is stored. It returns false only when the stored login
     * equals the current one and the stored time is under 60 s old. Example: stored at T; at
     * T+45000 ms, 45 < 60 gives false, but at T+60000 ms, 60 < 60 fails and gives true.
     */
    private fun isNeedSendRequest(): Boolean {
        when {
            mPreferencesManager.get(0L, KEY_SMS_REQUEST_TIME) == 0L -> {
                return true
            }

            mPreferencesManager[KEY_LOGIN, ""] == mAuthContext!!.login && ((System.currentTimeMillis() - mPreferencesManager.get(0L, KEY_SMS_REQUEST_TIME)) / 1000 < 60) -> {
                return false
            }

            else -> return true
        }
    }

    /**
     * Every action click is logged and then sends a new code request.
     */
    override fun onActionButtonClick(actionType: String?) {
        rocketPrimaryButtonClicked(UI_AUTH_SECTION, actionType)
        sendRequest()
    }

    override fun onBackPressed() {
        if (mAuthContext!!.deliveryMethod !== DeliveryMethod.CALL) {
            mNavigator.closeCurrentFragment()
        } else {
            mNavigator.closeCurrentFragment()
        }
    }

    /**
     * When the screen comes back inside the 60-second window, the countdown resumes from stored
     * values. Otherwise nothing happens here, and no request is sent.
     */
    override fun onStart() {
        if (!isNeedSendRequest()) {
            setLeftAttempts(
                mPreferencesManager.get(0, KEY_SMS_LEFT),
                mPreferencesManager.get(0L, KEY_SMS_REQUEST_TIME),
            )
        }
    }

    override fun onStartInput() {
        if (mIsNeedToSendClick) {
            mIsNeedToSendClick = false
            rocketSectionClicked()
        }
    }

    /**
     * The loading indicator shown here is hidden by LoginObserver.onError.
     */
    override fun register(code: String) {
        mCode = code
        view?.showLoading()
        loginPhone(code)
    }

    /**
     * SendCodeObserver hides the loading indicator in both onNext and onError.
     */
    private fun sendRequest() {
        view?.showLoading()
        mSendSmsUseCase.execute(
            SendCodeObserver(),
            SendSmsUseCase.Params(mAuthContext!!),
        )
    }

    private fun loginPhone(code: String) {
        mLoginPhoneUseCase.execute(
            LoginObserver(),
            LoginPhoneUseCase.Params(code, mAuthContext!!),
        )
    }

    /**
     * Text is produced only for a period that is not the Period.ZERO instance and has no hours.
     * cd.seconds serves as both the plural selector and the argument. Both Period.ZERO, passed
     * when the countdown completes, and the 24-hour period for exhausted tries yield null.
     */
    private fun setCooldown(cd: Period) {
        view?.setCooldown(
            if (cd !== Period.ZERO && cd.hours <= 0) {
                mStrings.getString(
                    RUi.string.reg_error_repeat_code_cd,
                    mStrings.getQuantityString(
                        RUi.plurals.min,
                        cd.seconds,
                        cd.seconds,
                    ),
                )
            } else {
                null
            },
        )
    }

    /**
     * The timestamp and count are persisted only for SMS, while the login is always saved. The
     * button is disabled at the end in every case, and only the countdown's completion enables it
     * again.
     */
    private fun setLeftAttempts(count: Int, timestamp: Long) {
        if (mAuthContext!!.deliveryMethod === DeliveryMethod.SMS) {
            mPreferencesManager.put(timestamp, KEY_SMS_REQUEST_TIME)
            mPreferencesManager.put(count, KEY_SMS_LEFT)
        }
        mPreferencesManager.put(KEY_LOGIN, mAuthContext!!.login)
        if (count > 0) {
            view?.setLeftAttempts(
                mStrings.getString(RUi.string.reg_error_attempts_left, count),
            )
        } else if (mAuthContext!!.deliveryMethod == DeliveryMethod.SMS) {
            view?.showLimitExceedError()
        }
        if (count > 0) {
            RxUtils.disposeSubscription(mCountdownDisposable)
            // Each tick shows 60 minus the whole seconds elapsed since timestamp. Starting at T,
            // the tick at T+1000 shows 59, and at T+60000 the value 0 is emitted and the stream
            // completes. When resumed from a time stored 45 s earlier, the first value is about
            // 14.
            mCountdownDisposable =
                Observable.interval(
                    1,
                    1,
                    TimeUnit.SECONDS,
                    Schedulers.computation(),
                )
                    .map { PERIOD_SMS_MS - (System.currentTimeMillis() - timestamp) / 1000 }
                    .takeUntil { aLong -> aLong <= 0 }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Consumer { aLong -> setCooldown(Period.seconds(aLong.toInt())) },
                        Consumer { _ -> },
                        Action {
                            // Forgetting the SMS timestamp makes the next isNeedSendRequest return
                            // true, so a fresh code is requested.
                            view?.enableButton()
                            setCooldown(Period.ZERO)
                            if (mAuthContext!!.deliveryMethod === DeliveryMethod.SMS) {
                                mPreferencesManager.remove(KEY_SMS_REQUEST_TIME)
                            }
                        },
                    )
        } else {
            // No tries are left, giving 1 × 24 = 24 hours. Because hours > 0, setCooldown clears
            // the label rather than showing a count.
            setCooldown(Period.hours(PERIOD_INVALID_SMS_DAYS * HOUR_DAY))
        }
        view?.disableButton()
    }

    private inner class LoginObserver : DefaultObserver<User>() {
        override fun onNext(user: User) {
            // All attempt keys and the login are removed, so a later visit starts without a
            // cooldown. With content whose id > 0, the registration or auth success page opens in
            // one transaction, or nothing if neither flag is set; otherwise the main page opens.
            mPreferencesManager.remove(KEY_SMS_REQUEST_TIME)
            mPreferencesManager.remove(KEY_SMS_LEFT)
            mPreferencesManager.remove(KEY_CALL_REQUEST_TIME)
            mPreferencesManager.remove(KEY_CALL_LEFT)
            mPreferencesManager.remove(KEY_LOGIN)
            if (mAuthContext!!.content != null && mAuthContext!!.content.id > 0) {
                mNavigator.doInOneTransaction {
                    if (mAuthContext!!.isRegistration) {
                        mNavigator.openRegistrationSuccessPage()
                    } else if (mAuthContext!!.isShowAuthSuccessPage) {
                        mNavigator.showAuthSuccessPage()
                    }
                }
            } else {
                mNavigator.showMainPage()
            }
        }

        /**
         * Captcha errors are neither shown nor reported, but loading is hidden for every error.
         */
        override fun onError(th: Throwable) {
            if (th !is CaptchaException) {
                //ошибку капчи не показываем
                showError(th)
                rocketError(mCode, th)
            }
            hideLoading()
        }
    }

    private inner class SendCodeObserver : DefaultObserver<RegisterPhoneResult>() {
        override fun onError(e: Throwable) {
            // On the rate-limit error the limit message is shown and the button stays as it is;
            // any other error re-enables the button so the user can retry.
            if (ApiException.getErrorCode(e) === RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                view?.showLimitExceedError()
            } else {
                view?.enableButton()
                showError(e)
            }
            view?.hideLoading()
        }

        override fun onNext(registerPhoneResult: RegisterPhoneResult) {
            view?.hideLoading()
            // The result is stored in the context, then the current time starts a full 60-second
            // countdown.
            val triesLeft = registerPhoneResult.tries_left
            mAuthContext!!.registerPhone = registerPhoneResult
            setLeftAttempts(triesLeft, System.currentTimeMillis())
        }
    }

    /**
     * The interval values are in seconds because the timers pass TimeUnit.SECONDS. PERIOD_SMS_MS
     * is the 60-second countdown length; isNeedSendRequest uses its own literal 60 for the same
     * window.
     */
    companion object {
        private const val PERIOD_TIME_MS = 1
        private const val DELAY_TIME_MS = 1
        private const val LIMIT_TIME_MS: Long = 20
        private const val PERIOD_INVALID_SMS_DAYS = 1
        private const val HOUR_DAY = 24
        private const val PERIOD_SMS_MS = 60
        private const val KEY_SMS_REQUEST_TIME = "key_sms_request_time"
        private const val KEY_SMS_LEFT = "key_sms_left"
        /**
         * The call keys are never written in this class; they are only removed after a successful
         * login.
         */
        private const val KEY_CALL_REQUEST_TIME = "key_call_request_time"
        private const val KEY_CALL_LEFT = "key_call_left"
        private const val KEY_LOGIN = "key_login"

        private const val PAGE_REGISTRATION_INPUT: String = "reg_phone_code"
        private const val PAGE_AUTHORIZATION_INPUT: String = "auth_phone_code"

        //Коды кнопок
        private const val UI_AUTH_SECTION: String = "another_phone_code"
    }
}
