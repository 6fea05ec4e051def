/*
 * Runs the password step of email sign-in or registration. It fills the screen from the auth
 * context's email flow metadata and enables the button only when the password reaches a minimum
 * length. That minimum comes from version-info password rules during registration and is 1
 * otherwise. Submitting runs the login use case, and a reset request runs the reset use case;
 * their inner observers update the view. Analytics go through the Rocket helpers on page start, on
 * the first input and on submit. dispose releases both use cases.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.password

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.usecase.auth.LoginEmailUseCase
import ru.valvonex.client.tv.domain.usecase.auth.ResetPasswordUseCase
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.exception.CaptchaException
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.user.User
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

class AuthPasswordPresenterImpl @Inject constructor(
    navigator: Navigator,
    runner: VersionInfoProvider.Runner,
    resourcesWrapper: StringResourceWrapper,
    private val mLoginEmailUseCase: LoginEmailUseCase,
    private val mResetPasswordUseCase: ResetPasswordUseCase,
    resources: StringResourceWrapper,
    authContext: AuthContext,
    rocket: Rocket,
    userController: UserController,
    screenResultProvider: ScreenResultProvider
): AuthPasswordPresenter() {
    /**
     * Holds the latest text from onPasswordChange; while it is still null, onActionButtonClick
     * does nothing.
     */
    private var mPassword: String? = null
    /**
     * Starts at 0, so until the withVersion callback sets it, any password length, including
     * empty, enables the button.
     */
    private var mMinPasswordLength = 0
    /**
     * mResources supplies the reset-password texts and mStrings the analytics page title, though
     * both are StringResourceWrapper instances.
     */
    private val mResources: StringResourceWrapper
    private val mStrings: StringResourceWrapper
    /**
     * Makes rocketSectionClicked fire only on the first password edit of this presenter instance.
     */
    private var mRocketInputSent = false

    /**
     * Assigns fields not declared in this class, so they come from the base presenter;
     * mAuthContext must be set here because initialize dereferences it with !!.
     */
    init {
        mResources = resourcesWrapper
        mNavigator = navigator
        mRunner = runner
        mStrings = resources
        mAuthContext = authContext
        mRocket = rocket
        mUserController = userController
        mScreenResultProvider = screenResultProvider
    }

    override fun initialize() {
        super.initialize()
        // email_flow_metadata may be null, in which case the title, placeholder and button text
        // are all passed as null.
        val emailFlowMetadata = mAuthContext!!.validateData.email_flow_metadata

        view.setTitle(emailFlowMetadata?.title)
        view.setSubtitle(mAuthContext!!.login)
        view.setPlaceHolder(emailFlowMetadata?.text)
        view.setButtonText(emailFlowMetadata?.try_button)

        mRunner.withVersion { _, info ->
            if (mAuthContext!!.isRegistration) {
                mMinPasswordLength = info.password_rules.minLength
                view.setMinPasswordRule(mMinPasswordLength, info.password_rules.minLengthErrorMsg)
                view.setMaxPasswordRule(info.password_rules.maxLength)
            } else {
                mMinPasswordLength = 1
            }
        }
    }

    override fun dispose() {
        mLoginEmailUseCase.dispose()
        mResetPasswordUseCase.dispose()
    }

    //region presenter
    override fun onStart(){
        rocketPageImpression(ROCKET_ID_AUTH_MAIL_PASSWORD, mStrings.getString(R.string.analytics_authorization_password_title))
    }

    override fun onPasswordChange(password: String) {
        if(!mRocketInputSent){
            mRocketInputSent = true
            rocketSectionClicked()
        }
        mPassword = password
        view.clearError()
        // The check is inclusive: with a minimum of 1, one character enables the button and an
        // empty field disables it.
        if (password.length >= mMinPasswordLength) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }

    override fun onActionButtonClick(buttonTitle: String?) {
        // The local copy allows the null smart cast; if the field was never edited, the click
        // shows no loading and sends no analytics.
        val password = mPassword
        if (password != null) {
            rocketPrimaryButtonClicked("sign_in", buttonTitle)

            view.showLoading()
            // The result arrives in AuthObserver, which either finishes authentication or shows
            // the error.
            mLoginEmailUseCase.execute(AuthObserver(), LoginEmailUseCase.Params(mAuthContext!!.login, password))
        }
    }

    override fun resetPassword() {
        view.showLoading()
        mResetPasswordUseCase.execute(ResetPasswordObserver(), ResetPasswordUseCase.Params(mAuthContext!!.login))
    }
    //endregion

    //region use cases
    inner class AuthObserver: DefaultObserver<User>() {
        override fun onNext(data: User) {
            finishSuccessAuth()
        }

        override fun onError(e: Throwable) {
            // A CaptchaException leaves the field, error text and error analytics untouched;
            // loading is hidden for every error.
            if (e !is CaptchaException) {
                view.clearPasswordField()
                // Only an ApiException's message reaches showError; any other error passes null.
                showError((e as? ApiException)?.message)
                rocketError(null, e)
            }
            hideLoading()
        }
    }

    inner class ResetPasswordObserver: DefaultObserver<Boolean>() {
        override fun onNext(data: Boolean) {
            // true logs a reset-section impression and shows success and check-mail texts for the
            // login; false shows an error built from a plain Exception.
            if (data) {
                val buttonText = mResources.getString(R.string.auth_reset_password_success)
                val element = RocketUiFactory.authRegSection(ROCKET_ID_AUTH_RESET_PASSWORD, buttonText)
                mRocket.sectionImpression(element, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY,
                    rocketPage(), rocketSection())

                view.showSuccessMessage(mAuthContext!!.login, buttonText, mResources.getString(R.string.auth_reset_password_check_mail))
            } else {
                showError(Exception())
            }
            view.hideLoading()
        }

        override fun onError(e: Throwable) {
            showError(e)
        }
    }
    //endregion

    companion object {
        /**
         * Analytics identifiers: one for the password page impression and one for the
         * reset-password section.
         */
        private const val ROCKET_ID_AUTH_MAIL_PASSWORD = "auth_mail_pw"
        private const val ROCKET_ID_AUTH_RESET_PASSWORD = "reset_pw"
    }
}
