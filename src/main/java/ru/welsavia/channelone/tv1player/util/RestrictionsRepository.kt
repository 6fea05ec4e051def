/*
 * Fetches the restrictions schedule from a list of alternative URLs, trying one URL per call and
 * moving to the next after any failure. Instances come from createInstance, which builds the
 * Retrofit API. actualIndex is the only mutable state and persists across calls, so a failing URL
 * is skipped on the next request while a working one keeps being reused. HTTP errors, timeouts,
 * unknown hosts and JSON parse errors go to the SecondaryApiErrorListener; the caller only sees a
 * result or null.
 */
package ru.welsavia.channelone.tv1player.util

import com.google.gson.stream.MalformedJsonException

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.Retrofit

import ru.welsavia.channelone.tv1player.api.RestrictionsScheduleApi
import ru.welsavia.channelone.tv1player.api.SecondaryApiErrorListener
import ru.welsavia.channelone.tv1player.api.model.RestrictionsResult

class RestrictionsRepository private constructor(
    private val restrictionsScheduleApi: RestrictionsScheduleApi,
    private val restrictionsApiUrls: List<String>,
    private val secondaryApiErrorListener: SecondaryApiErrorListener,
) {

    /**
     * Position in restrictionsApiUrls of the URL the next call will use. It starts at the first
     * entry and changes only in switchActualIndex.
     */
    private var actualIndex = 0

    companion object {
        fun createInstance(
            retrofit: Retrofit,
            restrictionsApiUrls: List<String>,
            secondaryApiErrorListener: SecondaryApiErrorListener,
        ): RestrictionsRepository {
            val restrictionsScheduleApi =
                retrofit.create(RestrictionsScheduleApi::class.java)

            return RestrictionsRepository(
                restrictionsScheduleApi,
                restrictionsApiUrls,
                secondaryApiErrorListener
            )
        }
    }

    // Cycles through the URL list, wrapping back to the first one
    private fun switchActualIndex() {
        // With three URLs the index goes 0, 1, 2, 0; with one URL it stays 0.
        if (actualIndex < restrictionsApiUrls.size - 1) {
            actualIndex++
        } else {
            actualIndex = 0
        }
    }

    /**
     * Runs the request synchronously with execute() on the calling thread and returns null on
     * every failure, without retrying within the same call.
     */
    fun restrictionsResult(): RestrictionsResult? {
        // Checked first because indexing into an empty list would throw.
        if (restrictionsApiUrls.isEmpty()) {
            return null
        }
        val actualRestrictionsApiUrl = restrictionsApiUrls[actualIndex]
        try {
            val restrictionsApiResponse = restrictionsScheduleApi.getRestrictionsSchedule(
                actualRestrictionsApiUrl
            ).execute()
            if (restrictionsApiResponse.isSuccessful) {
                val restrictionsResult = restrictionsApiResponse.body()
                // A successful response whose body or restrictionApiModels is null counts as a
                // failure, but it is only logged and not reported to the listener.
                if (restrictionsResult?.restrictionApiModels != null) {
                    return restrictionsResult
                } else {
                    Loggi.d("RESTRICTION response is not correct. Switch to next")
                    switchActualIndex()
                }
            } else {
                Loggi.e("Response with http error code", actualRestrictionsApiUrl)
                secondaryApiErrorListener.onRequestHttpErrorCode(
                    restrictionsApiResponse.code(),
                    actualRestrictionsApiUrl,
                    HttpRequestException(restrictionsApiResponse.code())
                )
                switchActualIndex()
            }
        } catch (exception: Exception) {
            when (exception) {
                is MalformedJsonException -> {
                    Loggi.e("Cant parse json. ${exception.message}", exception)
                    secondaryApiErrorListener.onParseResponseError(actualRestrictionsApiUrl, exception)
                }
                is SocketTimeoutException -> {
                    // Timeouts and unknown hosts are reported with the 504 and 404 codes from
                    // RetrofitExtends, so the listener handles them like HTTP error responses.
                    val httpErrorCode = TIMEOUT_GATEWAY
                    Loggi.e("Response with http error code", actualRestrictionsApiUrl)
                    secondaryApiErrorListener.onRequestHttpErrorCode(
                        httpErrorCode,
                        actualRestrictionsApiUrl,
                        HttpRequestException(httpErrorCode)
                    )
                }
                is UnknownHostException -> {
                    val httpErrorCode = HOST_NOT_FOUND
                    Loggi.e("Response with http error code", actualRestrictionsApiUrl)
                    secondaryApiErrorListener.onRequestHttpErrorCode(
                        httpErrorCode,
                        actualRestrictionsApiUrl,
                        HttpRequestException(httpErrorCode)
                    )
                }
                else -> {
                    // Any other exception is logged but not passed to the listener.
                    Loggi.e("RESTRICTIONS_API_ERROR: cant get restrictionApiModels schedule", exception)
                }
            }
            // Runs for every caught exception, so each failure path advances the index exactly
            // once.
            switchActualIndex()
        }
        return null
    }
}
