/*
 * Runs the TV sign-in-by-code screen: it obtains a login code, shows it, and passes it to the
 * check use case, whose successful result finishes authentication with auth type CODE. The current
 * code lives in mCode and is also kept as a screen result under TV_LOGIN_CODE, so close and the
 * code button save it and requestLoginCode reuses it instead of asking for another. Expired or
 * unknown codes reset that state and show an expired view, while requestNewLoginCode starts over.
 * The email and phone buttons switch the auth context's type and navigate away, and popup events
 * are reported through mRocket.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.code

import android.text.TextUtils

import javax.inject.Inject

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.CaptchaProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.domain.usecase.auth.LoginCodeCheckUseCase
import ru.valvonex.client.tv.domain.usecase.auth.LoginCodeRequestUseCase
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.constants.AuthSourceAction
import ru.valvonex.constants.AuthType
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.modelrepository.SimpleVersionInfoListener
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.kotlinmodels.CreateCodeResponse
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.user.User
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

class AuthCodePresenterImpl @Inject constructor(
    navigator: Navigator,
    runner: VersionInfoProvider.Runner,
    userController: UserController,
    private val mLoginCodeRequestUseCase: LoginCodeRequestUseCase,
    private val mLoginCodeCheckUseCase: LoginCodeCheckUseCase,
    screenResultProvider: ScreenResultProvider,
    rocket: Rocket,
    authContext: AuthContext,
    private val mResources: StringResourceWrapper,
    private val mCaptchaProvider: CaptchaProvider,
    aliveRunner: AliveRunner
) : AuthCodePresenter() {

    /**
     * Code currently shown; null means none is held and requestLoginCode must request one.
     */
    private var mCode: String? = null

    /**
     * Popup title and id are saved by rocketPopupImpression and reused by rocketPopupCancel and
     * rocketPopupButtonClicked, so all three events name the same popup; both stay null until an
     * impression is reported.
     */
    private var mRocketPopupTitle: String? = null

    private var mRocketPopupId: String? = null

    /**
     * Copies the injected dependencies into fields of BaseAuthPresenter, whose constructor takes
     * no arguments.
     */
    init {
        mNavigator = navigator
        mRunner = runner
        mRocket = rocket
        mAuthContext = authContext
        mUserController = userController
        mScreenResultProvider = screenResultProvider
    }

    /**
     * Drops captcha tokens and saves the current code as the screen result, so a later
     * requestLoginCode shows the same code instead of requesting a new one.
     */
    override fun close() {
        mCaptchaProvider.resetTokens()
        mScreenResultProvider?.setScreenResult(ScreenResultKeys.TV_LOGIN_CODE, mCode)
    }

    /**
     * Disposes both use cases so their observers stop receiving request and check results.
     */
    override fun dispose() {
        mLoginCodeRequestUseCase.dispose()
        mLoginCodeCheckUseCase.dispose()
    }

    override fun initialize() {
        super.initialize()

        // A BAN source action gets its own title; every other action, including a null context,
        // gets the default one.
        val title = if (mAuthContext?.authSourceAction == AuthSourceAction.BAN) {
            mResources.getString(R.string.auth_new_account_for_ban)
        } else {
            mResources.getString(R.string.auth_new_account)
        }

        (view as AuthCodeView).apply {
            setTitle(title)
            setSubtitle(mResources.getString(getAuthContextMessage(mAuthContext?.authSourceAction)))
        }

        // Button text waits for version info: with paywall set, the email button also offers
        // social sign-in.
        mRunner?.withVersion { _, versionInfo ->
            (view as AuthCodeView).apply {
                setEmailButton(
                    if (versionInfo.paywall) mResources.getString(R.string.auth_social_and_email)
                    else mResources.getString(R.string.auth_by_email)
                )

                setPhoneButton()
            }
        }
    }

    override fun onCodeButtonClicked() {
        rocketPrimaryButtonClicked("code_login", mResources.getString(R.string.enter_code))
        // Saves the code before navigating so it can be restored when this screen asks for it
        // again.
        mScreenResultProvider?.setScreenResult(ScreenResultKeys.TV_LOGIN_CODE, mCode)
        mNavigator?.showAuthCodeFragment(mAuthContext)
    }

    override fun onEmailButtonClicked() {
        // Version info is read again so the reported label matches the text initialize put on the
        // button.
        mRunner?.withVersion(object : SimpleVersionInfoListener() {
            override fun onVersionInfo(ver: Int, versionInfo: VersionInfo) {
                rocketPrimaryButtonClicked(
                    "standard_login",
                    if (versionInfo.paywall) mResources.getString(R.string.auth_social_and_email)
                    else mResources.getString(R.string.auth_by_email)
                )
                mAuthContext?.authType = AuthType.EMAIL
                mNavigator?.showAuthFragment(mAuthContext, true)
            }
        })
    }

    override fun onPhoneButtonClicked() {
        rocketPrimaryButtonClicked("phone_login", mResources.getString(R.string.auth_by_phone))
        mAuthContext?.authType = AuthType.PHONE
        mNavigator?.showAuthFragment(mAuthContext, true)
    }

    override fun requestLoginCode() {
        // A saved screen result takes priority over mCode; consuming it means a second call finds
        // nothing saved and falls back to mCode.
        val codeFromScreenResult = mScreenResultProvider?.consumeScreenResult(
            ScreenResultKeys.TV_LOGIN_CODE) as String?
        if (codeFromScreenResult != null) {
            mCode = codeFromScreenResult
        }

        // With a known code, show it and start checking; otherwise show loading and request a
        // fresh one, whose observer calls showCode.
        if (mCode != null) {
            showCode(mCode!!)
        } else {
            (view as AuthCodeView).showCodeLoading()
            mLoginCodeRequestUseCase.execute(
                LoginCodeRequestObserver(),
                LoginCodeRequestUseCase.Params()
            )
        }
    }

    override fun requestNewLoginCode() {
        // Clearing both mCode and the saved result forces requestLoginCode down the request path,
        // and disposing first stops the old code's check and any pending request.
        mCode = null
        mScreenResultProvider?.consumeScreenResult(ScreenResultKeys.TV_LOGIN_CODE)

        mLoginCodeCheckUseCase.dispose()
        mLoginCodeRequestUseCase.dispose()
        requestLoginCode()
    }

    inner class LoginCodeRequestObserver : DefaultObserver<CreateCodeResponse>() {

        override fun onNext(t: CreateCodeResponse) {
            val code = t.code
            // A missing code in the response is shown as an empty string.
            showCode(code ?: "")
        }

        override fun onError(e: Throwable) {
            // The error is shown with a retry that requests a new code.
            showError(DefaultErrorBundle(e)) { requestNewLoginCode() }
        }
    }

    /**
     * Stores and displays the code, then hands it to the check use case; the let always runs
     * because mCode was just assigned.
     */
    fun showCode(code: String) {
        mCode = code
        (view as AuthCodeView).showCode(mCode)
        mCode?.let {
            mLoginCodeCheckUseCase.execute(
                LoginCodeCheckObserver(), LoginCodeCheckUseCase.Params(it))
        }
    }

    inner class LoginCodeCheckObserver : DefaultObserver<User>() {

        override fun onNext(t: User) {
            // The emitted user is not read; the login comes from the current user, using email
            // when non-empty and msisdn otherwise, e.g. an email of "" with an msisdn set gives
            // the msisdn.
            val currentUser = mUserController?.currentUser
            mAuthContext?.login =
                if (TextUtils.isEmpty(currentUser?.email)) {
                    currentUser?.msisdn
                } else {
                    currentUser?.email
                }
            mAuthContext?.authType = AuthType.CODE
            finishSuccessAuth()
        }

        override fun onError(e: Throwable) {
            // Only LOGIN_CODE_EXPIRED and LOGIN_CODE_NOT_FOUND are handled, by clearing the code
            // as requestNewLoginCode does but showing the expired view instead of requesting
            // again; any other error is ignored here.
            if (e is ApiException && e.mErrorObject.code in setOf(
                    RequestRetrier.MapiError.LOGIN_CODE_EXPIRED.ErrorCode,
                    RequestRetrier.MapiError.LOGIN_CODE_NOT_FOUND.ErrorCode
                )
            ) {
                mCode = null
                mScreenResultProvider?.consumeScreenResult(ScreenResultKeys.TV_LOGIN_CODE)
                mLoginCodeCheckUseCase.dispose()
                mLoginCodeRequestUseCase.dispose()
                (view as AuthCodeView).showCodeExpired()
            }
        }
    }

    /**
     * Must run before the cancel or click events so they carry this id and title.
     */
    override fun rocketPopupImpression(title: String) {
        mRocketPopupId = "old_login_code"
        mRocketPopupTitle = title
        mRocket?.sectionImpression(
            RocketUiFactory.authRegPopup(mRocketPopupId, mRocketPopupTitle),
            RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, rocketPage(), rocketSection()
        )
    }

    override fun rocketPopupCancel() {
        mRocket?.cancel(
            RocketUiFactory.authRegPopup(mRocketPopupId, mRocketPopupTitle),
            RocketBaseEvent.Details.EMPTY, rocketPage(), rocketSection()
        )
    }

    override fun rocketPopupButtonClicked(buttonText: String) {
        mRocket?.click(
            RocketUiFactory.primaryButton("renew_code", buttonText), rocketPage(), rocketSection(),
            RocketUiFactory.authRegPopup(mRocketPopupId, mRocketPopupTitle)
        )
    }
}
