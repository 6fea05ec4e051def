/*
 * Drives the password step of registration. initialize loads the current profile's avatar and,
 * once version info arrives, fills the view from the auth context's email flow metadata and sets
 * the minimum password length. onPasswordChanged keeps the latest password and enables the button
 * only when that length is met. onActionButtonClick sends the auth context's login with that
 * password to the registration use case. RegistrationObserver then finishes auth on success, or
 * shows an error and hides loading on failure. dispose releases the use case.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.register

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.usecase.auth.RegistrationUseCase
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.exception.CaptchaException
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.user.User
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback

@StabilityInferred(parameters = 0)
internal class AuthRegisterPresenterImpl @Inject constructor(navigator: Navigator,
                                                             runner: VersionInfoProvider.Runner,
                                                             registrationUseCase: RegistrationUseCase,
                                                             strings: StringResourceWrapper,
                                                             authContext: AuthContext,
                                                             rocket: Rocket,
                                                             userController: UserController,
                                                             screenResultProvider: ScreenResultProvider) : AuthRegisterPresenter() {
    private val mRegistrationUseCase: RegistrationUseCase
    private val mStrings: StringResourceWrapper

    // конфиг приходит асинхронно, возможная ситуация, когда пользователь ввел пароль раньше, чем пришел конфиг
    private var mMinPasswordLength = 0
    /**
     * Stays null until the first onPasswordChanged call, and onActionButtonClick does nothing
     * while it is null.
     */
    private var mPassword: String? = null
    /**
     * Makes rocketSectionClicked fire only on the first password change seen by this presenter
     * instance.
     */
    private var mRocketInputSent = false

    /**
     * The fields assigned here but not declared in this class come from the base presenter, so
     * they must be set before initialize or any click handler runs.
     */
    init {
        mNavigator = navigator
        mRunner = runner
        mRegistrationUseCase = registrationUseCase
        mAuthContext = authContext
        mRocket = rocket
        mUserController = userController
        mStrings = strings
        mScreenResultProvider = screenResultProvider
    }

    override fun dispose() {
        mRegistrationUseCase.dispose()
    }

    override fun initialize() {
        super.initialize()
        // The avatar is requested at 80x80, and the bitmap reaches the view only if the current
        // user has an active profile.
        val avatar = mUserController.currentUser.activeProfile
        if (avatar != null) {
            ImageFetcher.getInstance().loadImage(UserUtils.getAvatarUrl(avatar, "/80x80/"),
                    JustLoadCallback { _, bitmap -> view.setAvatar(bitmap) })
        }
        // Until this callback runs, mMinPasswordLength stays 0, so any password, even an empty
        // one, enables the button; the button state is not recomputed here when the length
        // arrives.
        mRunner.withVersion { verdef, versionInfo ->
            mMinPasswordLength = versionInfo.password_rules.minLength
            // email_flow_metadata may be null, in which case title, placeholder, text and button
            // text are all set to null.
            val emailFlowMetadata = mAuthContext!!.validateData.email_flow_metadata
            view.setTitle(emailFlowMetadata?.title)
            view.setSubtitle(mAuthContext!!.login)
            view.setPlaceHolder(emailFlowMetadata?.text)
            view.setText(emailFlowMetadata?.message)
            view.setButtonText(emailFlowMetadata?.try_button)
            view.setMinPasswordRule(mMinPasswordLength, versionInfo.password_rules.minLengthErrorMsg)
        }
    }

    /**
     * Nothing is sent and no loading is shown if the user has not typed yet.
     */
    override fun onActionButtonClick(requestId: String?) {
        val password = mPassword
        if (password != null) {
            rocketPrimaryButtonClicked("sign_up", requestId)
            view.showLoading()
            val registrationObserver: RegistrationObserver = RegistrationObserver()
            mRegistrationUseCase.execute(registrationObserver,
                    RegistrationUseCase.Params(mAuthContext!!.login, password))
        }
    }

    override fun onPasswordChanged(password: String?) {
        if (!mRocketInputSent) {
            mRocketInputSent = true
            rocketSectionClicked()
        }
        mPassword = password
        // For example, with a minimum of 6, "abc" (length 3) disables the button and "abcdef"
        // (length 6) enables it; a null password throws here.
        if (password!!.length >= mMinPasswordLength) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }

    override fun onStart() {
        // The page name is fixed, and the title comes from the string resources.
        rocketPageImpression("reg_mail_pw", mStrings.getString(R.string.auth_title_password_registration))
    }

    private inner class RegistrationObserver : DefaultObserver<User?>() {
        override fun onNext(user: User?) {
            // The returned user is ignored; success alone triggers finishSuccessAuth.
            finishSuccessAuth()
        }

        override fun onError(e: Throwable) {
            // captcha errors are not shown as an error message
            if (e !is CaptchaException) {
                // Only an ApiException supplies a message, its error object's user_message, which
                // may be null; any other error passes null, and loading is hidden on every error
                // path.
                showError(if (e is ApiException) e.mErrorObject?.user_message else null)
            }
            hideLoading()
        }
    }
}
