/*
 * Signs each outgoing pivi request and repeats it once when the server answers 412. intercept
 * copies session, app version and language from query parameters into X- headers when they are
 * missing, reads the body into memory and passes it to sign with the path, key and server time.
 * Session data from each response goes back into SessionDataController and preferences, and a
 * static captcha token is added for matching URLs. On an invalid-signature error, the server time
 * in the error details corrects the shared time provider before the request is signed again.
 */
package ru.valvonex.pivi

import java.io.IOException
import java.util.Locale

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

import org.json.JSONObject

import ru.valvonex.appcore.entity.ServerTimeProvider
import ru.valvonex.appcore.entity.SessionDataController
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.value.ResponseData
import ru.valvonex.models.response.ErrorObject
import ru.valvonex.tools.RequestSignatureKeys
import ru.valvonex.tools.RequestSignatureKeysHolder
import ru.valvonex.utils.Assert
import ru.valvonex.utils.Base64

class PiviInterceptor(private val mServerTimeProvider: ServerTimeProvider,
                      private val mSessionDataController: SessionDataController?) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val builder = request.newBuilder()
                .url(request.url)

        // The body is copied into a buffer so its bytes can be signed; the builder still carries
        // the original body for sending.
        val requestBuffer = Buffer()
        val body = request.body
        if (body == null) {
            Assert.fail("Response body for url " + request.url + " is null")
        } else {
            body.writeTo(requestBuffer)
        }

        // An X-Session header already on the request wins; otherwise the session query parameter
        // is used and also copied into the header.
        var session = request.header("X-Session")
        if (session == null) {
            session = request.url.queryParameter("session")
            if (session != null) {
                builder.header("X-Session", session)
            }
        }

        // The app version is only looked up when the header is absent; if the query lacks it too,
        // only an assertion is raised and the request still goes out.
        val appVersion: String?
        if (request.header("X-App-Version") == null) {
            appVersion = request.url.queryParameter("app_version")
            if (appVersion != null) {
                builder.header("X-App-Version", appVersion)
            } else {
                Assert.fail("app version for requst is null " + request.url)
            }
        }

        if (request.header("X-Lang") == null) {
            val lang = request.url.queryParameter("lang") ?: Locale.getDefault().language
            builder.header("X-Lang", lang)
        }

        Assert.assertNotNull(
            session,
            "session for url " + request.url + " is null"
        )

        // A request with no session in either the header or the query cannot be signed, so
        // processing stops here with an Error.
        session ?: throw Error("session is null, something wrong with code " + request.url)
        val requestBodyBytes = requestBuffer.readByteArray(requestBuffer.size)
        val path = request.url.encodedPath
        // The key bytes come from the default keys in RequestSignatureKeysHolder; the same key is
        // reused for the second signature below.
        val key = RequestSignatureKeys.toBytes(RequestSignatureKeysHolder.getDefaultKeys().key)
        val sign = sign(
            session, requestBodyBytes, path,
            key,
            mServerTimeProvider.serverTime
        )
        if (!sign.isBlank()) {
            builder.header("X-Sign", sign)
        }
        val sessionData = if (mSessionDataController != null) SessionDataController.sessionData else null
        if (sessionData != null) {
            builder.header("x-session-data", sessionData)
        }

        val captchaRequestUrl = IviHttpRequester.sCaptchaRequestUrl
        // The token is sent only to URLs containing the part of the captcha URL after its last
        // "pivi": a captcha URL "a/pivi/b" matches any URL containing "/b". Once the captcha URL
        // is cleared, the stored token is dropped.
        if (sPiviCaptchaToken.isNotEmpty() && !captchaRequestUrl.isNullOrEmpty() &&
            request.url.toString().contains(captchaRequestUrl.split("pivi").last())) {
            builder.header("X-Captcha-Token", sPiviCaptchaToken)
        } else if (captchaRequestUrl.isNullOrEmpty() && sPiviCaptchaToken.isNotEmpty()) {
            sPiviCaptchaToken = ""
        }

        var response = chain.proceed(builder.build())
        val newSessionData = response.header("x-session-data")
        // Session data returned by the server replaces the in-memory value and is persisted under
        // "pref_session_data".
        if (newSessionData != null && mSessionDataController != null) {
            SessionDataController.sessionData = newSessionData
            mSessionDataController.mPreferencesManager.put("pref_session_data", newSessionData)
        }
        val code = response.code
        // Any 412 leads to exactly one repeat, whose response is returned as it is; the signature
        // is only recomputed when the error code is INVALID_SIGNATURE_PIVI, and an unparsable body
        // leaves the code at -1.
        if (code == 412) {
            val errorBody = response.body?.bytes()
            val q = request.url.query
            var piviErrorCode = -1
            try {
                piviErrorCode = (JacksonJsoner.readError(ResponseData(errorBody ?: byteArrayOf(), q)) as ErrorObject).code
            } catch (e: Exception) { /* ignore */ }
            var newSign: String? = null
            if (piviErrorCode == RequestRetrier.MapiError.INVALID_SIGNATURE_PIVI.ErrorCode) {

                val oldServerTime = mServerTimeProvider.serverTime

                var serverTs = -1L

                if (errorBody != null) {
                    try {
                        val details = JSONObject(String(errorBody)).getJSONArray("details")
                        val hasOneDetail = details.length() == 1
                        Assert.assertTrue("details length is not as expected to be", hasOneDetail)
                        if (hasOneDetail) {
                            val localObj = details.getJSONObject(0)
                            // server_ts is in seconds and is scaled to milliseconds, so 1000
                            // becomes 1,000,000; a malformed body or a details array whose length
                            // is not one leaves serverTs at -1.
                            serverTs = localObj.getLong("server_ts") * 1000
                        }
                    } catch (e: Exception) {
                        serverTs = -1
                    }
                }

                // Only a positive server time corrects the clock; otherwise the repeat is signed
                // with the unchanged time.
                if (serverTs > 0L) {
                    mServerTimeProvider.updateServerTime(serverTs)
                }
                val currentServerTime = mServerTimeProvider.serverTime
                Assert.fail(
                    "pivi request sign is invalid, old client_ts = " + oldServerTime +
                            ", new client_ts = " + currentServerTime +
                            ", server_ts = " + serverTs
                )
                newSign = sign(session, requestBodyBytes, path,
                        key,
                        mServerTimeProvider.serverTime)
            }
            response.close()

            if (newSign != null && !newSign.isBlank()) {
                builder.header("X-Sign", newSign)
            }

            // The repeat carries the session data from the 412 response instead of what the first
            // attempt sent.
            if (newSessionData != null) {
                builder.header("x-session-data", newSessionData)
            }
            response = chain.proceed(builder.build())

        }

        return response
    }

    companion object {
        /**
         * The message is the session bytes, body, path and time bucket joined in that order,
         * signed with HMAC-SHA256 under sessionKey and Base64-encoded.
         */
        @JvmStatic
        fun sign(sessionId: String,
                 requestBody: ByteArray,
                 methodName: String,
                 sessionKey: ByteArray,
                 serverTime: Long): String {
            var method = methodName
            // One leading slash is stripped, so "/pivi/x" is signed as "pivi/x".
            if (method[0] == '/') {
                method = method.replaceFirst("/", "")
            }
            // Time is grouped into 600-second steps: 1,200,000 ms gives 1200 s and bucket "2", so
            // clocks within the same ten-minute window produce the same signature.
            val timeStamp: String = (serverTime / 1000 / 600).toString()
            val bodyParts = arrayOf(requestBody, method.toByteArray(Charsets.UTF_8), timeStamp.toByteArray(Charsets.UTF_8))

            val signatureBuilderParts = sessionId.toByteArray(Charsets.UTF_8)
            val signatureBuilder = ByteArray(bodyParts.fold(signatureBuilderParts.size) { acc, b -> acc + b.size })

            var offset = 0
            System.arraycopy(signatureBuilderParts, 0, signatureBuilder, 0, signatureBuilderParts.size)
            offset += signatureBuilderParts.size
            for (i in bodyParts) {
                System.arraycopy(i, 0, signatureBuilder, offset, i.size)
                offset += i.size
            }
            var encodedBytes: ByteArray? = null
            // If the MAC cannot be created or initialised, the error is printed and an empty array
            // is encoded instead.
            try {
                val mac = Mac.getInstance("HmacSHA256")
                mac.init(SecretKeySpec(sessionKey, "HmacSHA256"))
                encodedBytes = mac.doFinal(signatureBuilder)
            } catch (e: Throwable) {
                e.printStackTrace()
            }


            return Base64.encode(encodedBytes ?: ByteArray(0))
        }

        /**
         * Shared by every interceptor instance and written from other threads, hence volatile;
         * while it is empty, no captcha header is sent.
         */
        @Volatile
        @JvmField
        var sPiviCaptchaToken = ""
    }
}
