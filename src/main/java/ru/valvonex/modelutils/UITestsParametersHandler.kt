/*
 * Restores UI-test developer flags from preferences when the handler is built, then applies
 * deeplink query parameters to the same flags. Each parameter is written both to the static
 * `GeneralConstants.DevelopOptions` field and to `PreferencesManager`, so a later start can
 * restore it. The constructor's callbacks are run when a parameter change needs more work from the
 * caller: one for a changed cluster, one for a changed app version. Parameters are handled in a
 * fixed order within one URI.
 */
package ru.valvonex.modelutils

import android.content.SharedPreferences
import android.net.Uri
import android.util.Log

import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.logging.L
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.RequestSignatureKeysHolder
import ru.valvonex.tools.UrlReplacer
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ParseUtils

/**
 * Only the init block and `handle` use the instance; deeplink parsing lives in the companion so it
 * can be called with explicit dependencies.
 */
class UITestsParametersHandler(
    private val mPreferences: PreferencesManager,
    private val mOnClusterChanged: Runnable,
    private val mOnAppVersionChanged: Runnable
) : CommonParametersHandler {
    init {
        // The stored version must be copied into `sAppVersion` before `applyKeys()` runs, because
        // `applyKeys` reads that field and does nothing unless it is above zero.
        val prefsAppVersion =
            mPreferences[-1, "ui_tests_appVersion"]
        if (prefsAppVersion > 0) {
            L.l4("uitests applying app version from prefs", prefsAppVersion)
            GeneralConstants.DevelopOptions.sAppVersion = prefsAppVersion
        }
        applyKeys()
        // This can only turn the flag on; a stored false leaves whatever value `sIsUiTests`
        // already holds.
        if (mPreferences["ui_test_is_ui_test", false]) {
            L.l4("uitests applying isUtTests from prefs: true")
            GeneralConstants.DevelopOptions.sIsUiTests = true
        }
        GeneralConstants.DevelopOptions.sDisableFillColorRunner =
            mPreferences["ui_test_disable_trailer_auto_play", false]
        mPreferences["ui_test_disable_content_auto_play", false]
        // The default is -1 when the key was never written.
        GeneralConstants.DevelopOptions.sPlayerControlsHideDelayMs = mPreferences[-1L, "ui_test_player_controls_hide_delay"]

        GeneralConstants.DevelopOptions.sIsPlayerMarathonActive =
            mPreferences["ui_test_player_marathon_active", false]

        L.l4("uitests: ready for deeplinks")
    }

    /**
     * Each call reapplies every parameter present in the URI, so repeated deeplinks overwrite
     * earlier values.
     */
    override fun handle(uri: Uri) {
        handleUiTestParams(uri, mPreferences,
                           mOnClusterChanged, mOnAppVersionChanged)
    }

    companion object {
        /**
         * Reads the version from the static field rather than from preferences, so callers set
         * `sAppVersion` first.
         */
        fun applyKeys() {
            val appVersionFromPrefs = GeneralConstants.DevelopOptions.sAppVersion
            if (appVersionFromPrefs > 0) {
                L.l4("uitests applying appversion and registering keys", appVersionFromPrefs)
                // The keys looked up for the base app version are registered under the overridden
                // version number, so a lookup by the overridden version finds them.
                val prefsKeys = RequestSignatureKeysHolder.getKeys(AppConfiguration.sBaseAppVersion)
                Log.d("ivi", "registerKeys: override keys $appVersionFromPrefs")
                synchronized(RequestSignatureKeysHolder.KEYS_MAP) {
                    RequestSignatureKeysHolder.KEYS_MAP.put(
                        appVersionFromPrefs,
                        prefsKeys
                    )
                }
            }
        }
        /**
         * When this is null, the appVersion and uiTestProtobufToJson branches skip the
         * developer-options write and call `Assert.fail` instead.
         */
        @JvmField
        var mPrefs : SharedPreferences? = null

        /**
         * Later branches can overwrite `sIsUiTests`: for "k8s=a&isUiTests=false" it ends false,
         * and adding "appVersion=…" sets it back to true.
         */
        fun handleUiTestParams(uri: Uri, preferences: PreferencesManager, OnClusterChanged: Runnable, onAppVersionChanged: Runnable) {
            val k8sParams = uri.getQueryParameter("k8s")
            val currentK8sName = preferences.get(PREF_K8S_NAME, "")
            val currentK8sLocation = preferences.get(PREF_K8S_LOCATION, "")
            if (k8sParams != null) {
                var k8sName = k8sParams
                var location: String? = null
                // The parameter may come as "name#location"
                if (k8sName.contains("#")) {
                    // For "alpha#eu", name is "alpha" and location "eu". For "a#b#c", anything
                    // after the second part is dropped. For "a#", location is an empty string.
                    val list = k8sName.split("#")
                    k8sName = list.first()
                    location = list[1]
                }
                GeneralConstants.DevelopOptions.sIsUiTests = true
                // A bare name equal to the stored one changes nothing, even if a different
                // location was stored earlier.
                if (k8sName != currentK8sName || (location != null && currentK8sLocation != location)) {
                    if (location != null) {
                        L.l4("uitests applying k8s cluster with location from uri", k8sName, location, uri)
                        UrlReplacer.setK8sClusterParams(k8sName, location)
                        preferences.put(PREF_K8S_NAME, k8sName)
                        preferences.put(PREF_K8S_LOCATION, location)
                    } else {
                        // Without a location, "k8s" is passed to `UrlReplacer`, but only the name
                        // is saved, so any stored location stays as it was.
                        L.l4("uitests applying k8s cluster without location from uri", k8sName, uri)
                        UrlReplacer.setK8sClusterParams(k8sName, "k8s")
                        preferences.put(PREF_K8S_NAME, k8sName)
                    }
                    // Runs at most once per call, and only when the cluster actually changed.
                    OnClusterChanged.run()
                }
            }
            val isUiTestsParam = uri.getQueryParameter("isUiTests")
            if (isUiTestsParam != null) {
                L.l4("uitests applying isUiTests from uri", isUiTestsParam, uri)
                GeneralConstants.DevelopOptions.sIsUiTests = ParseUtils.tryParseBoolean(isUiTestsParam)
                preferences.put(PREF_UI_IS_UI_TEST, GeneralConstants.DevelopOptions.sIsUiTests)
            }
            val appVersionParam = uri.getQueryParameter("appVersion")
            if (appVersionParam != null) {
                L.l4("uitests applying appversion from uri", appVersionParam, uri)
                GeneralConstants.DevelopOptions.sIsUiTests = true
                L.d("AppVersion changed from deeplink. Restart app required")
                // The parsed version goes to three places: the developer-options prefs, the static
                // field and `PreferencesManager`.
                val valOfAppVersionParam = ParseUtils.tryParseInt(99999, appVersionParam)
                val devPrefs = mPrefs
                if (devPrefs != null) devPrefs.edit()?.putInt("developer_options_mapi_app_version_key", valOfAppVersionParam)?.apply()
                else Assert.fail("Failed when trying set data from deeplink to DevOps prefs for appVersion")

                GeneralConstants.DevelopOptions.sAppVersion = valOfAppVersionParam

                // Stores the version under the key that init reads back on the next start.
                preferences.put(valOfAppVersionParam, "ui_tests_appVersion")
                // Registers signature keys for the new version before the callback runs, so the
                // callback sees keys already registered.
                applyKeys()
                onAppVersionChanged.run()
            }

            val uiTestPlayerControlsTimeoutMs = uri.getQueryParameter("uiTestPlayerControlsTimeoutMs")
            if (uiTestPlayerControlsTimeoutMs != null) {
                // This is the same key that init reads into `sPlayerControlsHideDelayMs` on the
                // next start.
                GeneralConstants.DevelopOptions.sPlayerControlsHideDelayMs = ParseUtils.tryParseLong(-1L, uiTestPlayerControlsTimeoutMs)
                preferences.put(
                    GeneralConstants.DevelopOptions.sPlayerControlsHideDelayMs,
                    PREF_UI_PLAYER_CONTROLS_HIDE_DELAY
                )
            }
            val uiTestDisableFillColorRunner = uri.getQueryParameter("uiTestDisableFillColorRunner")
            if (uiTestDisableFillColorRunner != null) {
                // This is saved under the key that init reads into `sDisableFillColorRunner`.
                GeneralConstants.DevelopOptions.sDisableFillColorRunner = ParseUtils.tryParseBoolean(uiTestDisableFillColorRunner)
                preferences.put(
                    PREF_UI_DISABLE_FILL_COLOR_RUNNER,
                    GeneralConstants.DevelopOptions.sDisableFillColorRunner
                )
            }
            val uiTestDisableAutoplay = uri.getQueryParameter("uiTestDisableAutoplay")
            if (uiTestDisableAutoplay != null) {
                val isDisabled = ParseUtils.tryParseBoolean(uiTestDisableAutoplay)
                GeneralConstants.DevelopOptions.CONTENTS_IDS_TO_TITLES
                preferences.put(
                    PREF_UI_DISABLE_AUTO_PLAY,
                    isDisabled
                )
            }
            val uiTestPlayerMarathon = uri.getQueryParameter("uiTestPlayerMarathonActive")
            if (uiTestPlayerMarathon != null) {
                GeneralConstants.DevelopOptions.sIsPlayerMarathonActive = ParseUtils.tryParseBoolean(uiTestPlayerMarathon)
                preferences.put(
                    PREF_UI_PLAYER_MARATHON_ACTIVE,
                    GeneralConstants.DevelopOptions.sIsPlayerMarathonActive
                )
            }
            val uiTestProtobufToJson = uri.getQueryParameter("uiTestProtobufToJson")
            if (uiTestProtobufToJson != null) {
                val newValue = ParseUtils.tryParseBoolean(uiTestProtobufToJson)
                // Written both to `mPrefs` under the developer-options key and to
                // `PreferencesManager` under `PREF_UI_PROTOBUF_TO_JSON`.
                GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled = newValue
                val devPrefs = mPrefs
                if (devPrefs != null) devPrefs.edit()?.putBoolean("developer_options_pivi_disable_protobuf_key", newValue)?.apply()
                else Assert.fail("Failed when trying set data from deeplink to DevOps prefs for uiTestProtobufToJson")
                preferences.put(
                    PREF_UI_PROTOBUF_TO_JSON,
                    newValue
                )
            }
            val uiTestLeakCanaryDumpPathParam = uri.getQueryParameter("uiTestLeakCanaryDumpPath")
            if (uiTestLeakCanaryDumpPathParam != null) {
                // The directory is assigned before `clearLeaks()` is called.
                GeneralConstants.DevelopOptions.sLeakCanaryDumpDir = uiTestLeakCanaryDumpPathParam
                LeakCanaryCleaner.clearLeaks()

                preferences.put(
                    PREF_UI_LEAK_CANARY_DUMP_DIR,
                    uiTestLeakCanaryDumpPathParam
                )
            }
            val uiTestDisableMainPageCollectionPreview = uri.getQueryParameter("uiTestDisableMainPageCollectionPreview")
            if (uiTestDisableMainPageCollectionPreview != null) {
                // The parsed value is stored as given, with no inversion.
                GeneralConstants.DevelopOptions.sIsDisableMainPageCollectionPreview = ParseUtils.tryParseBoolean(uiTestDisableMainPageCollectionPreview)
                preferences.put(
                    PREF_UI_MAIN_PAGE_COLLECTION_PREVIEW,
                    GeneralConstants.DevelopOptions.sIsDisableMainPageCollectionPreview
                )
            }
        }
    }
}
