package ru.welsavia.channelone.tv1player.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One shared client for the player's plain requests; the calls give full URLs, so the base URL is
 * only a placeholder.
 */
object RetrofitSimpleClient {

    private const val STAB_URL = "https://example.com/"

    private val httpClient by lazy { OkHttpClient.Builder().build() }

    val client: Retrofit by lazy {
        Retrofit.Builder()
            .client(httpClient)
            .baseUrl(STAB_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun getOkHttpClient(): OkHttpClient = httpClient
}
