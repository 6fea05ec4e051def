/*
 * Drives GDPR consent on screen through an ongoing cookie informer and a full agreement screen.
 * `showGdprCookieAgreement` notifies the app state graph, logs an impression, shows the informer
 * with a clickable privacy policy link, and starts listening to navigation. The flag
 * `mNeedToHideAgreement` is shared between that method, `hideGdprCookieAgreement` and the fragment
 * listener. While it is true, navigating to a real, non-popup screen other than the main screen
 * hides the informer. Activity destruction detaches the navigation listener and the lifecycle
 * listener itself.
 */
package ru.valvonex.client.appcore.entity

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.fragment.app.Fragment
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.GdprCheck
import ru.valvonex.client.appcore.interactor.ApprovalGdprInteractor
import ru.valvonex.client.appivi.R
import ru.valvonex.client.arch.fragment.CommonFragment
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.getScreenCls
import ru.valvonex.client.screensimpl.main.MainScreen
import ru.valvonex.client.utils.LinkUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.screen.initdata.GdprAgreementScreenInitData
import ru.valvonex.models.screen.initdata.HtmlTextInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screengdpragreement.R as GdprAgreementR
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.uikit.informer.InformerModel
import ru.valvonex.uikit.informer.UiKitInformer

@Singleton
class GdprDialogsControllerImpl @Inject constructor(
    private val mActivity: Activity,
    private val mNavigator: Navigator,
    private val mRocket: Rocket,
    private val mAppStatesGraph: AppStatesGraph,
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mInformerController: UiKitInformerController,
    private val mActivityCallbacksProvider: ActivityCallbacksProvider,
    private val mGdprInteractor: ApprovalGdprInteractor,
) : GdprDialogsController {

    /**
     * Set to true by each show and to false by each hide. While it is false, fragment changes
     * leave the informer alone.
     */
    private var mNeedToHideAgreement = true
    private var mLifecycleListener: ActivityLifecycleListener? = null

    private val mFragmentsChangedListener: Navigator.FragmentsChangedListener = object : Navigator.FragmentsChangedListener {

        override fun beforeNewFragment(oldFragment: Fragment?, newFragment: Fragment?) { /* do nothing */
        }

        override fun beforeCloseFragment(closedFragment: Fragment?, returnToFragment: Fragment?) { /* do nothing */
        }

        // A non-`CommonFragment` always hides the informer. A `CommonFragment` hides it only if
        // its screen class is not `MainScreen` and its init data is present and not a popup, so
        // popups and the main screen keep it visible.
        override fun onNewFragment(fragment: Fragment?) {
            if (fragment == null) return
            if (mNeedToHideAgreement) {
                if (fragment !is CommonFragment) {
                    hideGdprCookieAgreement()
                } else {
                    if (getScreenCls(fragment) != MainScreen::class.java) {
                        val initData = fragment.getInitData()
                        if (initData != null && !initData.isPopup) hideGdprCookieAgreement()
                    }
                }
            }
        }
    }

    /**
     * A new element is built on each read. Impressions and clicks both use the `GDPR_COOKIE` popup
     * section.
     */
    val section: RocketUIElement
        get() = RocketUiFactory.generalPopup(GDPR_COOKIE)

    init {
        // On destroy, this listener removes the navigation listener and then removes itself, so
        // neither outlives the activity.
        mLifecycleListener = object : SimpleActivityLifecycleListener() {
            override fun onDestroy() {
                super.onDestroy()
                mNavigator.unRegisterFragmentChangedListener(mFragmentsChangedListener)
                mActivityCallbacksProvider.unregister(this)
            }

        }
        mActivityCallbacksProvider.register(mLifecycleListener!!)
    }

    /**
     * Clearing the flag first stops the fragment listener from hiding the informer again until the
     * next show.
     */
    override fun hideGdprCookieAgreement() {
        mNeedToHideAgreement = false
        mInformerController.removeInformer(GDPR_COOKIE)
    }

    /**
     * Runs when the consent button is clicked. It removes the informer, logs the confirm click
     * against the section, and posts the user's agreement. It does not reset
     * `mNeedToHideAgreement`.
     */
    fun setAgreedGdprUserProperty() {
        mInformerController.removeInformer(GDPR_COOKIE)
        mRocket.click(RocketUiFactory.primaryButton(CONFIRM_UI_ID), section)
        mGdprInteractor.postUserAgreedGdpr()
    }

    override fun showGdprAgreement() {
        mNavigator.showGdprAgreement(GdprAgreementScreenInitData())
    }


    /**
     * The flag is reset so that a later navigation can hide this new informer.
     */
    override fun showGdprCookieAgreement() {
        mNeedToHideAgreement = true
        mAppStatesGraph.notifyEvent(GdprCheck(true))
        val resources = mActivity.resources
        val subtitleStart = resources.getString(R.string.gdpr_cookies_agreement_subtitle_start)
        val subtitleEnd = resources.getString(R.string.gdpr_cookies_agreement_subtitle_end)

        // Only the `subtitleEnd` part becomes the link.
        val subtitle = subtitleStart + subtitleEnd

        mRocket.sectionImpression(section, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY)

        // Opens the privacy policy when the link part of the subtitle is clicked
        val onClick: (View) -> Unit = { _: View ->
            mVersionInfoProvider.withVersion { _: Int, info: VersionInfo ->
                val data = HtmlTextInitData.createAgreement(
                    resources.getString(GdprAgreementR.string.gdpr_privacy_policy),
                    resources.getString(LinkUtils.getLinkPolicyRes(info)),
                )
                data.isPopup = true
                mNavigator.showHtmlTextScreen(data)
            }
        }

        val spanToClick = UiKitInformer.createLinkTextSpan(onClick)

        val stf = SpannableString(subtitle)
        // The span covers the first match of `subtitleEnd`. For example, with a start of length 10
        // and an end of length 6, the span covers 10 to 16.
        stf.setSpan(
            spanToClick, subtitle.indexOf(subtitleEnd), subtitle.indexOf(subtitleEnd) + subtitleEnd.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        mInformerController.showInformer(
            InformerModel.Builder(GDPR_COOKIE)
                .setIsOngoing(true)
                .withTitle(resources.getString(R.string.gdpr_agreement_title))
                .withSubtitle(stf)
                .withButton(resources.getString(R.string.gdpr_cookies_agreement_button))
                .withButtonClickEvent { setAgreedGdprUserProperty() }
                .withNotificationClickEvent { this.showGdprAgreement() }
                .withDismissEvent { hideGdprCookieAgreement() }
                .build(),
        )

        // Registered on each show and removed only when the activity is destroyed.
        mNavigator.registerFragmentChangedListener(mFragmentsChangedListener)
    }

    companion object {
        private const val GDPR_COOKIE = "gdpr_cookie"
        private const val CONFIRM_UI_ID = "confirm"
    }
}
