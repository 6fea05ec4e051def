/*
 * Presents the screen shown after a successful login or registration. The title, subtitle and
 * profile details come from whether this was a registration and from the auth type. The button
 * caption in initialize and the button id reported on click are both picked from the auth
 * context's authSourceAction through matching branches. The click then either opens the main page
 * or closes auth. onStart first checks for an onboarding result before reporting the page.
 * sendEmailConfirmation runs a use case whose retrying observer hides loading and handles the
 * too-many-requests case separately.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.success

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.usecase.auth.SendEmailConfirmationUseCase
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.presentation.presenter.auth.base.BaseAuthPresenter
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.constants.AuthSourceAction
import ru.valvonex.constants.AuthType
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.client.utils.RegexUtils

@StabilityInferred(parameters = 0)
internal class AuthSuccessPresenterImpl @Inject constructor(navigator: Navigator, runner: VersionInfoProvider.Runner, userController: UserController, sendEmailConfirmationUseCase: SendEmailConfirmationUseCase, stringResourceWrapper: StringResourceWrapper, authContext: AuthContext, rocket: Rocket, resultProvider: ScreenResultProvider, subscriptionController: SubscriptionController) : AuthSuccessPresenter() {
    /**
     * Queried only in initialize, to learn whether the user already holds a subscription.
     */
    private val mSubscriptionController: SubscriptionController
    private val mSendEmailConfirmationUseCase: SendEmailConfirmationUseCase
    private val mStrings: StringResourceWrapper
    private val mResultProvider: ScreenResultProvider

    init {
        mSubscriptionController = subscriptionController
        mNavigator = navigator
        mRunner = runner
        mUserController = userController
        mSendEmailConfirmationUseCase = sendEmailConfirmationUseCase
        mStrings = stringResourceWrapper
        mAuthContext = authContext
        mRocket = rocket
        mResultProvider = resultProvider
    }

    override fun dispose() {
        mSendEmailConfirmationUseCase.dispose()
    }

    /**
     * Shared by initialize and onStart. Registration with EMAIL gives the email registration
     * title, registration by any other type (for example PHONE) gives the general registration
     * title, and login gives the success title.
     */
    private val title: String?
        get() = if (mAuthContext!!.isRegistration && mAuthContext!!.authType == AuthType.EMAIL) {
            mStrings.getString(R.string.auth_email_success_registration_title)
        } else if (mAuthContext!!.isRegistration) {
            mStrings.getString(R.string.auth_reg_success_title)
        } else {
            mStrings.getString(R.string.auth_success_title)
        }

    override fun initialize() {
        super.initialize()
        view.setTitle(title)
        // Email registration shows the login in place of profile data and offers the confirmation
        // link; every other case shows the active profile.
        if (mAuthContext!!.isRegistration && mAuthContext!!.authType == AuthType.EMAIL) {
            view.setProfileName(mAuthContext!!.login)
            view.setLogin(mAuthContext!!.login)
            view.setSubtitle(mStrings.getString(R.string.auth_email_success_registration_subtitle))
            view.showConfirmationLink()
        } else {
            val avatar = mUserController.currentUser.activeProfile
            if (avatar != null) {
                // The avatar is requested at 112x112; if there is no active profile, no avatar,
                // name or login is set.
                ImageFetcher.getInstance().loadImage(UserUtils.getAvatarUrl(avatar, "/112x112/"),
                        JustLoadCallback { _, bitmap -> view.setAvatar(bitmap) })
                val profileName = UserUtils.getProfileName(avatar, mStrings)
                // The profile name is shown only when avatar_info exists and reports isSolid,
                // while setLogin always receives the name.
                if (avatar.avatar_info == null || !avatar.avatar_info!!.isSolid()) {
                    view.setProfileName(null)
                } else {
                    view.setProfileName(profileName)
                }
                view.setLogin(profileName)
            }
            // A login that matches the email pattern gets the full subtitle; any other login,
            // including a null one, gets the short subtitle.
            view.setSubtitle(if (mAuthContext!!.login != null && RegexUtils.EMAIL_ADDRESS.matcher(mAuthContext!!.login).matches()) mStrings.getString(R.string.auth_success_subtitle) else mStrings.getString(R.string.auth_success_short_subtitle))
        }
        // Starts with the plain OK caption, which stays when there is no source action or the
        // action matches none of the branches below.
        var caption: Int = R.string.auth_profiles_button_ok
        val authSourceAction: AuthSourceAction? = mAuthContext!!.authSourceAction
        if (authSourceAction != null) {
            if (BaseAuthPresenter.isSubscribeAction(authSourceAction)) {
                // For a subscribe action, an existing subscription picks a caption by the specific
                // action (other subscribe actions fall back to OK); without one, the
                // hadSubscription caption is used.
                caption = if (mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases)) {
                    when (authSourceAction) {
                        AuthSourceAction.PLAYER_SETTINGS_SUBSCRIBE -> R.string.auth_profiles_button_iCanView
                        AuthSourceAction.PLAYER_RECOMMENDATIONS_SUBSCRIBE -> R.string.auth_profiles_button_netVoprosov
                        else -> R.string.auth_profiles_button_ok
                    }
                } else {
                    R.string.auth_profiles_button_hadSubscription
                }
            } else if (authSourceAction === AuthSourceAction.ACTIVATE_CERTIFICATE) {
                caption = R.string.auth_profiles_button_hadCertificate
            } else if (authSourceAction === AuthSourceAction.BUY_CONTENT) {
                caption = R.string.auth_profiles_button_hadBuyIt
            }
        }
        view.setButtonCaption(mStrings.getString(caption))
    }

    public override fun onActionButtonClick(requestId: String?) {
        val authSourceAction: AuthSourceAction? = mAuthContext!!.authSourceAction
        // Mirrors the caption branches in initialize, so for example ACTIVATE_CERTIFICATE yields
        // "go_to_certificate" here and the hadCertificate caption there.
        val buttonId: String = if (authSourceAction == null) {
            "finish"
        } else {
            if (BaseAuthPresenter.isSubscribeAction(authSourceAction)) {
                "go_to_svod_purchase"
            } else if (authSourceAction === AuthSourceAction.ACTIVATE_CERTIFICATE) {
                "go_to_certificate"
            } else if (authSourceAction === AuthSourceAction.BUY_CONTENT) {
                "go_to_content_purchase"
            } else {
                "finish"
            }
        }
        rocketPrimaryButtonClicked(buttonId, requestId)

        // Only registration started from PROFILE goes to the main page; every other case closes
        // auth with true.
        if (mAuthContext!!.isRegistration && mAuthContext!!.authSourceAction === AuthSourceAction.PROFILE) {
            mNavigator.showMainPage()
        } else {
            closeAuth(true)
        }
    }

    override fun onStart() {
        // When the onboarding success result is present, the screen goes straight to the main page
        // and no page impression is reported.
        val mainFlag = mResultProvider.consumeScreenResult(ScreenResultKeys.TV_ONBOARDING_SUCCESS)
        if (mainFlag != null) {
            mNavigator.showMainPage()
        } else {
            // The page name joins the auth type with the registration flag; for example PHONE with
            // registration gives "reg_phone_success", while CODE ignores the flag.
            val page = when (mAuthContext!!.authType) {
                AuthType.EMAIL -> if (mAuthContext!!.isRegistration) "reg_mail_success" else "auth_mail_success"
                AuthType.PHONE -> if (mAuthContext!!.isRegistration) "reg_phone_success" else "auth_phone_success"
                AuthType.CODE -> "code_login_success"
            }
            rocketPageImpression(page, title)
        }
    }

    override fun sendEmailConfirmation() {
        // Loading is hidden again in onNext or in retryWhen, so each path that ends the request
        // clears it.
        view.showLoading()
        mSendEmailConfirmationUseCase.execute(
                SendEmailConfirmationObserver(), SendEmailConfirmationUseCase.Params())
    }

    private inner class SendEmailConfirmationObserver : RetryObserver<Boolean>() {
        override fun onNext(aBoolean: Boolean) {
            // Replaces the subtitle to confirm that the email was sent; the Boolean value itself
            // is not checked.
            view.setSubtitle(mStrings.getString(R.string.auth_email_success_verification_email_sent))
            view.hideLoading()
        }

        override fun onError(e: Throwable) {
            // Passes the whole throwable to showError, unlike the registration screen, which
            // passes only a message.
            showError(e)
        }

        /**
         * Loading is hidden before deciding, so a retry starts without the spinner.
         */
        override fun retryWhen(e: Throwable): ObservableSource<*> {
            view.hideLoading()
            // On TOO_MANY_REQUESTS the link is disabled and explained, and an empty source is
            // returned instead of the retry prompt from showErrorWithRetry.
            if (ApiException.getErrorCode(e) === RequestRetrier.MapiError.TOO_MANY_REQUESTS) {
                view.disableConfirmationLink()
                view.setConfirmationLinkSubtitle(mStrings.getString(R.string.auth_email_success_verification_email_too_many_requests))
                return ObservableEmpty.INSTANCE
            } else {
                return showErrorWithRetry(e)
            }
        }
    }
}
