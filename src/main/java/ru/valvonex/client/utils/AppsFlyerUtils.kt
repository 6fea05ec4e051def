/*
 * Bridges AppsFlyer attribution callbacks to app code. AppsflyerDataHolder implements the SDK
 * conversion callbacks. While its mListener is null it stores the conversion and attribution maps;
 * once a ConversionListener is set, it forwards every callback to it. ConversionListener keeps
 * only non-organic data, reports the source to a NonOrganicStartListener and derives a redirect
 * Uri from the payload. deInit detaches the SDK callbacks and clears the holder, and
 * setCustomerUserId passes positive user ids to the SDK.
 */
package ru.valvonex.client.utils

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import ru.valvonex.logging.Buglytics
import ru.valvonex.logging.Buglytics.AssertReportException
import ru.valvonex.logging.L
import ru.valvonex.utils.StringUtils

object AppsFlyerUtils {
    @Volatile
    var sSavedRedirectUri: Uri? = null
    /**
     * Shared holder instance; deInit resets its mListener and its stored maps.
     */
    val APPSFLYER_DATA_HOLDER = AppsflyerDataHolder()
    /**
     * Last id sent to the SDK. The value -1 means none has been sent, and no accepted id can equal
     * it because only positive ids are sent.
     */
    @Volatile
    private var sCustomerUserId: Long = -1

    val deeplinkBuffer = arrayListOf<Any>()

    val listeners = mutableSetOf<Any>()

    /**
     * Unregisters the conversion listener and installs a no-op deep-link callback. It then drops
     * the holder's forward target and any stored maps, so a later listener gets no stale data.
     */
    fun deInit() {
        L.d("AppsFlyer", "deInit:", "Unregistered conversion listener")
        AppsFlyerLib.getInstance().unregisterConversionListener()
        AppsFlyerLib.getInstance().subscribeForDeepLink { }
        APPSFLYER_DATA_HOLDER.mListener = null
        if (APPSFLYER_DATA_HOLDER.mAttribution != null)
            APPSFLYER_DATA_HOLDER.mAttribution = null
        if (APPSFLYER_DATA_HOLDER.mLoadedData != null)
            APPSFLYER_DATA_HOLDER.mLoadedData = null

        listeners.clear()
    }

    /**
     * Ids of zero or below are ignored, and a repeat of the stored id skips the SDK call; for
     * example, 42 then 42 calls setCustomerUserId("42") only once.
     */
    fun setCustomerUserId(customerUserId: Long) {
        if (customerUserId > 0) {
            if (sCustomerUserId != customerUserId) {
                AppsFlyerLib.getInstance().setCustomerUserId(customerUserId.toString())
                sCustomerUserId = customerUserId
            }
        }
    }

    /**
     * Receives the outcome of non-organic attribution from ConversionListener; that class never
     * reads the Boolean that onRedirectUri returns.
     */
    interface NonOrganicStartListener {
        fun onReceiveStartSource(
            mediaSource: String?,
            campaign: String?,
            status: String?,
            keywords: String?
        )

        fun onRedirectUri(uri: Uri): Boolean
        fun onConversionDataFail(error: String?)
    }

    /**
     * With mListener null, each success payload is kept in mLoadedData or mAttribution,
     * overwriting the earlier one, and failures are only logged. With mListener set, everything is
     * forwarded and nothing is stored; maps stored earlier are not replayed.
     */
    class AppsflyerDataHolder : AppsFlyerConversionListener {
        var mListener: ConversionListener? = null
        var mAttribution: Map<String, Any>? = null
        var mLoadedData: Map<String, Any?>? = null
        override fun onConversionDataSuccess(conversionData: Map<String, Any?>) {
            val listener = mListener
            if (listener != null) listener.onConversionDataSuccess(conversionData) else mLoadedData =
                conversionData
        }

