package ru.valvonex.tools

import android.annotation.SuppressLint
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Accepts every certificate chain. Installed only in the UI-tests mode
 * (DebugTrustManagerConfigurer, GeneralConstants.DevelopOptions.sIsUiTests), where requests go to
 * test hosts with their own certificates.
 */
@SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
class TrustEverythingTrustManager : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

    override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
}
