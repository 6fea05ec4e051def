/*
 * Decides whether playback should switch to a different stream URL, using two endpoints from a
 * VLightConfig. getAndDecodeToken builds that config from the bundle's access_token and resolves
 * each endpoint through ApiMustacheResolver. getActualUrl first asks the vlunbeat endpoint for a
 * lock flag, and only when no lock is set asks the vlbeat endpoint for a replacement URL. Both
 * network calls run blocking OkHttp requests on Dispatchers.IO. Every failure is logged and turned
 * into false or a FetchVLightBeatResult rather than thrown.
 */
package ru.welsavia.channelone.tv1player.util

import android.os.Bundle
import android.webkit.URLUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import ru.welsavia.channelone.tv1player.api.RetrofitSimpleClient
import ru.welsavia.channelone.tv1player.api.entries.VLightBeatEntry
import ru.welsavia.channelone.tv1player.api.entries.VLightUnBeatEntry
import ru.welsavia.channelone.tv1player.entities.VLightConfig
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver

object VLightUtils {
    /**
     * Gson target whose JSON key result holds the VLightConfig.
     */
    class JsonVLightResult(
        @SerializedName("result")
        val vLightConfig: VLightConfig?
    )

    /**
     * needToSwitch false means keep the current source; true with a null url means switch with no
     * new address.
     */
    class FetchVLightBeatResult(
        val url: String?,
        val needToSwitch: Boolean
    )

    /**
     * True only when the vlunbeat response's result.lock parses as the integer 1, so "1" gives
     * true, while "true" or an absent field gives false; a missing config or any exception also
     * gives false.
     */
    private suspend fun checkIsVLightLock(vLightConfig: VLightConfig?): Boolean =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val vlUnbeatUrl = vLightConfig?.vlunbeat ?: return@withContext false
                val request = Request.Builder()
                    .url(vlUnbeatUrl)
                    .build()

                val client = RetrofitSimpleClient.getOkHttpClient()
                val response = client.newCall(request).execute()
                val responseBody = response.body?.string() ?: return@withContext false

                Gson().fromJson(responseBody, VLightUnBeatEntry::class.java)
                    ?.result?.lock?.toIntOrNull() == 1
            } catch (exc: Exception) {
                Loggi.e("GET_RESERVE_FLAG", "Cannot getting lock flag", exc)
                false
            }
        }

    private suspend fun fetchVLightBeatUrl(vLightConfig: VLightConfig?): FetchVLightBeatResult =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val vlBeatUrl = vLightConfig?.vlbeat ?: return@withContext FetchVLightBeatResult(
                    url = null,
                    needToSwitch = false
                )
                val request = Request.Builder()
                    .url(vlBeatUrl)
                    .build()
                val client = RetrofitSimpleClient.getOkHttpClient()
                val response = client.newCall(request).execute()

                // A non-success HTTP status closes the response and keeps the current source.
                if (!response.isSuccessful) {
                    response.close()
                    return@withContext FetchVLightBeatResult(url = null, needToSwitch = false)
                }

                // A successful response without a body still asks for a switch.
                val responseBody = response.body?.string() ?: return@withContext FetchVLightBeatResult(
                    url = null,
                    needToSwitch = true
                )

                val vLightBeatUrl = Gson().fromJson(responseBody, VLightBeatEntry::class.java)
                    ?.result?.vlightUrl


                // An empty or invalid vlightUrl also means switch without a URL.
                return@withContext if (vLightBeatUrl.isNullOrEmpty() || !URLUtil.isValidUrl(vLightBeatUrl)) {
                    FetchVLightBeatResult(url = null, needToSwitch = true)
                } else {
                    FetchVLightBeatResult(url = vLightBeatUrl, needToSwitch = true)
                }
            } catch (parseException: JsonSyntaxException) {
                Loggi.e("GET_RESERVE_FLAG", "Cannot parse json response", parseException)
                FetchVLightBeatResult(url = null, needToSwitch = true)
            } catch (networkException: IOException) {
                Loggi.e("GET_RESERVE_FLAG", "Response error", networkException)
                FetchVLightBeatResult(url = null, needToSwitch = false)
            } catch (exc: Exception) {
                Loggi.e("GET_RESERVE_FLAG", "Response error", exc)
                FetchVLightBeatResult(url = null, needToSwitch = true)
            }
        }

    /**
     * The lock check runs first and, when set, skips the vlbeat request.
     */
    suspend fun getActualUrl(vLightConfig: VLightConfig?): FetchVLightBeatResult {
        val isVLightLock = checkIsVLightLock(vLightConfig)

        if (isVLightLock) {
            return FetchVLightBeatResult(url = null, needToSwitch = true)
        }
        
        return fetchVLightBeatUrl(vLightConfig)
    }

    fun getAndDecodeToken(args: Bundle?, apiMustacheResolver: ApiMustacheResolver): VLightConfig? {
        // A missing bundle or key yields "{}", which parses to a config with both URLs null, not
        // to null.
        val tokenJson = args?.getString("access_token")?.let { with(StringUtils) { it.base64Encode() } } ?: "{}"

        return try {
            val result = Gson().fromJson(tokenJson, JsonVLightResult::class.java)?.vLightConfig

            VLightConfig(
                vlbeat = result?.vlbeat?.let { apiMustacheResolver.createValidUrl(it) },
                vlunbeat = result?.vlunbeat?.let { apiMustacheResolver.createValidUrl(it) }
            )
        } catch (exc: Exception) {
            // Only an exception while parsing or resolving makes the method return null.
            Loggi.e("GET_RESERVE_FLAG", "Cannot parse token", exc)
            null
        }
    }
}
