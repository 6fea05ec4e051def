/*
 * Chooses the first screen after onboarding: the main page, the flow screen, or nothing. The
 * inputs are a segment JSON string, the version's flow config, the launch intent's URI, the active
 * profile, A/B tests, stored preferences, connectivity and offline downloads. Child profiles go
 * only to the main page. Other users get the flow screen on their first session after install when
 * the A/B test allows it, when their segment requests it, or when flow was the screen they last
 * opened and the A/B test allows that. Each flow case also needs a flow config and an intent with
 * no URI or one containing "expand". Without flow, a "/flow" deeplink only signals the first page
 * load, and being offline with downloaded files opens nothing. Every other case opens the main
 * page.
 */
package ru.valvonex.client.appcore.usecase

import android.app.Activity

import androidx.core.util.Pair

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONException
import org.json.JSONObject

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.auth.UserController
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.activity.ActivityViewController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.CheckSegmentInteractor
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager
import ru.valvonex.logging.L
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.Action
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.flow.FlowScreenItemQuery
import ru.valvonex.modelutils.MainUrlSchemeHandler
import ru.valvonex.modelutils.UrlSchemeHelper
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.StringUtils

@Singleton
class UseCaseShowMainPageAfterOnboardings @Inject constructor(
    mAliveRunner: AliveRunner,
    @JvmField val mAppStatesGraph: AppStatesGraph,
    activityViewController: ActivityViewController,
    @JvmField val mConnectionController: ConnectionController,
    runner: VersionInfoProvider.Runner,
    @JvmField val mUserSettings: UserSettings,
    @JvmField val mNavigator: Navigator,
    @JvmField val userController: UserController,
    @JvmField val mAbTestsManager: AbTestsManager,
    checkSegmentInteractor: CheckSegmentInteractor,
    @JvmField val mSuperVpkController: SuperVpkController,
    @JvmField val mActivity: Activity,
    @JvmField val mOfflineCatalogManager: OfflineCatalogManager,
    @JvmField val preferencesManager: PreferencesManager,
) : BaseUseCaseShowMainPageAfterOnboardings(mAliveRunner, mAppStatesGraph, activityViewController, mConnectionController, runner, userController, checkSegmentInteractor) {
    override fun showPage(segmentAndVersionInfo: Pair<*, *>, versionInfo: VersionInfo) {
        // The pair's second element is read as a segment JSON string and may be null or blank.
        val segmentJsonValue = segmentAndVersionInfo.second as String?
        val flowConfig = versionInfo.parameters.flow_config
        var openFlowScreenNow = false
        if (StringUtils.nonBlank(segmentJsonValue)) {
            // Reads the boolean under the config's segment key. For example, {"s1":true} with key
            // "s1" gives true. A missing key or a non-boolean value throws JSONException and gives
            // false.
            openFlowScreenNow = try {
                JSONObject(segmentJsonValue).getBoolean(
                    flowConfig?.segmentToShowFlowOnStart ?: ""
                )
            } catch (exc: JSONException) {
                false
            }
        }
        var doOpenFlowScreenMaybeLater = false
        // Flow can open only with a flow config, and then only when the intent has no URI or its
        // URI contains "expand". So ".../expand" allows it and ".../movie/1" does not.
        if (flowConfig != null) {
            val intentData = mUserSettings.mActivity.intent
            if (intentData == null || (intentData.data == null) ) {
                doOpenFlowScreenMaybeLater = true
            } else {
                val url = intentData.data?.toString()
                doOpenFlowScreenMaybeLater = url != null && (url.contains("expand"))
            }
        }

        val intentUrl = mActivity.intent?.data?.toString()

        // A URI containing a livestream token makes showMainPage skip the main page itself.
        var skipMainPage = intentUrl?.run {
            contains(Action.LIVESTREAM_OPEN.token) || contains(Action.LIVESTREAM.token)
        } ?: false

        var needToShowFlowPage = false
        // Child profiles never see the flow screen. The main page opens unless the current screen
        // session has died.
        if (userController.isActiveProfileChild()) {
            if (!mNavigator.isCurrentScreenSessionDied()) {
                mNavigator.showMainPage(skipMainPage, false)
            }
        } else if (doOpenFlowScreenMaybeLater &&
            mAbTestsManager.mCore.isAbTestContainsValue("show_flow_after_install", "show_flow") &&
            !mUserSettings.mPreferencesManager.get("pref_flow_show_after_install_triggered", false)) {
            //We'll show flow only on 1-st session after install.
            mUserSettings.mPreferencesManager.put("pref_flow_show_after_install_triggered", true)
            // The preference is written before flow is shown, so this first-session path fires
            // once per install.
            needToShowFlowPage = true
        } else {
            var openFlowForUserBecauseItWasLastOpenedScreen = false
            if (doOpenFlowScreenMaybeLater) {
                if (!openFlowScreenNow) {
                    val userSettings = mUserSettings
                    // The key is per profile, so profile 7 reads "pref_is_into_flow_7". The A/B
                    // test must also contain "true".
                    val key = "pref_is_into_flow_" + userSettings.mUserController.getActiveProfileId()
                    openFlowForUserBecauseItWasLastOpenedScreen = userSettings.mPreferencesManager.get(key, false)
                        && mAbTestsManager.mCore.isAbTestContainsValue(
                        "open_flow_on_start_after_exiting_flow", "true"
                    )
                }
            }
            // Both reasons still need doOpenFlowScreenMaybeLater, which is false whenever there is
            // no flow config.
            needToShowFlowPage = (openFlowScreenNow ||
                    openFlowForUserBecauseItWasLastOpenedScreen) && doOpenFlowScreenMaybeLater
            if (!needToShowFlowPage) {
                // A launch URI containing "/flow" opens no page here. The first-page-loaded event
                // is still raised so that listeners waiting on it proceed.
                val isApplicationStartedByDeeplink = intentUrl?.let {
                    it.contains("/flow")
                } ?: false
                val connectionController = mConnectionController
                if (isApplicationStartedByDeeplink) {
                    mAppStatesGraph.notifyEvent(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)
                    L.l1("skip opening main page, starting with the flow deeplink, will be handled by UseCaseRedirect", intentUrl)
                } else if (
                    !connectionController.checkIsNetworkConnected()
                    && mOfflineCatalogManager.isOfflineFilesPresent()) {
                    // offline with downloaded files: the main page is not opened
                } else {
                    // The handler parses the launch URI. If it will open another screen above the
                    // main page, PREF_PAGE_IMPRESSION_NOT_CALLED is reset to false.
                    val handler = MainUrlSchemeHandler()
                    UrlSchemeHelper.parseAndInvoke(mActivity.intent?.data, handler)
                    if (handler.willOpenedOtherAboveMain) {
                        preferencesManager.put("PREF_PAGE_IMPRESSION_NOT_CALLED", false)
                    }
                    // A died screen session suppresses the main page.
                    if (!mNavigator.isCurrentScreenSessionDied()) {
                        mNavigator.showMainPage(skipMainPage, false)
                    }
                }
            }
        }
        // The flow screen opens through the controller's startWithAnotherScreen with a default
        // query.
        if (needToShowFlowPage) {
            mSuperVpkController.startWithAnotherScreen {
                mNavigator.showFlowScreen(FlowScreenItemQuery())
            }
        }
    }
}
