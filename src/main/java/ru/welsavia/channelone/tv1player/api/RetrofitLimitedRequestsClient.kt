/*
 * Holds one shared Retrofit instance, built lazily, whose OkHttp dispatcher runs at most five
 * requests at once and queues the rest. Its base URL is a placeholder, so callers pass full URLs,
 * as TimezoneApi does with @Url.
 */
package ru.welsavia.channelone.tv1player.api

import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitLimitedRequestsClient {

    private const val STAB_URL = "https://example.com/"
    private const val MAX_REQUESTS = 5

    val client by lazy {
        val dispatcher = Dispatcher().apply {
            maxRequests = MAX_REQUESTS
        }

        val okHttpClient = OkHttpClient.Builder()
            .dispatcher(dispatcher)
            .build()

        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(STAB_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
