package ru.valvonex.tools

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import okhttp3.OkHttpClient
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.tools.config.DebugNetworkConfigurer

/**
 * Отключает проверку сертификатов и имён хостов при запуске UI-тестов.
 */
@Singleton
class DebugTrustManagerConfigurer @Inject constructor() : DebugNetworkConfigurer {
    override fun configureDebugSettings(builder: OkHttpClient.Builder) {
        if (GeneralConstants.DevelopOptions.sIsUiTests) {
            builder.hostnameVerifier { _, _ -> true }

            try {
                val trustManager = TrustEverythingTrustManager()
                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, arrayOf(trustManager), SecureRandom())
                val sslSocketFactory = sslContext.getSocketFactory()

                // Also replaces the process-wide default factory used by HttpsURLConnection.
                HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory)

                builder.sslSocketFactory(sslSocketFactory, trustManager)
            } catch (_: NoSuchAlgorithmException) {
                // Ignored: the builder keeps its default socket factory.
            } catch (_: KeyManagementException) {
                // Ignored: the builder keeps its default socket factory.
            }
        }
    }
}
