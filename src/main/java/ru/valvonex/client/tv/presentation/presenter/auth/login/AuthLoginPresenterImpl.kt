/*
 * Runs the TV login screen, where the user types a phone number or email and the presenter decides
 * which step of authorization comes next. Each edit is trimmed and stored in the presenter and in
 * the shared AuthContext. The action button then sends the stored login to ValidateLoginUseCase,
 * and LoginObserver reads the response. For a phone it registers the phone, for an OTP email flow
 * it requests an email code, and otherwise it opens the register or password screen. Later screens
 * read the flow type, contact type and validation data from AuthContext, so onNext fills it before
 * any navigation.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.login

import ru.valvonex.models.kotlinmodels.RegistrationByEmailOTPResponse
import ru.valvonex.models.phone.RegisterPhoneResult
import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.usecase.auth.ValidateLoginUseCase
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthPresenter
import ru.valvonex.client.tv.presentation.presenter.auth.interactor.AuthRegisterPhoneInteractor
import ru.valvonex.client.utils.AgreementLinkUtils
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.constants.AuthType
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.exception.CaptchaException
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.kotlinmodels.FlowTypeEnum
import ru.valvonex.models.kotlinmodels.NonZeroContactTypeEnum
import ru.valvonex.models.kotlinmodels.ValidateResponse
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.StringUtils

/**
 * Presenter for AuthLoginView; every view call casts view to AuthLoginView, so a view of another
 * type throws ClassCastException.
 */
