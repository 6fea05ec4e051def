package ru.valvonex.mapi.retrofit.headers

import android.content.res.Resources
import kotlin.math.abs
import org.json.JSONObject
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.logging.Buglytics
import ru.valvonex.tools.RequestSignatureKeysHolder
import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Помощник для формирования заголовка с особыми условиями (VPN, локаль)
 */
object SpecialConditionsHeaderHelper {

    private val lock = Any()

    /**
     * Jwt предыдущего запроса, переиспользуется, пока внешние условия не изменились
     */
    @Volatile
    private var jwt = ""

    /**
     * Старое значение включения VPN, нужен для проверки изменения внешних условий, которое влечет пересоздание заголовка
     */
    @Volatile
    private var isVpnEnabledOld: Boolean? = null

    /**
     * Старое значение локали, нужен для проверки изменения внешних условий, которое влечет пересоздание заголовка
     */
    @Volatile
    private var localeOld: String? = null

    /**
     * Старое значение времени создания jwt, нужен для проверки изменения внешних условий, которое влечет пересоздание заголовка
     */
    @Volatile
    private var iatOld = 0L

    /** Время жизни jwt в секундах */
    private const val EXPIRED_TIME = 10 * 60L

    @JvmStatic
    fun getHeader(): String {
        val isVpnEnabled = AppConfiguration.isVpnEnabled
        // Takes the first system locale, or "UNKNOWN" if there is none, and turns underscores into
        // hyphens, so "ru_RU" becomes "ru-RU".
        val locale = (Resources.getSystem().configuration.locales[0]?.toString() ?: "UNKNOWN").replace("_", "-")

        val serverTimeDeltaMs = AppConfiguration.serverTimeDelta
        // Long.MAX_VALUE in serverTimeDelta means no delta is known, so the device clock is used
        // as is. With a device time of 1,000,000 ms and a delta of 2,000 ms, iat is 998 s.
        val serverTimeMs = if (serverTimeDeltaMs != Long.MAX_VALUE) {
            System.currentTimeMillis() - serverTimeDeltaMs
        } else {
            System.currentTimeMillis()
        }
        val serverTimeSec = serverTimeMs / 1000

        // This check runs without the lock. The token is rebuilt when there is none yet, when VPN
        // or locale changed, or when iat is at least 600 s away in either direction, so a clock
        // that moves back also forces a rebuild.
        if (jwt.isEmpty() ||
            isVpnEnabled != isVpnEnabledOld ||
            locale != localeOld ||
            abs(serverTimeSec - iatOld) >= EXPIRED_TIME
        ) {
            synchronized(lock) {
                // The check is repeated under the lock so that concurrent callers do not each
                // build a token.
                if (jwt.isEmpty() || isVpnEnabled != isVpnEnabledOld || locale != localeOld || abs(
                        serverTimeSec - iatOld
                    ) >= EXPIRED_TIME
                ) {
                    isVpnEnabledOld = isVpnEnabled
                    localeOld = locale
                    iatOld = serverTimeSec
                    jwt = getJWT(serverTimeSec, locale, isVpnEnabled)
                }
            }
        }

        // An empty token is reported but still returned.
        if (jwt.isEmpty()) {
            Buglytics.AssertReportException(
                Buglytics.concatenateLogMessage {
                    "HeadersJWT is empty[" +
                            "iatOld: $iatOld; " +
                            "localeOld: $localeOld; " +
                            "isVpnEnabledOld: $isVpnEnabledOld; " +
                            "]"
                }
            )
        }

        return jwt
    }

    /**
     * Builds an HS256 JWT. The header and payload are web-safe Base64 and joined by a dot. That
     * string is signed by HMAC with the default request key, and the signature is added after a
     * second dot.
     */
    internal fun getJWT(iat: Long, locale: String, vpn: Boolean): String {
        val header = JSONObject()
        header.put("alg", "HS256")
        header.put("typ", "JWT")
        val headerBytes = header.toString().toByteArray()
        val encodedHeader = webSafe(headerBytes)

        val payload = JSONObject()
        payload.put("vpn", vpn)
        payload.put("locale", locale)
        payload.put("iat", iat)
        val payloadBytes = payload.toString().toByteArray()
        val encodedPayload = webSafe(payloadBytes)

        val key = RequestSignatureKeysHolder.getDefaultKeys().key
        val baseJWT = "$encodedHeader.$encodedPayload"
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        val signature = webSafe(mac.doFinal(baseJWT.toByteArray()))

        return "$baseJWT.$signature"
    }

    /** Web-safe Base64 without padding, as JWT parts are written. */
    private fun webSafe(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
