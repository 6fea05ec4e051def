/*
 * Drives a PIN screen that checks an entered PIN, sets a new one over two entries, and offers PIN
 * recovery by phone or email. subscribeToScreenEvents turns screen events into flows, one per
 * event type. Each handler fires view states, logs analytics through the rocket interactor, and
 * either navigates directly or posts a PincodePresenterRunnable or PincodeNavigationRunnable
 * through the alive runner. Mutable fields carry state between events: result holds the recovery
 * method picked on the forgot-PIN path for later sends, newPin holds the first entry until it is
 * repeated, and mAttemptCount with mFailStreakTs throttle wrong entries.
 */
package ru.valvonex.client.screensimpl.pincode

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.pincode.events.CancelSendPincode
import ru.valvonex.client.screensimpl.pincode.events.ForgotPincodeEvent
import ru.valvonex.client.screensimpl.pincode.events.PincodeEnterEvent
import ru.valvonex.client.screensimpl.pincode.events.PincodeReadyEvent
import ru.valvonex.client.screensimpl.pincode.events.SendPincode
import ru.valvonex.client.screensimpl.pincode.interactor.PincodeRocketInteractor
import ru.valvonex.client.screensimpl.pincode.interactor.SendPincodeInteractor
import ru.valvonex.client.screensimpl.pincode.interactor.SetPincodeInteractor
import ru.valvonex.client.screensimpl.pincode.states.PincodeEnableKeyboardState
import ru.valvonex.client.screensimpl.pincode.states.PincodeScreenState
import ru.valvonex.client.screensimpl.pincode.states.PincodeShowInformerState
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.phone.PinRecoveryMethod
import ru.valvonex.models.screen.initdata.PincodeInitData
import ru.valvonex.models.screen.initdata.ShowAdultProfileFromChildInitData
import ru.valvonex.models.screen.initdata.UserSettingsResultInitData
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.CountDownTimer
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils

/**
 * Several dependencies are public vals so that PincodePresenterRunnable and
 * PincodeNavigationRunnable can call the navigation interactor and read presenter state directly.
 */
