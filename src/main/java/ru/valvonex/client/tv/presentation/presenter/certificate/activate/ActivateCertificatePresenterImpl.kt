/*
 * Drives the certificate activation screen: it tracks the typed key, runs activation through a use
 * case, and routes the outcome to a success screen, an error screen, a bank card dialog or a
 * retryable error. Activation needs a user for whom isCurrentUserIvi holds; otherwise it opens
 * authorization, flags mIsNeedActivate, and onStart resumes with the saved mCertKey when the
 * screen starts again. Card binding fetches an add-card URL and opens that screen. A
 * TV_BIND_CARD_SUCCESS screen result seen in onStart runs activation again. Analytics events go to
 * mRocket, built on the lazily created page and section elements.
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.activate

import android.os.Bundle

import androidx.fragment.app.Fragment

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.domain.usecase.billing.GetAddCardUrlUseCase
import ru.valvonex.client.tv.domain.usecase.certificate.ActivateCertificateUseCase
import ru.valvonex.client.tv.ui.fragment.certificate.ActivateCertificateErrorFragment
import ru.valvonex.client.tv.ui.fragment.certificate.ActivateCertificateSuccessFragment
import ru.valvonex.client.utils.LinkUtils
import ru.valvonex.constants.AuthSourceAction
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.exception.NeedToAddBankCardException
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.RocketUiFlyweight
import ru.valvonex.rocket.UIType
import ru.valvonex.db.PersistCache
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper

class ActivateCertificatePresenterImpl(
    private val mNavigator: Navigator,
    private val mRunner: VersionInfoProvider.Runner,
    private val mStrings: StringResourceWrapper,
    private val mActivateCertificateUseCase: ActivateCertificateUseCase,
    private val mGetAddCardUrlUseCase: GetAddCardUrlUseCase,
    private val mRocket: Rocket,
    private val mUserController: UserController,
    private val mScreenResultProvider: ScreenResultProvider,
    private val mPreferencesManager: PreferencesManager,
    private val mCampaignId: Int
) : ActivateCertificatePresenter() {
    /**
     * Built on first use, so the title string is read only when the first analytics event fires;
     * every event sent from this presenter uses this same page element.
     */
    private val mPage: RocketUIElement by lazy {
        RocketUiFactory.certificatePage(
            "activation",
            mStrings.getString(R.string.certificate_activate_fragment_title)
        )
    }

    /**
     * Section element that is the target of the first key-change click and the context of the
     * other click events.
     */
    private val mSection: RocketUIElement by lazy {
        RocketUiFactory.justType(UIType.certificate_activation)
    }

    /**
     * Set when activation was asked for before the user passed the isCurrentUserIvi check;
     * onStart's normal branch reads it and clears it.
     */
    private var mIsNeedActivate = false
    /**
     * Limits the input click to one per presenter instance; nothing resets it.
     */
    private var mRocketInputSent = false
    /**
     * Last key typed, kept so that onStart can rerun activation after authorization or card
     * binding, since neither path passes a key back.
     */
    private var mCertKey = ""

    /**
     * Either defers activation behind authorization or starts it; the passed key is used here,
     * while the deferred paths reuse mCertKey.
     */
    override fun activate(newKey: CharSequence) {
        if (!mUserController.isCurrentUserIvi) {
            mIsNeedActivate = true
            mNavigator.showAuthFragment(AuthContext(AuthSourceAction.ACTIVATE_CERTIFICATE))
        } else {
            view.showLoading()
            // The use case needs the app version, so execution waits for the runner's callback.
            mRunner.withVersion { version, _ ->
                mActivateCertificateUseCase.execute(
                    ActivateCertificateObserver(),
                    ActivateCertificateUseCase.Params(version, newKey)
                )
            }
        }
    }

    /**
     * Disposes both use cases, dropping any activation or card URL request still in flight.
     */
    override fun dispose() {
        mActivateCertificateUseCase.dispose()
        mGetAddCardUrlUseCase.dispose()
    }

    override fun onCertificateKeyChange(newKey: String) {
        mCertKey = newKey
        if (!mRocketInputSent) {
            mRocketInputSent = true
            mRocket.click(mSection, mPage)
        }
        // For example, typing "A" then "AB" sends one click and enables the button twice; clearing
        // the field back to "" disables it.
        if (newKey.isNotEmpty()) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }

    override fun onStart() {
        when {
            // A non-null card binding result takes priority: activation reruns with the saved key,
            // no impressions are sent, and mIsNeedActivate is left as it was.
            mScreenResultProvider.consumeScreenResult(ScreenResultKeys.TV_BIND_CARD_SUCCESS) != null -> activate(
                mCertKey
            )

            else -> {
                mRocket.pageImpression(mPage)
                mRocket.sectionImpression(
                    mSection,
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    mPage
                )
                // Resumes deferred activation only if authorization succeeded; the flag is cleared
                // either way, so a later start without a new request does not activate.
                if (mIsNeedActivate && mUserController.isCurrentUserIvi) {
                    activate(mCertKey)
                }
                mIsNeedActivate = false
            }
        }
    }

    override fun otherButtonClicked(uiTitle: String) {
        mRocket.click(
            RocketUiFactory.otherButton("certificate_rules", uiTitle),
            mPage,
            mSection
        )
        // The rules dialog gets the agreement resource chosen from the version info supplied by
        // the runner.
        mRunner.withVersion { _, info ->
            view.showRulesDialog(LinkUtils.getLinkAgreementRes(info))
        }
    }

    override fun rocketActivateButtonClicked(uiTitle: String) {
        // Only reports the click; activation itself is started separately through activate.
        mRocket.click(
            RocketUiFlyweight("activate_certificate").apply {
                this.mUiTitle = uiTitle
            },
            mPage,
            mSection
        )
    }

    override fun rocketPopupImpression(uiTitle: String) {
        mRocket.sectionImpression(
            RocketUiFlyweight("card_needed").apply {
                this.mUiTitle = uiTitle
            },
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            mPage
        )
    }

    /**
     * Starts fetching the add-card URL; its observer opens the add-card screen, and onStart later
     * checks for the binding success result.
     */
    override fun bindCard() {
        mRunner.withVersion { version, _ ->
            mGetAddCardUrlUseCase.execute(
                GetAddCardUrlObserver(),
                GetAddCardUrlUseCase.Params(version)
            )
        }
    }

    private inner class GetAddCardUrlObserver : DefaultObserver<Any>() {
        override fun onStart() {
            view.showLoading()
        }

        override fun onNext(next: Any) {
            // The use case emits Any, so the value is cast to String before navigating.
            mNavigator.showAddCardFragment(next as String)
            view.hideLoading()
        }

        override fun onError(e: Throwable) {
            showError(e)
            view.hideLoading()
        }
    }

    private inner class ActivateCertificateObserver : RetryObserver<Any>() {
        override fun onStart() {
            view.showLoading()
        }

        override fun onNext(next: Any) {
            // The emitted value is cast to the certificate type, then handed to the success
            // fragment through its arguments under "extra_cert".
            val certificate = next as IviCertificate
            // -1 means the activation is not tied to a campaign
            if (mCampaignId != -1) {
                // The key is the prefix with the id appended, so id 42 gives
                // "PREF_CAMPAIGN_ACTIVATED42".
                mPreferencesManager.put(
                    "PREF_CAMPAIGN_ACTIVATED" + mCampaignId,
                    true
                )
            }
            val fragment: Fragment = ActivateCertificateSuccessFragment()
            val bundle = Bundle()
            PersistCache.writeToArgs(certificate, bundle, IviCertificate::class.java, "extra_cert")
            fragment.arguments = bundle
            // Replacing the fragment takes the user off this screen; loading is hidden afterwards.
            mNavigator.replaceFragment(fragment)
            view.hideLoading()
        }

        /**
         * Picks a handling for each failure: the first two branches update the screen themselves
         * and return an error source carrying the same throwable, while any other failure returns
         * whatever showErrorWithRetry gives.
         */
        override fun retryWhen(obs: Throwable): ObservableSource<*> =
            when {
                // A missing bank card hides loading and shows the card dialog with the exception's
                // message as its text.
                obs is NeedToAddBankCardException -> {
                    view.apply {
                        hideLoading()
                        showBankCardDialog(obs.message)
                    }
                    Observable.error<Any>(obs)
                }
                // Any API error code other than NO_ERROR replaces the screen with the error
                // fragment, which receives the exception under "extra_error".
                ApiException.getErrorCode(obs) != null && ApiException.getErrorCode(obs) != RequestRetrier.MapiError.NO_ERROR -> {
                    val error = obs as ApiException
                    val fragment: Fragment = ActivateCertificateErrorFragment()
                    val bundle = Bundle()
                    PersistCache.writeToArgs(error, bundle, error.javaClass, "extra_error")
                    fragment.arguments = bundle
                    mNavigator.replaceFragment(fragment)
                    view.hideLoading()
                    Observable.error<Any>(obs)
                }
                else -> {
                    // Any remaining failure hides loading and hands the throwable to
                    // showErrorWithRetry.
                    view.hideLoading()
                    showErrorWithRetry(obs)
                }
            }
    }
}
