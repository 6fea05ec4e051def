/*
 * Signs a request by joining the body payload, the path after /mobileapi and the name-sorted query
 * into one string. That string is hashed with Blowfish CMAC under the given keys, and the first
 * eight bytes are returned as lowercase hex. The constructor strips the query from the URL before
 * any sign is calculated.
 */
package ru.valvonex.mapi.retrofit

import java.io.IOException
import java.util.Locale
import java.util.TreeMap
import kotlin.comparisons.compareBy
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.RequestBody
import okio.Buffer
import ru.valvonex.tools.RequestSignatureKeys
import ru.valvonex.tools.secure.BlowfishCmac
import ru.valvonex.utils.Assert

class SignCalculator(private val mKeys: RequestSignatureKeys?,
                     private val mOriginalUrl: HttpUrl,
                     private val mIsPostWithFormBody: Boolean,
                     private val mBody: RequestBody? = null) {

    /**
     * The URL text before the first '?', set in init.
     */
    private val mBaseUrl: String

    @Throws(IOException::class)
    fun calculateSign(): String {
        var cleanedUrl = mBaseUrl
        val maIndex = cleanedUrl.indexOf("/mobileapi")
        if (maIndex > 0) {
            cleanedUrl = cleanedUrl.substring(maIndex + "/mobileapi".length)
        }
        // mBaseUrl has no query, so this adds the '?' that separates the path from the query.
        if (!cleanedUrl.contains('?')) {
            cleanedUrl += '?'
        }
        val orderedUrl: HttpUrl = createWithSortedParams(mOriginalUrl)
        val params = orderedUrl.query ?: ""
        var postParams = ""
        // Form bodies are signed as decoded name=value pairs joined by '&', sorted by name;
        // repeated names keep their body order. If the flag is set but the body is not a FormBody,
        // no payload is signed.
        if (mIsPostWithFormBody) {
            if (mBody is FormBody) {
                val formParams = mBody
                val formParamsMap: MutableMap<String, MutableList<String>?> = TreeMap(compareBy { it })
                for (i in 0 until formParams.size) {
                    val name = formParams.name(i)
                    val value = formParams.value(i)
                    if (formParamsMap.containsKey(name)) {
                        formParamsMap[name]?.add(value)
                    } else {
                        formParamsMap[name] = mutableListOf(value)
                    }
                }
                val fpSb = StringBuilder()
                for ((key, value) in formParamsMap) {
                    if (value != null) {
                        for (fp in value) {
                            if (fpSb.isNotEmpty()) {
                                fpSb.append("&")
                            }
                            fpSb.append("$key=$fp")
                        }
                    }
                }
                postParams = fpSb.toString()
            }
        } else if (mBody != null) {
            val buffer = Buffer()
            mBody.writeTo(buffer)
            postParams = buffer.readUtf8()
        }
        // Example: a GET to .../mobileapi/user/info?b=2&a=1 with no body hashes
        // "/user/info?a=1&b=2".
        val hmacPostfix = postParams + cleanedUrl + params // payload + uri
        val calculatedHash = BlowfishCmac.calculateHash(hmacPostfix.toByteArray(), mKeys).copyOf(8)
        // Lowercase hex, two digits a byte.
        return calculatedHash.joinToString("") { String.format(Locale.ROOT, "%02x", it) }
    }

    init {
        val baseUrl = mOriginalUrl.toString()
        val qPosition = mOriginalUrl.toString().indexOf('?')
        mBaseUrl = if (qPosition > 0) baseUrl.substring(0, qPosition) else baseUrl
        // Missing keys are reported, and construction continues if Assert.fail returns.
        if (mKeys == null) {
            Assert.fail("No keys provided for signed request $baseUrl")
        }
    }
}