@BasePresenterScope
class PincodeScreenPresenter @Inject constructor(
    val mUserController: UserController,
    val mNavigationInteractor: PincodeNavigationInteractor,
    val mStrings: StringResourceWrapper,
    val mAliveRunner: AliveRunner,
    val mSendPincodeInteractor: SendPincodeInteractor,
    val mConfirmEmailInteractor: ConfirmEmailInteractor,
    val mPincodeRocketInteractor: PincodeRocketInteractor,
    val mSetPincodeInteractor: SetPincodeInteractor,
    val mAppBuildConfiguration: AppBuildConfiguration,
    mNavigator: Navigator,
    val mUserSettings: UserSettings,
    val mVersionInfoProvider: VersionInfoProvider.Runner,
    screenResultProvider: ScreenResultProvider,
    errorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<PincodeInitData>(screenResultProvider, mPincodeRocketInteractor, errorHandler, mNavigator) {

    /**
     * Computed once, when the presenter is built. It is true when the current user already has a
     * stored PIN, and it switches several texts and analytics keys between changing a PIN and
     * setting the first one.
     */
    val isChangePin = !mUserController.currentUser.pin.isNullOrEmpty()

    /**
     * Time in milliseconds of the wrong entry that started a lockout, or null when no lockout is
     * running. While it is set and no more than 15 seconds old, PincodeReadyEvent is ignored.
     */
    var mFailStreakTs: Long? = null
    /**
     * Wrong entries counted before a lockout. It grows from 0 to 1 to 2, and a wrong entry seen
     * while it is 2 starts the lockout. It is cleared only after a lockout has expired.
     */
    var mAttemptCount = 0

    /**
     * First entry of a new PIN, kept until a second entry matches it. A mismatching second entry
     * leaves it unchanged, so later entries are compared against that same first entry.
     */
    var newPin: String? = null
    /**
     * True while the forgot-PIN recovery section is shown. It decides which analytics element the
     * back handler reports.
     */
    var isRemindPin: Boolean = false
    /**
     * Recovery method picked on the forgot-PIN path and null until then. getPostfix treats null as
     * email only when the user has no phone number.
     */
    var result: PinRecoveryMethod? = null

    /**
     * Countdown shown during a lockout. It is kept so that a new lockout or leaving the screen can
     * stop the running one.
     */
    var mKeyboardEnablerTimer: CountDownTimer? = null

    override fun onInited() {}

    override fun consumeBackPress() = false

    override fun onEnter() {
        // Starts the screen in its plain PIN entry state.
        fireUseCase(flowOf(typicalPincodeState), PincodeScreenState::class.java)
    }

    override fun onLeave() {
        // Stops the lockout countdown so its ticks stop firing states after the screen is left.
        mKeyboardEnablerTimer?.stop()
    }

    /**
     * Each onEach handler below runs for every event of its type taken from the collector session.
     */
    override fun subscribeToScreenEvents(scopeSession: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        scopeSession.ofType(ToolBarBackClickEvent::class.java).onEach {
            mAliveRunner.runOnUiWhileAlive(
                PincodePresenterRunnable(this, it)
            )
            // Toolbar back cancels the section impression in analytics, whereas system back logs a
            // back event instead.
            mPincodeRocketInteractor.mRocket.cancel(mPincodeRocketInteractor.sectionImpression())
        },
        scopeSession.ofType(BackEvent::class.java).onEach {
            mAliveRunner.runOnUiWhileAlive(
                PincodePresenterRunnable(this, it)
            )
            // needConfirm is true only when the master profile exists, is explicitly unconfirmed,
            // and email was the chosen recovery method. A missing profile gives false, because
            // null == false is false.
            val user = mUserController.currentUser
            val masterProfile = user.getProfileById(user.master_uid)
            val needConfirm = masterProfile?.isConfirmed == false &&
                    result == PinRecoveryMethod.EMAIL
            // While the recovery section is shown, the back event names that section using the
            // same key and text choice as the forgot-PIN handler. Otherwise the plain section
            // impression is used.
            val element = if (isRemindPin) {
                RocketUiFactory.pincodeSection(
                    if (needConfirm) "send_email_and_pin_code" else "remind_pin_code",
                    mPincodeRocketInteractor.mStrings.getString(if (needConfirm) 2131954020 else 2131954017)
                )
            } else {
                mPincodeRocketInteractor.sectionImpression()
            }
            mPincodeRocketInteractor.mRocket.back(element)
        },
        scopeSession.ofType(ForgotPincodeEvent::class.java).onEach {
            // Logs the forgot-PIN click, then stops any lockout countdown so its ticks cannot
            // overwrite the recovery state fired below.
            mPincodeRocketInteractor.mRocket.click(
                RocketUiFactory.primaryButton("forgot_pin", mPincodeRocketInteractor.mStrings.getString(2131953368)),
                mPincodeRocketInteractor.sectionImpression()
            )
            mKeyboardEnablerTimer?.stop()

            val user = mUserController.currentUser
            val masterProfile = user.getProfileById(user.master_uid)
            // Here needConfirm ignores the recovery method. It is combined with res == EMAIL
            // further down.
            val needConfirm = masterProfile?.isConfirmed == false
            // The recovery state is built only after version data arrives, because the preferred
            // method can come from the server parameters.
            fireUseCase(mVersionInfoProvider.fromVersionFlow().map { versionData ->
                val res = if (StringUtils.nonBlank(user.email) && StringUtils.nonBlank(user.msisdn)) {
                    val pinRecoveryMethods = versionData.second.parameters.pin_recovery_methods
                    if (pinRecoveryMethods.isEmpty()) PinRecoveryMethod.PHONE else pinRecoveryMethods[0]
                } else if (StringUtils.nonBlank(user.msisdn)) {
                    PinRecoveryMethod.PHONE
                } else {
                    PinRecoveryMethod.EMAIL
                }
                // Stored for the later SendPincode, BackEvent and CancelSendPincode handlers,
                // which read it to choose texts, keys and which interactor runs.
                result = res
                val remindPin = needConfirm && res == PinRecoveryMethod.EMAIL
                mPincodeRocketInteractor.mRocket.sectionImpression(
                    RocketUiFactory.pincodeSection(
                        if (remindPin) "send_email_and_pin_code" else "remind_pin_code",
                        mPincodeRocketInteractor.mStrings.getString(if (remindPin) 2131954020 else 2131954017)
                    ),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY
                )
                // Marks the recovery section as shown, for the back handler.
                isRemindPin = true
                // The last flag and the email-address subtitle apply only when an unconfirmed
                // master profile recovers by email. Every other case gets its subtitle from
                // getPostfix(res).
                PincodeScreenState(
                    if (needConfirm && res == PinRecoveryMethod.EMAIL) {
                        mStrings.getString(2131954020)
                    } else {
                        mStrings.getString(2131954017)
                    },
                    if (needConfirm && res == PinRecoveryMethod.EMAIL) {
                        mStrings.getString(
                            2131954024,
                            mUserController.currentUser.email
                        )
                    } else {
                        mStrings.getString(2131954023, getPostfix(res))
                    },
                    false,
                    false,
                    false,
                    "",
                    needConfirm && res == PinRecoveryMethod.EMAIL
                )
            }, PincodeScreenState::class.java)
        },
        scopeSession.ofType(CancelSendPincode::class.java).onEach {
            // Returns to the plain entry screen first. The analytics page key logged next still
            // reflects which recovery case was shown.
            fireState(typicalPincodeState)

            val user = mUserController.currentUser
            val masterProfile = user.getProfileById(user.master_uid)
            // Same needConfirm rule as the back handler, used to pick the page key and text for
            // the cancel click.
            val needConfirm = masterProfile?.isConfirmed == false &&
                    result == PinRecoveryMethod.EMAIL
            mPincodeRocketInteractor.mRocket.click(
                RocketUiFactory.primaryButton("cancel", mPincodeRocketInteractor.mStrings.getString(2131954000)),
                RocketUiFactory.pincodePage(
                    if (needConfirm) "send_email_and_pin_code" else "remind_pin_code",
                    mPincodeRocketInteractor.mStrings.getString(if (needConfirm) 2131954020 else 2131954017)
                )
            )
            // Clears the recovery flag so a later back press logs the plain section. result is
            // kept.
            isRemindPin = false
        },
        scopeSession.ofType(SendPincode::class.java).onEach { pincode ->
            val isChangeEmail = !mUserController.currentUser.isConfirmed &&
                    result == PinRecoveryMethod.EMAIL
            // The click is logged before loading starts. The button and page keys switch to the
            // email variant in the isChangeEmail case.
            mPincodeRocketInteractor.mRocket.click(
                RocketUiFactory.primaryButton(
                    if (isChangeEmail) "send_email_and_pin_code" else "send_pin_code",
                    mPincodeRocketInteractor.mStrings.getString(2131954029)
                ),
                RocketUiFactory.pincodePage(
                    if (isChangeEmail) "send_email_and_pin_code" else "remind_pin_code",
                    mPincodeRocketInteractor.mStrings.getString(if (isChangeEmail) 2131954020 else 2131954017)
                )
            )
            // Loading is shown before either request, and every answer branch hides it first.
            fireState(LoadingState(true))
            if (isChangeEmail) {
                // The subscription is added to the alive runner's disposable. Each answer reaches
                // the main thread 700 ms after the interactor emits it.
                mAliveRunner.mAliveDisposable.add(
                    mConfirmEmailInteractor
                            .doBusinessLogic(ConfirmEmailInteractor.Params(fromPinCodeScreen = true))
                            .delay(700, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxUtils.betterErrorStackTrace())
                            .subscribe({
                                fireState(LoadingState(false))
                                // For a TV event, the answer leads only to navigation with the
                                // event itself, and no informer is shown.
                                if (pincode.isTv) {
                                    if (it.isSuccess) {
                                        mStrings.getString(2131954016, getPostfix(result, true))
                                    } else {
                                        it.error?.mErrorContainer?.userMessage
                                    }
                                    initData.nextScreenInitData
                                    mNavigationInteractor.doBusinessLogic(pincode)
                                } else if (it.isSuccess) {
                                    mPincodeRocketInteractor.sendPincodeSuccess(true)
                                    fireState(
                                        PincodeShowInformerState(
                                            title = mStrings.getString(2131954033),
                                            subTitle = getPostfix(result),
                                            isError = false,
                                            isSuccessScreen = true
                                        )
                                    )
                                    fireState(typicalPincodeState)
                                } else {
                                    // On failure, the server's user message is shown, or a fixed
                                    // text when that message is missing.
                                    mPincodeRocketInteractor.sendPincodeError(true)
                                    fireState(
                                        PincodeShowInformerState(
                                            title = mStrings.getString(2131954013),
                                            subTitle = it.error?.mErrorContainer?.userMessage
                                                ?: mStrings.getString(2131954014),
                                            isError = true
                                        )
                                    )
                                }
                            }, RxUtils.assertOnError())
                )
            } else {
                // Navigation with id 0 is posted before the request starts, so
                // PincodeNavigationRunnable hands getPostfix(result) to the navigation interactor
                // while the send is still pending.
                mAliveRunner.runOnUiWhileAlive(PincodeNavigationRunnable(this, 0))
                // Sends the PIN by the chosen method. This interactor emits a Boolean success flag
                // rather than a result object.
                mAliveRunner.mAliveDisposable.add(
                    mSendPincodeInteractor
                            .doBusinessLogic(SendPincodeInteractor.Parameters(result))
                            .delay(700, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxUtils.betterErrorStackTrace())
                            .subscribe({
                                fireState(LoadingState(false))
                                // TV events follow the same route as in the email branch:
                                // navigation with the event and no informer.
                                if (pincode.isTv) {
                                    if (it) {
                                        getPostfix(result, true)
                                    } else {
                                        mStrings.getString(2131954014)
                                    }
                                    initData.nextScreenInitData
                                    mNavigationInteractor.doBusinessLogic(pincode)
                                } else if (it) {
                                    mPincodeRocketInteractor.sendPincodeSuccess(false)
                                    fireState(
                                        PincodeShowInformerState(
                                            title = mStrings.getString(2131954032),
                                            subTitle = getPostfix(result),
                                            isError = false
                                        )
                                    )
                                    fireState(typicalPincodeState)
                                } else {
                                    // A false flag shows an error informer with a fixed subtitle,
                                    // because this interactor gives no server message.
                                    mPincodeRocketInteractor.sendPincodeError(false)
                                    fireState(
                                        PincodeShowInformerState(
                                            title = mStrings.getString(2131954013),
                                            subTitle = mStrings.getString(2131954014),
                                            isError = true
                                        )
                                    )
                                }
                            }, RxUtils.assertOnError())
                )
            }
        },
        scopeSession.ofType(PincodeReadyEvent::class.java).onEach { pinEvent ->
            // Если ранее уже была серия неудачных попыток
            if (mFailStreakTs != null) {
                // Проверяем, что с последней ошибки прошло больше 15 секунд
                // Если не прошло 15 секунд, ничего не делаем
                if (System.currentTimeMillis() - mFailStreakTs!! <= WRONG_PIN_KEYBOARD_DISABLE_TIME_MS) {
                    // Returning from onEach drops only this event, and the flow keeps collecting.
                    // For example, with mFailStreakTs at 10000 and the clock at 24000, the
                    // difference of 14000 is at most 15000, so the entry is ignored.
                    return@onEach
                }

                // Если прошло больше 15 секунд, сбрасываем состояние
                mFailStreakTs = null
                // Resetting here gives a fresh set of attempts: two more wrong entries are only
                // counted, and the third starts a new lockout.
                mAttemptCount = 0
            }

            // Проверка введенного pin, если он совпал, то...
            if (mUserController.currentUser.pin == UserUtils.encodePin(
                    mUserController.masterProfileId,
                    pinEvent.code
                )
            ) {
                // The stored pin holds an encoded value, and the entered code is encoded with the
                // master profile id before the two are compared. On a match, the PIN prompt is
                // marked as no longer needed before the runnable delivers the result and navigates
                // on.
                mUserSettings.mIsPinNeeded = false
                mAliveRunner.runOnUiWhileAlive(
                    PincodePresenterRunnable(this, pinEvent)
                )
            } else {
                // mAttemptCount is not raised in this branch, so it stays at 2 until the reset
                // above runs after the lockout expires.
                if (mAttemptCount >= 2) {
                    // то, значит это 3 попытка ввода неправильного pin-кода
                    if (mFailStreakTs == null) mFailStreakTs = System.currentTimeMillis()

                    // The subtitle first shows the full lockout in seconds: 15000 / 1000 gives 15.
                    fireState(
                        PincodeShowInformerState(
                            title = mStrings.getString(2131954809),
                            subTitle = mStrings.getString(
                                2131954843,
                                WRONG_PIN_KEYBOARD_DISABLE_TIME_MS / 1000
                            ),
                            isError = true,
                            is3Errors = true
                        )
                    )

                    // Останавливаем старый таймер
                    mKeyboardEnablerTimer?.stop()
                    // The previous timer was stopped just before, so only this countdown updates
                    // the informer. It runs for 15000 ms in 1000 ms steps, and each tick shows the
                    // whole seconds left by integer division, so 9400 ms left shows 9.
                    mKeyboardEnablerTimer =
                        object : CountDownTimer(WRONG_PIN_KEYBOARD_DISABLE_TIME_MS, 1000), Runnable {
                            override fun onTick(millisUntilFinished: Long) {
                                // обновляем экран, отображая новое значение секунд
                                fireState(
                                    PincodeShowInformerState(
                                        title = mStrings.getString(2131954809),
                                        subTitle = mStrings.getString(
                                            2131954843,
                                            millisUntilFinished / 1000
                                        ),
                                        isError = true,
                                        is3Errors = true
                                    )
                                )
                            }

                            // When the countdown ends, the keyboard is enabled again. The entry
                            // check above still compares against mFailStreakTs, so input is
                            // accepted only once more than 15 seconds have passed since that
                            // timestamp.
                            override fun onFinish() {
                                fireState(PincodeEnableKeyboardState())
                            }

                            override fun run() {}
                        }.apply {
                            start()
                        }
                    // Analytics records the lockout with its own message, separate from a plain
                    // wrong entry.
                    mPincodeRocketInteractor.mRocket.error(
                        mPincodeRocketInteractor.sectionImpression(),
                        RocketEvent.Error().apply { mMessage = WRONG_PIN_MESSAGE_MAX_ATTEMPTS }
                    )
                } else {
                    // В противном случае увеличиваем счетчик и показываем информер
                    mAttemptCount++
                    fireState(
                        PincodeShowInformerState(
                            title = mStrings.getString(2131954972),
                            subTitle = mStrings.getString(R.string.pincode_subtitle),
                            isError = true
                        )
                    )
                    // Each of the first two wrong entries is logged with the plain wrong-pin
                    // message.
                    mPincodeRocketInteractor.mRocket.error(
                        mPincodeRocketInteractor.sectionImpression(),
                        RocketEvent.Error().apply { mMessage = WRONG_PIN_MESSAGE }
                    )
                }
            }
        },
        scopeSession.ofType(PincodeEnterEvent::class.java).onEach { pinEvent ->
            if (newPin.isNullOrEmpty()) {
                // On the first entry, the code is kept as the new PIN and the screen switches to
                // the repeat step. The subtitle depends on whether a PIN already existed.
                newPin = pinEvent.code
                mPincodeRocketInteractor.mRocket.sectionImpression(
                    RocketUiFactory.pincodeSection(
                        "repeat_pin_code",
                        mPincodeRocketInteractor.mStrings.getString(2131954001)
                    ),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY
                )
                fireState(
                    PincodeScreenState(
                        mStrings.getString(2131954028),
                        mStrings.getString(if (isChangePin) 2131954001 else 2131954015),
                        true,
                        true,
                        false,
                        ""
                    )
                )
            } else {
                // A mismatch shows an error and keeps the first entry, so the user repeats only
                // the second step.
                if (newPin != pinEvent.code) {
                    fireState(
                        PincodeShowInformerState(
                            title = mStrings.getString(2131954034),
                            subTitle = mStrings.getString(R.string.pincode_subtitle),
                            isError = true
                        )
                    )
                    mPincodeRocketInteractor.mRocket.error(
                        RocketUiFactory.pincodeSection(
                            "repeat_pin_code",
                            mPincodeRocketInteractor.mStrings.getString(2131954015)
                        ),
                        RocketEvent.Error().apply { mMessage = WRONG_PIN_MESSAGE }
                    )
                } else {
                    fireState(LoadingState(true))
                    // initData and user are captured before the asynchronous call, so the success
                    // branch works with the values from the moment of confirmation. The assert
                    // then checks that the current user has not been swapped in the meantime.
                    val initData = this.initData
                    val user = mUserController.currentUser
                    // Runs the set-PIN request through the alive runner under the name setPincode.
                    // The flatMap does the follow-up work and then passes the result on.
                    mAliveRunner.doOnIoWhileAlive(
                        "setPincode",
                        mSetPincodeInteractor
                                .doBusinessLogic(SetPincodeInteractor.Parameters(newPin.toString(), null))
                                .flatMap { result ->
                                    if (result is SuccessResult<*>) {
                                        Assert.assertTrue(" user have been changed ", user.id == mUserController.currentUser.id)

                                        // Stores the new PIN locally in encoded form, using the
                                        // captured user's master uid, and then saves the user.
                                        mUserController.currentUser.pin = UserUtils.encodePin(user.master_uid, newPin.toString())
                                        mUserController.saveUserIfNeed(mUserController.currentUser)
                                        val nextScreenInitData = initData.nextScreenInitData
                                        // An adult-profile target with a real profile id (not -1)
                                        // gets a subtitle built from getPostfix() and is navigated
                                        // to directly. Other targets go through
                                        // PincodeNavigationRunnable with id 1, which navigates
                                        // with the whole init data.
                                        if (nextScreenInitData is ShowAdultProfileFromChildInitData && nextScreenInitData.profileId != -1L) {
                                            nextScreenInitData.subTitle = mStrings.getString(
                                                if (isChangePin) 2131954025 else 2131954012,
                                                getPostfix()
                                            )
                                            mNavigationInteractor.doBusinessLogic(nextScreenInitData)
                                        } else {
                                            mStrings.getString(if (isChangePin) 2131954005 else 2131954009)
                                            mStrings.getString(if (isChangePin) 2131954025 else 2131954012, getPostfix())
                                            mAliveRunner.runOnUiWhileAlive(PincodeNavigationRunnable(this, 1))
                                        }
                                    } else {
                                        // Any non-success result is handled as a server error. Its
                                        // user message, or a fixed fallback when that message is
                                        // empty, goes to a settings result screen, together with
                                        // analytics keys that differ between changing and setting
                                        // a PIN.
                                        val error = result as ServerAnswerError<*>
                                        with(mStrings) {
                                            mNavigationInteractor.doBusinessLogic(UserSettingsResultInitData(
                                                getString(2131954013),
                                                if (error.mErrorContainer.userMessage.isNullOrEmpty()) {
                                                    getString(2131954014)
                                                } else {
                                                    error.mErrorContainer.userMessage
                                                },
                                                getString(2131952041),
                                                true,
                                                if (isChangePin) "change_pin_code_error" else "set_pin_code_error",
                                                "pin_code_page",
                                                "pin_code_section"
                                            ))
                                        }
                                    }
                                    // The original result is emitted again so that
                                    // doOnIoWhileAlive still receives it.
                                    Observable.just(result)
                                },
                        null
                    )
                }
            }
        }
    )

    /**
     * Builds the text that names where recovery goes. Because && binds tighter than ||, email is
     * used when result is EMAIL, or when result is null and the user has no phone number.
     * Otherwise the phone number, run through PhoneFormatter, is used, even when result is null.
     * isAlreadyConfirmed only selects between two string ids for each target, so result PHONE with
     * a phone number set gives the phone variant.
     */
    fun getPostfix(result: PinRecoveryMethod? = null, isAlreadyConfirmed: Boolean = false): String {
        return if (result == PinRecoveryMethod.EMAIL || result == null && mUserController.currentUser.msisdn.isEmpty()) {
            if (isAlreadyConfirmed) mStrings.getString(2131954019, mUserController.currentUser.email)
            else mStrings.getString(2131954018, mUserController.currentUser.email)
        } else mStrings.getString(
            if (isAlreadyConfirmed) 2131954022 else 2131954021,
            PhoneFormatter.getFormattedNumber(mUserController.currentUser.msisdn)
        )
    }

    /**
     * A getter, so each read builds a fresh state. This is the plain entry state restored after
     * informers and after a cancel.
     */
    val typicalPincodeState: PincodeScreenState
        get() = PincodeScreenState(
            mStrings.getString(2131954028),
            mStrings.getString(2131954027),
            true,
            false,
            false,
            ""
        )

    companion object {
        // Lockout length is 1000 * 15 = 15000 ms. It serves as the countdown length and as the
        // window in which entries are ignored, and it is shown to the user as 15 seconds.
        private const val WRONG_PIN_KEYBOARD_DISABLE_TIME_MS: Long = 1000 * 15
        // Analytics messages, one for a plain wrong entry and one for the third entry that starts
        // the lockout.
        private const val WRONG_PIN_MESSAGE = "wrong pin"
        private const val WRONG_PIN_MESSAGE_MAX_ATTEMPTS = "3rd wrong pin"
    }
}
