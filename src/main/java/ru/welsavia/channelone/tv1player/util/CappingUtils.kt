/*
 * Downloads a forced bitrate cap config on the IO dispatcher with the shared OkHttp client and
 * parses it with Gson. Each caught exception and each non-success status is reported to the given
 * listener, logged, and turned into null, so callers get either a config or null.
 */
package ru.welsavia.channelone.tv1player.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Request

import ru.welsavia.channelone.tv1player.api.RetrofitSimpleClient
import ru.welsavia.channelone.tv1player.api.SecondaryApiErrorListener

internal object CappingUtils {
    suspend fun fetchForceCapping(url: String, onErrorListener: SecondaryApiErrorListener): ForceCappingResult.Config?
    = withContext(Dispatchers.IO) {
        try {
            val request: Request = Request.Builder()
                .url(url)
                .build()
            val response = RetrofitSimpleClient.getOkHttpClient().newCall(request).execute()
            // A non-success status reports the real HTTP code. A missing body returns null without
            // any report.
            if (!response.isSuccessful) {
                response.close()
                onErrorListener.onRequestHttpErrorCode(response.code, url, Exception("Bad response"))
                return@withContext null
            } else {
                return@withContext response.body?.string()?.let {
                    Gson().fromJson(it, ForceCappingResult::class.java).config
                }
            }
        } catch (j: JsonSyntaxException) {
            onErrorListener.onParseResponseError(url, j)
            Loggi.e("GET_FORCE_CAPPING_CONFIG", "Cannot parse json response", j)
        } catch (j: IOException) {
            onErrorListener.onRequestHttpErrorCode(400, url, j)
            Loggi.e("GET_FORCE_CAPPING_CONFIG", "Response error", j)
        } catch (j: IllegalArgumentException) {
            onErrorListener.onRequestHttpErrorCode(400, url, j)
            Loggi.e("GET_FORCE_CAPPING_CONFIG", "Incorrect url", j)
        } catch (j: Exception) {
            onErrorListener.onParseResponseError(url, j)
            Loggi.e("GET_FORCE_CAPPING_CONFIG", "Response error", j)
        }
        return@withContext null
    }

    internal class ForceCappingResult(
        @SerializedName("result")
        val config: Config?
    ) {
        /**
         * Only the max bitrate in kbps is read; it stays null when the JSON lacks the field.
         */
        class Config(
            @SerializedName("forced_capping_max_bitrate_kbps")
            val forcedCappingMaxBitrateKbps: Int?
        )
    }
}
