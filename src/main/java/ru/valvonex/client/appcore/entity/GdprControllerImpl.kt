/*
 * Shows a GDPR cookie notice as an ongoing informer and hides it when navigation reaches a
 * non-popup screen other than the main one. showGdprCookieAgreement builds the notice text from
 * two string parts and turns the second part into a link that opens the privacy policy in a popup.
 * It logs impression, click and dismiss events with Rocket and registers a fragment listener with
 * the navigator. That listener reads mNeedToHideAgreement, which hideGdprCookieAgreement clears,
 * so after one hide, fragment changes do nothing until the notice is shown again. A listener
 * registered at construction removes both listeners when the activity is destroyed.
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
import ru.valvonex.client.appcore.R
import ru.valvonex.client.appcore.interactor.ApprovalGdprInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.getScreenCls
import ru.valvonex.client.fragment.CommonFragmentContract
import ru.valvonex.client.utils.AgreementLinkUtils
import ru.valvonex.client.utils.NavigationHelper
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.screen.initdata.GdprAgreementScreenInitData
import ru.valvonex.models.screen.initdata.HtmlTextInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.uikit.informer.InformerModel
import ru.valvonex.uikit.informer.UiKitInformer

@Singleton
class GdprControllerImpl @Inject constructor(
    val mActivity: Activity,
    val mNavigator: Navigator,
    val mRocket: Rocket,
    val mAppStatesGraph: AppStatesGraph,
    val mWhoAmIProvider: VersionInfoProvider.WhoAmIRunner,
    val mInformerController: UiKitInformerController,
    val mActivityCallbacksProvider: ActivityCallbacksProvider,
    val mGdprInteractor: ApprovalGdprInteractor,
    val mAbTestsManager: AbTestsManager,
    val versionInfoProvider: VersionInfoProvider.Runner
) : GdprController {

    /**
     * Set by showGdprCookieAgreement and cleared by hideGdprCookieAgreement; while false, fragment
     * changes leave the notice alone.
     */
    var mNeedToHideAgreement = true

    val mFragmentsChangedListener = object : Navigator.FragmentsChangedListener {
        override fun beforeNewFragment(fragmentToHide: Fragment?, fragmentToShow: Fragment?) /*nothing*/ {}

        override fun beforeCloseFragment(fragmentToClose: Fragment?, fragmentToShow: Fragment?) /*nothing*/ {}

        // Null fragments are ignored; the check waits for version info because choosing the
        // main-screen class depends on infinity_enabled.
        override fun onNewFragment(showedFragment: Fragment?) {
            showedFragment?.let { fragment ->
                versionInfoProvider.withVersion { _, info ->
                    if (mNeedToHideAgreement) {
                        // A fragment outside CommonFragmentContract hides the notice.
                        if (fragment !is CommonFragmentContract) {
                            hideGdprCookieAgreement()
                        } else {
                            // The main-screen variant is requested when the lenta_android test
                            // contains group 2 or 3 and infinity is enabled; reaching that main
                            // screen keeps the notice visible.
                            if (NavigationHelper.getClass(fragment) != NavigationHelper.getMainScreenCls(
                                    (mAbTestsManager.mCore.isAbTestContains("lenta_android", "2")
                                        || mAbTestsManager.mCore.isAbTestContains("lenta_android", "3"))
                                        && info.parameters.infinity_enabled)) {
                                val data = fragment.getInitData()
                                // Missing init data or popup init data leaves the notice up, so a
                                // popup opened over it does not dismiss it.
                                if (data != null && !data.isPopup) {
                                    hideGdprCookieAgreement()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun hideGdprCookieAgreement() {
        this.mNeedToHideAgreement = false
        mInformerController.removeInformer(GDPR_COOKIE)
    }

    /**
     * Runs for both the button and a tap on the notice: removes it, logs a confirm-button click in
     * the cookie popup section, and posts consent through the interactor.
     */
    fun setAgreedGdprUserProperty() {
        mInformerController.removeInformer(GDPR_COOKIE)
        mRocket.click(RocketUiFactory.primaryButton(CONFIRM_UI_ID), RocketUiFactory.generalPopup(GDPR_COOKIE))
        mGdprInteractor.postUserAgreedGdpr()
    }

    override fun showGdprAgreement() {
        val data = GdprAgreementScreenInitData()
        mNavigator.showGdprAgreement(data)
    }

    override fun showGdprCookieAgreement() {
        // Turns hiding on navigation back on before the notice appears, then reports a GDPR check
        // to the app state graph.
        mNeedToHideAgreement = true
        mAppStatesGraph.notifyEvent(GdprCheck(true))
        val res = mActivity.resources
        val textFirstPart = res.getString(R.string.gdpr_text_first_part)
        val textSecondPart = res.getString(2131953308)
        val gdprCookieText = textFirstPart + textSecondPart
        mRocket.sectionImpression(RocketUiFactory.generalPopup(GDPR_COOKIE), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY)
        // A link click fetches WhoAmI data to pick the privacy-policy URL resource for the country
        // code, then opens that URL as an HTML screen.
        val offerClickListener = { _: View ->
            mWhoAmIProvider.withWhoAmI { whoAmI ->
                val title = res.getString(2131954181)
                val urlRes = AgreementLinkUtils.getPrivacyPolicyLinkResId(whoAmI.country_code)
                val urlStr = res.getString(urlRes)
                // Marking the data as a popup matters to the fragment listener, which does not
                // hide the notice for popup init data.
                val data = HtmlTextInitData.createAgreement(title, urlStr).apply {
                    isPopup = true
                }
                mNavigator.showHtmlTextScreen(data)
            }
        }
        val offerSpan = UiKitInformer.createLinkTextSpan(offerClickListener)
        val spannableLinkText = SpannableString(gdprCookieText)
        // indexOf finds the first occurrence; for example, parts "A " and "B" give "A B" and the
        // link covers indexes 2 to 3.
        spannableLinkText.setSpan(offerSpan,
            gdprCookieText.indexOf(textSecondPart),
            gdprCookieText.indexOf(textSecondPart) + textSecondPart.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val builder = InformerModel.Builder(GDPR_COOKIE).apply {
            // Keeps the notice ongoing; the button and a notice tap both record consent, while
            // dismissing only logs a cancel event.
            mIsOngoing = true
            mTitle = res.getString(R.string.gdpr_title)
            mSubtitle = spannableLinkText
            withButton(res.getString(2131953306))
            mButtonClickEvent = Runnable { setAgreedGdprUserProperty() }
            mNotificationClickEvent = Runnable { setAgreedGdprUserProperty() }
            mDismissEvent = Runnable { mRocket.cancel(RocketUiFactory.generalPopup(GDPR_COOKIE)) }
        }
        mInformerController.showInformer(builder.build())
        // This registration is undone only in mLifecycleListener.onDestroy.
        mNavigator.registerFragmentChangedListener(mFragmentsChangedListener)
    }

    /**
     * On activity destroy, drops the fragment listener and then unregisters itself.
     */
    val mLifecycleListener: ActivityLifecycleListener = object : SimpleActivityLifecycleListener() {
        override fun onDestroy() {
            mNavigator.unRegisterFragmentChangedListener(mFragmentsChangedListener)
            mActivityCallbacksProvider.unregister(mLifecycleListener)
        }
    }

    /**
     * Registering at construction ties listener cleanup to the activity from the start.
     */
    init {
        mActivityCallbacksProvider.register(mLifecycleListener)
    }

    companion object {
        /**
         * Id of the cookie informer, also used as its Rocket popup section name.
         */
        const val GDPR_COOKIE = "gdpr_cookie"
        const val CONFIRM_UI_ID = "confirm"
    }
}
