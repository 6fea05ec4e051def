/*
 * Shared base for auth and registration presenters: it holds the user controller, event reporter,
 * navigator, screen-result provider and auth context, reports events through Rocket, and chooses
 * the next screen when the flow ends. rocketPageImpression stores the id and title from which
 * rocketPage and rocketSection build every later event element, so it should run before any click
 * or error report. finishSuccessAuth publishes the success results and then calls closeAuth, which
 * routes by the auth context's source action. The companion maps a source action to a title string
 * and tells whether that action is a subscription.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.base

import android.text.TextUtils

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.AuthSourceAction
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.client.utils.PhoneUtils

@StabilityInferred(parameters = 0)
abstract class BaseAuthPresenter<V : BaseAuthView>: BasePresenter<V, Void?>() {
    /**
     * Each auth presenter sets these four in its constructor, before any use.
     */
    lateinit var mUserController: UserController
    lateinit var mRocket: Rocket
    lateinit var mNavigator: Navigator
    var mScreenResultProvider: ScreenResultProvider? = null
    var mAuthContext: AuthContext? = null
    lateinit var mRunner: VersionInfoProvider.Runner
    /**
     * Null until rocketPageImpression sets them; rocketPage and rocketSection pass them on
     * unchanged, so any event reported earlier carries nulls.
     */
    var mRocketId: String? = null
    var mRocketTitle: String? = null
    /**
     * Default does nothing; presenters whose screen has an action button override it.
     */
    open fun onActionButtonClick(info: String?) {
        //nothing
    }

    /**
     * Reports a click on the section inside the page, both built from the stored id and title.
     */
    fun rocketSectionClicked() {
        mRocket.click(rocketPage(), rocketSection())
    }

    /**
     * Overwrites the stored id and title first, so the page and section impressions sent here
     * already use the new values.
     */
    fun rocketPageImpression(rocketId: String?, rocketTitle: String?) {
        mRocketId = rocketId
        mRocketTitle = rocketTitle
        mRocket.pageImpression(rocketPage())
        mRocket.sectionImpression(rocketSection(), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, rocketPage())
    }

    fun rocketError(infoField: String?, throwable: Throwable) {
        // With an infoField, the details hold that field mapped to "user_input"; without one, the
        // Elvis below falls back to EMPTY details.
        val details = if (infoField != null) RocketBaseEvent.Details().apply { put(infoField, "user_input") } else null
        val error = RocketEvent.Error()
        error.mMessage = DefaultErrorBundle(throwable).errorMessage
        mRocket.error(rocketSection(), error, details ?: RocketBaseEvent.Details.EMPTY)
    }

    /**
     * The primary and other button reports differ only in which RocketUiFactory element they build
     * from the two titles.
     */
    fun rocketPrimaryButtonClicked(rocketTitle: String?, buttonTitle: String?) {
        mRocket.click(RocketUiFactory.primaryButton(rocketTitle, buttonTitle), rocketPage(), rocketSection())
    }

    fun rocketOtherButtonClicked(rocketTitle: String?, buttonTitle: String?) {
        mRocket.click(RocketUiFactory.otherButton(rocketTitle, buttonTitle), rocketPage(), rocketSection())
    }

    fun rocketSection(): RocketUIElement {
        return RocketUiFactory.authRegSection(mRocketId, mRocketTitle)
    }

    fun rocketPage(): RocketUIElement {
        return RocketUiFactory.authRegPage(mRocketId, mRocketTitle)
    }

    /**
     * The branches are tested in order and the first match wins. For example, a registration
     * started from WHO_IS_WATCHING with mustBack false goes to the register-success screen, not
     * who-is-watching, unless the email flow name is "email_otp". A null validateData also counts
     * as not "email_otp", and a null context falls through to popupTo.
     */
    fun closeAuth(mustBack: Boolean) {
        if (mAuthContext != null && mAuthContext!!.authSourceAction === AuthSourceAction.ACTION_USER_ACCOUNTS) {
            mNavigator.doInOneTransaction { navigator -> (navigator as Navigator).showAccountManagementFragmentCantGoBack() }
        } else if (mAuthContext != null && mAuthContext!!.authSourceAction === AuthSourceAction.ACCOUNT_MANAGEMENT) {
            mNavigator.showMainPage()
        } else if (mAuthContext != null && (mAuthContext!!.authSourceAction === AuthSourceAction.PROFILE || mAuthContext!!.authSourceAction === AuthSourceAction.BAN) && AppConfiguration.FeatureToggles.Toggle.COMPOSE_PROFILE_SCREEN.isOn) {
            mNavigator.showProfileScreenAndPopToMainScreen(ScreenInitData())
        } else if (mAuthContext != null && mAuthContext!!.isRegistration && mAuthContext!!.validateData?.email_flow_metadata?.name != "email_otp" && !mustBack) {
            mNavigator.showRegisterSuccessFragment(mAuthContext)
        } else if (mAuthContext != null && mAuthContext!!.authSourceAction === AuthSourceAction.WHO_IS_WATCHING) {
            mNavigator.doInOneTransaction { navigator ->
                (navigator as Navigator).showWhoIsWatchingV3Fragment(
                    true
                )
            }
        } else {
            mNavigator.popupTo()
        }
    }

    /**
     * Needs mScreenResultProvider and mAuthContext to be set, or the !! calls throw. Results are
     * published before closeAuth(false), and passing false lets registrations reach the success
     * screen.
     */
    fun finishSuccessAuth() {
        mNavigator.closeCaptchaScreen()
        // SUCCESSFUL_AUTH is added only when a player fragment is present, on top of the register
        // or auth key set below.
        if (mNavigator.hasPlayerFragment()) {
            mScreenResultProvider!!.setScreenResult(ScreenResultKeys.SUCCESSFUL_AUTH, true)
        }
        if (mAuthContext!!.isRegistration) {
            mScreenResultProvider!!.setScreenResult(ScreenResultKeys.TV_REGISTER_SUCCESS, true)
        } else {
            mScreenResultProvider!!.setScreenResult(ScreenResultKeys.TV_AUTH_SUCCESS, true)
        }
        closeAuth(false)
    }

    /**
     * Needs mAuthContext and the view to be non-null. Only a non-empty login becomes the subtitle:
     * one that PhoneUtils.getCorrectPhone accepts is shown formatted by PhoneFormatter, and
     * anything else is shown as typed.
     */
    override fun initialize() {
        if (!TextUtils.isEmpty(mAuthContext!!.login)) {
            view!!.setSubtitle(
                if (TextUtils.isEmpty(mAuthContext!!.login) || PhoneUtils.getCorrectPhone(mAuthContext!!.login!!) == null)
                    mAuthContext!!.login
                else
                    PhoneFormatter.getFormattedNumber(mAuthContext!!.login)
            )
        }
    }

    companion object {
        @JvmStatic
        @StringRes
        fun getAuthContextMessage(action: AuthSourceAction?): Int {
            // Starts from the generic title, which a null action or any unlisted action keeps; for
            // example, PLAYER_SUBSCRIBE gets the generic title. LOGIN_FROM_SUBSCRIPTION and
            // PROFILE_SUBSCRIBE share the subscription title.
            var title = R.string.vod_field_auth_doc_title_generic
            if (action != null) {
                title = when (action) {
                    AuthSourceAction.LOGIN_FROM_SUBSCRIPTION -> R.string.vod_field_auth_doc_title_subscription
                    AuthSourceAction.PROFILE -> R.string.vod_field_auth_doc_title_profile
                    AuthSourceAction.PROFILE_PURCHASES -> R.string.vod_field_auth_doc_title_purchases
                    AuthSourceAction.PROFILE_SUBSCRIBE -> R.string.vod_field_auth_doc_title_subscription
                    AuthSourceAction.PROFILE_WATCH_HISTORY -> R.string.vod_field_auth_doc_title_watch_history
                    AuthSourceAction.PROFILE_WATCH_LATER -> R.string.vod_field_auth_doc_title_watch_later
                    AuthSourceAction.ACTIVATE_CERTIFICATE -> R.string.vod_field_auth_doc_title_activate_certificate
                    AuthSourceAction.TV_CHANNELS_SUBSCRIBE -> R.string.vod_field_auth_doc_title_tv_subscription
                    AuthSourceAction.BUY_CONTENT -> R.string.vod_field_auth_doc_title_buy_content
                    AuthSourceAction.CONTENT_SCREEN_SUBSCRIBE -> R.string.vod_field_auth_doc_title_content_screen_subscribe
                    AuthSourceAction.BAN -> R.string.vod_field_auth_doc_title_block
                    AuthSourceAction.CREATE_PROFILE -> R.string.vod_field_auth_doc_title_create_profile
                    else -> title
                }
            }
            return title
        }

        @JvmStatic
        fun isSubscribeAction(action: AuthSourceAction?): Boolean {
            // True for exactly these seven source actions and false for null; the identity
            // comparison works because enum constants are singletons.
            return (action === AuthSourceAction.PROFILE_SUBSCRIBE
                    || action === AuthSourceAction.TV_CHANNELS_SUBSCRIBE
                    || action === AuthSourceAction.CONTENT_SCREEN_SUBSCRIBE
                    || action === AuthSourceAction.BROADCAST_SUBSCRIBE
                    || action === AuthSourceAction.PLAYER_RECOMMENDATIONS_SUBSCRIBE
                    || action === AuthSourceAction.PLAYER_SETTINGS_SUBSCRIBE
                    || action === AuthSourceAction.PLAYER_SUBSCRIBE)
        }
    }
}