        override fun onConversionDataFail(errorMessage: String) {
            val listener = mListener
            if (listener != null) listener.onConversionDataFail(errorMessage) else L.d(errorMessage)
        }

        override fun onAppOpenAttribution(attributionData: Map<String, String>) {
            val listener = mListener
            if (listener != null) listener.onAppOpenAttribution(attributionData) else mAttribution =
                attributionData
        }

        override fun onAttributionFailure(errorMessage: String) {
            val listener = mListener
            if (listener != null) listener.onAttributionFailure(errorMessage) else L.d(errorMessage)
        }
    }


    /**
     * The NonOrganicStartListener may be null. In that case success payloads are only logged and
     * parsed, and failures are dropped without logging.
     */
    class ConversionListener(private val mNonOrganicStartListener: NonOrganicStartListener?) :
        AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionData: Map<String, Any?>) {
            L.l5("AppsFlyer", "onConversionDataSuccess:", StringUtils.tryToString(-1, conversionData.toString()))
            // is_first_launch may arrive as a Boolean or a String: true or "TRUE" give true, while
            // a missing key, "yes" or a number give false.
            val isFirstLaunchO =
                conversionData["is_first_launch"]
            val isFirstLaunchBool = isFirstLaunchO as? Boolean
            val isFirstLaunch = when {
                isFirstLaunchBool != null -> isFirstLaunchBool
                isFirstLaunchO is String -> isFirstLaunchO.equals(
                    "true",
                    ignoreCase = true
                )
                else -> false
            }
            val containsStatusKey = conversionData.containsKey("af_status")
            // The match on Non-organic is exact and case-sensitive, so "non-organic" counts as
            // organic.
            val isStatusNonOrganic: Boolean =
                containsStatusKey && conversionData["af_status"] == "Non-organic"
            L.l5(
                "AppsFlyer",
                "isFirstLaunch =",
                isFirstLaunch,
                "containsStatusKey =",
                containsStatusKey,
                "isStatusNonOrganic =",
                isStatusNonOrganic
            )
            // Both conditions must hold, so repeat launches and organic installs go no further
            // than the logs.
            if (isFirstLaunch && isStatusNonOrganic) {
                try {
                    // A non-String value under any of these keys throws ClassCastException, which
                    // the catch below turns into an assert report.
                    val mediaSource = conversionData["media_source"] as String?
                    val campaign = conversionData["campaign"] as String?
                    val data = conversionData["af_dp"] as String?
                    val status = conversionData["af_status"] as String?
                    val keyWords = conversionData["af_keywords"] as String?
                    val nonOrganicStartListener = mNonOrganicStartListener
                    if (nonOrganicStartListener != null) {
                        nonOrganicStartListener.onReceiveStartSource(
                            mediaSource,
                            campaign,
                            status,
                            keyWords
                        )

                        L.l5("AppsFlyer", "conversionData =", conversionData)
                        // When deep_link_value is present, this callback sends no redirect.
                        if (conversionData.containsKey("deep_link_value")) {
                            L.l5("AppsFlyer", "handle deep_link_value later")
                        } else {
                            // af_dp is parsed as it is; if af_dp is absent, uri stays null and no
                            // redirect is sent.
                            val uri: Uri? = data?.let { Uri.parse(it) }
                            if (uri != null) {
                                var redirectUri: Uri = uri
                                val iat = conversionData["iat"] as String?
                                if (StringUtils.nonBlank(iat)) {
                                    redirectUri = uri.buildUpon()
                                        .appendQueryParameter("iat", iat)
                                        .build()
                                }
                                L.l5("AppsFlyer", "redirect =", redirectUri)
                                nonOrganicStartListener.onRedirectUri(redirectUri)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Parsing failures are wrapped and, only if Buglytics.validateException
                    // accepts the report, recorded at ERROR level and shown.
                    val assertReport = AssertReportException("Cannot parse AppsFlyer data", e)
                    if (Buglytics.validateException(assertReport)) {
                        Buglytics.recordException(assertReport, Log.ERROR)
                        Buglytics.showAssertReport(assertReport)
                    }
                }
            }
        }

        /**
         * Failures are forwarded and logged only when a NonOrganicStartListener exists.
         */
        override fun onConversionDataFail(errorMessage: String) {
            val nonOrganicStartListener = mNonOrganicStartListener
            if (nonOrganicStartListener != null) {
                nonOrganicStartListener.onConversionDataFail(errorMessage)
                L.l5("AppsFlyer", "onConversionDataFail:", errorMessage)
            }
        }

        override fun onAppOpenAttribution(attributionData: Map<String, String>) {
            L.l5(
                "AppsFlyer",
                "onAppOpenAttribution:",
                StringUtils.tryToString(-1, attributionData)
            )
            // App-open attribution has no first-launch check, so any non-organic payload is
            // handled.
            if (attributionData.containsKey("af_status") && attributionData["af_status"] == "Non-organic") {
                try {
                    var redirectUri: Uri? = null
                    val mediaSource = attributionData["media_source"] as String?
                    val campaign = attributionData["campaign"] as String?
                    val status = attributionData["af_status"] as String?
                    val keyWords = attributionData["af_keywords"] as String?
                    val scheme = attributionData["scheme"] as String?
                    val host = attributionData["host"] as String?
                    val path = attributionData["path"]?.let { pathValue ->
                        (pathValue as String).replaceFirst("/".toRegex(), "")
                    }
                    val nonOrganicStartListener = mNonOrganicStartListener
                    if (nonOrganicStartListener != null) {
                        nonOrganicStartListener.onReceiveStartSource(
                            mediaSource,
                            campaign,
                            status,
                            keyWords
                        )
                        //Check deep_link_value
                        if (attributionData.containsKey("deep_link_value")) {
                            // A deep_link_value that is present but blank leaves redirectUri null.
                            // So does a parse exception, which is logged.
                            val deepLink = attributionData.getOrDefault("deep_link_value", "") as String?
                            L.l5("AppsFlyer", "deep_link_value =", deepLink)

                            if (deepLink != null && deepLink.isNotBlank()) {
                                try {
                                    redirectUri = Uri.parse(deepLink)
                                } catch (e: Throwable) {
                                    L.e(e)
                                }
                            }
                        }
                        //Если deep_link_value не распарсился, то строим вручную
                        if (redirectUri == null && !TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(
                                host
                            ) && !TextUtils.isEmpty(path)
                        ) {
                            val uri = Uri.Builder()
                                .scheme(scheme)
                                .authority(host)
                                .appendEncodedPath(path)
                                .build()
                            L.l5("AppsFlyer", "uri =", uri)
                            if (uri != null) {
                                redirectUri = uri
                                // As with conversion data, a non-blank iat is added as a query
                                // parameter before the redirect is sent.
                                val iat = attributionData["iat"] as String?
                                if (StringUtils.nonBlank(iat)) {
                                    redirectUri = uri.buildUpon()
                                        .appendQueryParameter("iat", iat)
                                        .build()
                                }
                                L.l5("AppsFlyer", "redirect =", redirectUri)
                                nonOrganicStartListener.onRedirectUri(redirectUri)
                            }
                        }
                    }
                } catch (e: Exception) {
                    val assertReport = AssertReportException("Cannot parse AppsFlyer data", e)
                    if (Buglytics.validateException(assertReport)) {
                        Buglytics.recordException(assertReport, Log.ERROR)
                        Buglytics.showAssertReport(assertReport)
                    }
                }
            }
        }

        /**
         * Attribution failures are only logged and never forwarded to the NonOrganicStartListener.
         */
        override fun onAttributionFailure(errorMessage: String) {
            L.l5("AppsFlyer", "onAttributionFailure:", errorMessage)
        }

        companion object
    }
}