@StabilityInferred(parameters = 0)
class AuthLoginPresenterImpl @Inject constructor(
    navigator: Navigator,
    runner: VersionInfoProvider.Runner,
    authContext: AuthContext,
    rocket: Rocket,
    private val mStrings: StringResourceWrapper,
    private val mValidateLoginUseCase: ValidateLoginUseCase,
    private val mAliveRunner: AliveRunner,
    private val mLoginRepository: LoginRepository,
    private val mAuthRegisterPhoneInteractor: AuthRegisterPhoneInteractor,
    private val mWhoAmIProvider: VersionInfoProvider.WhoAmIRunner
) : AuthLoginPresenter() {
    /**
     * Trimmed login from the last non-empty input; it stays null until the first non-empty edit,
     * and until then the action button does nothing.
     */
    private var mLogin: String? = null
    private val mPageUiId by lazy { "auth_reg_start" }
    /**
     * Makes rocketSectionClicked fire once per presenter instance, on the first non-empty input.
     */
    private var mRocketInputSent = false

    /**
     * Fills fields declared in the base presenter, so initialize and the rocket helpers can use
     * them.
     */
    init {
        mNavigator = navigator
        mRunner = runner
        mAuthContext = authContext
        mRocket = rocket
    }

    /**
     * Only the validation use case is released here; the phone and email requests go through
     * mAliveRunner instead.
     */
    override fun dispose() {
        mValidateLoginUseCase.dispose()
    }

    override fun initialize() {
        super.initialize()
        (view as AuthLoginView).setTitle(mStrings.getString(R.string.auth_login_title))

        // The subtitle depends on the action that opened authorization; the !! throws if no
        // AuthContext was injected.
        val subTitleId = BaseAuthPresenter.getAuthContextMessage(mAuthContext!!.authSourceAction)
        (view as AuthLoginView).setSubtitle(mStrings.getString(subTitleId))

        // The placeholder is set only when the runner hands over version info, using the OTT text
        // when paywall is true.
        mRunner.withVersion { _: Int, versionInfo: VersionInfo ->
            val placeholderId = if (versionInfo.paywall) R.string.auth_login_placeholder_ott
            else R.string.auth_login_placeholder

            (view as AuthLoginView).setFieldPlaceholder(mStrings.getString(placeholderId))
        }
    }

    /**
     * Shows loading before validation; hiding it is left to the LoginObserver paths.
     */
    override fun onActionButtonClick(buttonText: String?) {
        val login = mLogin
        if (login != null) {
            (view as AuthLoginView).showLoading()

            val params = ValidateLoginUseCase.Params(login)
            val observer = LoginObserver()
            mValidateLoginUseCase.execute(observer, params)
        }
    }

    override fun onAgreementClick(linkText: String?) {
        rocketOtherButtonClicked("user_agreement", linkText)

        // The terms link is chosen by the country code from the who-am-i data, so it appears only
        // after that data arrives.
        mWhoAmIProvider.withWhoAmI { whoAmI ->
            val stringRes = AgreementLinkUtils.getTermOfUseLinkResId(whoAmI.country_code)
            (view as AuthLoginView).showAgreement(mStrings.getString(stringRes))
        }
    }

    /**
     * An empty string returns before mLogin is updated, so mLogin keeps the previous value and
     * only the button is disabled.
     */
    override fun onLoginChanged(login: String) {
        if (login.isEmpty()) {
            (view as AuthLoginView).disableButton()
            return
        } else if (!mRocketInputSent) {
            mRocketInputSent = true
            rocketSectionClicked()
        }

        // Trims leading and trailing characters up to and including ' '
        var startPos = 0
        var endPos: Int
        var startDetected: Boolean
        var endDetected = false

        // The loop first moves startPos past characters with codes up to ' ' (control characters
        // included). At the first other character it switches to the end and moves endPos back.
        // For "  ab " startPos goes 0 to 2, endDetected turns true, endPos goes 4 to 3, and 'b'
        // breaks the loop, giving "ab".
        endPos = login.length - 1

        while (startPos <= endPos) {
            startDetected = if (endDetected) {
                login[endPos] <= ' '
            } else {
                login[startPos] <= ' '
            }

            if (startDetected) {
                if (endDetected) {
                    --endPos
                } else {
                    ++startPos
                }
            } else if (endDetected) {
                break
            } else {
                endDetected = true
            }
        }

        // For an all-space input such as "   ", startPos reaches 3 while endPos is 2, so the
        // subsequence is empty and the check below disables the button.
        val trimmed = login.subSequence(startPos, endPos + 1).toString()
        mLogin = trimmed
        // The trimmed login is copied into AuthContext so that later screens see the same value.
        mAuthContext!!.login = trimmed

        if (StringUtils.isBlank(trimmed)) {
            (view as AuthLoginView).disableButton()
        } else {
            (view as AuthLoginView).enableButton()
        }
    }

    override fun onPolicyClick(linkText: String?) {
        rocketOtherButtonClicked("confidential_agreement", linkText)

        mWhoAmIProvider.withWhoAmI { whoAmI ->
            val stringRes = AgreementLinkUtils.getPrivacyPolicyLinkResId(whoAmI.country_code)
            (view as AuthLoginView).showAgreement(mStrings.getString(stringRes))
        }
    }

    override fun onStart() {
        rocketPageImpression(mPageUiId, mStrings.getString(R.string.auth_login_title))
    }

    private inner class LoginObserver : DefaultObserver<ValidateResponse?>() {

        /**
         * A CaptchaException gets no error message and no rocket error event, but loading is
         * hidden for every error.
         */
        override fun onError(e: Throwable) {
            if (e !is CaptchaException) {
                val apiException = e as? ApiException
                showError(apiException?.message)

                rocketError(mLogin, e)
            }

            (view as AuthLoginView).hideLoading()
        }

        override fun onNext(response: ValidateResponse?) {
            // The !! throws on a null response; isRegistration is true only for the REGISTRATION
            // flow.
            mAuthContext!!.isRegistration = response!!.flow === FlowTypeEnum.REGISTRATION

            val contactType = response.contact_type
            // Any contact type other than PHONE is treated as email.
            mAuthContext!!.authType =
                if (contactType == NonZeroContactTypeEnum.PHONE) AuthType.PHONE else AuthType.EMAIL
            mAuthContext!!.validateData = response

            val continueText = if (contactType == NonZeroContactTypeEnum.PHONE)
                "continue_with_phone"
            else
                "continue_with_mail"
            rocketPrimaryButtonClicked(continueText, mStrings.getString(R.string.auth_login_button))

            // The branches are checked in order, so a phone contact wins even if email OTP
            // metadata is present.
            when {
                // The phone registration runs on an IO thread, and its view and navigation calls
                // are posted to the UI thread while the runner is alive.
                response.contact_type == NonZeroContactTypeEnum.PHONE -> mAliveRunner.doOnIoWhileAlive(
                    "RegisterPhone",
                    mAuthRegisterPhoneInteractor.mLoginRepository.userRegisterPhoneV8(mLogin, null)
                        ?.doOnNext { responseRegisterPhone ->
                            if (responseRegisterPhone is SuccessResult<*>) {
                                // A null result leaves registerPhone and deliveryMethod null in
                                // AuthContext.
                                val registerPhone = responseRegisterPhone.mT as RegisterPhoneResult?

                                mAuthContext!!.registerPhone = registerPhone
                                mAuthContext!!.deliveryMethod = registerPhone?.name

                                mAliveRunner.runOnUiWhileAlive {
                                    mNavigator.showPhoneCodeFragment(mAuthContext)
                                    (view as AuthLoginView).clearError()
                                    (view as AuthLoginView).hideLoading()
                                }
                            } else {
                                mAliveRunner.runOnUiWhileAlive {
                                    // A result that is not a success is cast to ServerAnswerError
                                    // to read the user-facing message.
                                    showError((responseRegisterPhone as ServerAnswerError<*>).mErrorContainer.userMessage)

                                    (view as AuthLoginView).hideLoading()
                                }
                            }
                        },
                    ContentUtils.rxOnTerminateLogger()
                )
                // The email OTP path is chosen only when the email flow metadata name is exactly
                // "email_otp".
                response.email_flow_metadata?.name == "email_otp" -> mAliveRunner.doOnIoWhileAlive(
                    "EmailOTP",
                    mLoginRepository.registerByEmailOtp(mLogin, null)
                        ?.doOnNext { responseRegisterEmail ->
                            if (responseRegisterEmail is SuccessResult<*>) {
                                // This local shadows the ValidateResponse parameter; a null result
                                // sets tries_left to 0 in the stored metadata.
                                val response = responseRegisterEmail.mT as RegistrationByEmailOTPResponse?

                                mAuthContext!!.validateData.email_flow_metadata?.tries_left =
                                    response?.tries_left ?: 0

                                mAliveRunner.runOnUiWhileAlive {
                                    mNavigator.showEmailOTPFragment(mAuthContext)
                                    (view as AuthLoginView).clearError()
                                    (view as AuthLoginView).hideLoading()
                                }
                            } else {
                                // When the OTP request fails, an alternative email method, if it
                                // has a non-empty name, takes its place.
                                val additionalMethodsName =
                                    mAuthContext!!.validateData.additional_email_methods?.name

                                if (additionalMethodsName?.isEmpty() == false) {
                                    // The alternative becomes the active email flow and is then
                                    // cleared, so the next screen sees only one method.
                                    mAuthContext!!.validateData.email_flow_metadata =
                                        mAuthContext!!.validateData.additional_email_methods
                                    mAuthContext!!.validateData.additional_email_methods = null

                                    mAliveRunner.runOnUiWhileAlive {
                                        (view as AuthLoginView).clearError()

                                        // The flow stored in AuthContext decides between the
                                        // register screen and the password screen.
                                        if (mAuthContext!!.validateData.flow == FlowTypeEnum.REGISTRATION) {
                                            mNavigator.showRegisterFragment(mAuthContext)
                                        } else {
                                            mNavigator.showAuthPasswordFragment(mAuthContext)
                                        }
                                    }
                                } else {
                                    mAliveRunner.runOnUiWhileAlive {
                                        showError((responseRegisterEmail as ServerAnswerError<*>).mErrorContainer.userMessage)

                                        (view as AuthLoginView).hideLoading()
                                    }
                                }
                            }
                        },
                    ContentUtils.rxOnTerminateLogger()
                )
                else -> {
                    // With no phone contact and no OTP metadata, navigation happens directly in
                    // onNext with no extra request.
                    if (response.flow == FlowTypeEnum.REGISTRATION) {
                        (view as AuthLoginView).clearError()
                        mNavigator.showRegisterFragment(mAuthContext)
                    } else {
                        (view as AuthLoginView).clearError()
                        mNavigator.showAuthPasswordFragment(mAuthContext)
                    }
                }
            }
        }
    }
}
