/*
 * Fetches the advert injection schedule from a configured URL through a Retrofit interface,
 * turning every failure into a null result. The companion factory builds the interface from the
 * caller's Retrofit instance. schedule() then makes a blocking call and returns the parsed body,
 * or reports the failure to the secondary error listener.
 */
package ru.welsavia.channelone.tv1player.util

import com.google.gson.stream.MalformedJsonException

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.Retrofit

import ru.welsavia.channelone.tv1player.api.AdInjectionScheduleApi
import ru.welsavia.channelone.tv1player.api.SecondaryApiErrorListener
import ru.welsavia.channelone.tv1player.api.model.AdInjectSchedule

/**
 * The constructor is private, so instances come only from createInstance; the nullable schedule
 * URL is checked again on every call.
 */
class AdvertInjectionsRepository private constructor(
    private val adInjectionScheduleApi: AdInjectionScheduleApi,
    private val mScheduleUrl: String?,
    private val secondaryApiErrorListener: SecondaryApiErrorListener
) {

    companion object {
        fun createInstance(
            retrofit: Retrofit,
            adInjectionScheduleUrl: String?,
            secondaryApiErrorListener: SecondaryApiErrorListener
        ): AdvertInjectionsRepository {
            val adInjectionScheduleApi = retrofit.create(AdInjectionScheduleApi::class.java)

            return AdvertInjectionsRepository(
                adInjectionScheduleApi,
                adInjectionScheduleUrl,
                secondaryApiErrorListener
            )
        }
    }

    /**
     * execute() blocks the calling thread until a response or failure arrives. A null or empty URL
     * returns null with no request and no error report.
     */
    fun schedule(): AdInjectSchedule? {
        val url = mScheduleUrl ?: return null

        if (url.isEmpty()) return null

        try {
            val response = adInjectionScheduleApi.getAdInjectionSchedule(url).execute()
            if (response.isSuccessful) {
                return response.body()
            } else {
                Loggi.e("Response with http error code", url)
                secondaryApiErrorListener.onRequestHttpErrorCode(
                    response.code(),
                    url,
                    HttpRequestException(response.code())
                )
            }
        } catch (e: Exception) {
            // Network exceptions reach the listener as made-up status codes: a timeout as 504 and
            // an unknown host as 404. Any other exception is only logged.
            if (e is MalformedJsonException) {
                Loggi.e("Cant parse json. ${e.message}", e)
                secondaryApiErrorListener.onParseResponseError(url, e)
            } else if (e is SocketTimeoutException) {
                Loggi.e("Response with http error code", url)
                secondaryApiErrorListener.onRequestHttpErrorCode(504, url, HttpRequestException(504))
            } else if (e is UnknownHostException) {
                Loggi.e("Response with http error code", url)
                secondaryApiErrorListener.onRequestHttpErrorCode(404, url, HttpRequestException(404))
            } else {
                Loggi.e("Cant get ad inject schedule", e)
            }
        }

        return null
    }

}
