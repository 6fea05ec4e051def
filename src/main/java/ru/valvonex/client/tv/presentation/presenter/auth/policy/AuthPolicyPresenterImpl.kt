/*
 * Runs the legal-consent auth step: it shows the profile avatar, opens the agreement and policy
 * links chosen from version info, and on accept continues registration. If version info flags
 * GDPR, it first stores the agreement through SetAgreedGdprUserPropertyUseCase and continues only
 * once that emits; otherwise it moves on at once. The next screen depends on AuthContext: a call
 * delivery shows a phone-number dialog, email goes to registration, anything else to phone code
 * entry. Most actions also report analytics events through Rocket.
 */
package ru.valvonex.client.tv.presentation.presenter.auth.policy

import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.user.SetAgreedGdprUserPropertyUseCase
import ru.valvonex.client.utils.LinkUtils
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.constants.AuthType
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback

class AuthPolicyPresenterImpl(
    mNavigator: Navigator,
    mRunner: VersionInfoProvider.Runner,
    @JvmField val mSetAgreedGdprUserPropertyUseCase: SetAgreedGdprUserPropertyUseCase,
    @JvmField val mStrings: StringResourceWrapper,
    mAuthContext: AuthContext,
    mRocket: Rocket,
    mUserController: UserController,
) : AuthPolicyPresenter() {

    /**
     * The navigator, runner, auth context, Rocket and user controller are not declared here; they
     * are stored into properties inherited from BaseAuthPresenter, which the other methods read.
     */
    init {
        this.mNavigator = mNavigator
        this.mRunner = mRunner
        this.mAuthContext = mAuthContext
        this.mRocket = mRocket
        this.mUserController = mUserController
    }

    override fun initialize(v: Void?) {
        super.initialize(null)

        // The avatar is loaded asynchronously only when there is an active profile; otherwise the
        // view keeps whatever avatar it had.
        val currentProfile = mUserController.currentUser.activeProfile
        if (currentProfile != null) {
            val url = UserUtils.getAvatarUrl(currentProfile, "/80x80/")
            ImageFetcher.getInstance().loadImage(
                url,
                JustLoadCallback { _, bitmap -> view.setAvatar(bitmap) }
            )
        }
    }

    override fun onStart() {
        rocketPageImpression("legal", mStrings.getString(R.string.auth_register_subtitle))
    }

    override fun onActionButtonClick(param: String?) {
        rocketPrimaryButtonClicked("agreed", param)

        // The decision needs version info, so it runs inside withVersion's callback rather than
        // directly in the click handler.
        mRunner.withVersion { t, versionInfo ->
            if (versionInfo.parameters.is_gdpr) {
                // Loading stays shown until SetUserPropertyObserver hides it on success or error.
                showLoading()
                mSetAgreedGdprUserPropertyUseCase.execute(
                    SetUserPropertyObserver(),
                    SetAgreedGdprUserPropertyUseCase.Params()
                )
            } else {
                showRegisterFragment()
            }
        }
    }

    override fun onAgreementClick(param: String) {
        rocketOtherButtonClicked("user_agreement", param)
        mRunner.withVersion { t, versionInfo ->
            val linkAgreementRes = LinkUtils.getLinkAgreementRes(versionInfo)
            view.showAgreement(mStrings.getString(linkAgreementRes))
        }
    }

    override fun onPolicyClick(param: String) {
        rocketOtherButtonClicked("confidential_agreement", param)

        mRunner.withVersion { t, versionInfo ->
            val resId = if (versionInfo.paywall) {
                R.string.link_policy_international
            } else {
                R.string.link_policy
            }
            view.showAgreement(mStrings.getString(resId))
        }
    }

    override fun onPhoneNumberButtonClicked() {
        // Reached from the phone-number dialog, so the click is logged with the same popup id that
        // showRegisterFragment reports when it shows that dialog.
        mNavigator.showPhoneCodeFragment(mAuthContext)
        mRocket.click(
            RocketUiFactory.primaryButton("continue", mStrings.getString(R.string.auth_phone_number_action_title)),
            RocketUiFactory.generalPopup("auth_call_alert_popup", mStrings.getString(R.string.auth_phone_number_title))
        )
    }

    override fun dispose() {
        // Cancels a pending GDPR property update so its observer does not touch the view
        // afterwards.
        mSetAgreedGdprUserPropertyUseCase.dispose()
    }

    private fun showRegisterFragment() {
        // The !! means a null AuthContext throws here; CALL delivery takes priority over authType
        // and returns early.
        if (mAuthContext!!.deliveryMethod == DeliveryMethod.CALL) {
            view.showPhoneNumberDialog()
            mRocket.sectionImpression(
                RocketUiFactory.generalPopup("auth_call_alert_popup", mStrings.getString(R.string.auth_phone_number_title)),
                RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY
            )
            return
        }

        // authType is compared by reference, so only the AuthType.EMAIL instance itself opens the
        // register screen.
        if (mAuthContext!!.authType === AuthType.EMAIL) {
            mNavigator.showRegisterFragment(mAuthContext)
        } else {
            mNavigator.showPhoneCodeFragment(mAuthContext)
        }
    }

    inner class SetUserPropertyObserver : DefaultObserver<Boolean>() {
        override fun onError(throwable: Throwable) {
            hideLoading()
            showError(throwable)
        }

        override fun onNext(result: Boolean) {
            // Navigation happens whatever Boolean the update emits; errors instead hide loading
            // and show the error without navigating.
            showRegisterFragment()
            hideLoading()
        }
    }
}
