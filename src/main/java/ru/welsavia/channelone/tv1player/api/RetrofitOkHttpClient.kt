package ru.welsavia.channelone.tv1player.api

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a client with the given connect and read timeouts (milliseconds); the calls give full
 * URLs, so the base URL is only a placeholder.
 */
object RetrofitOkHttpClient {

    private const val STAB_URL = "https://example.com/"

    fun getClient(context: Context, connectTimeoutMs: Number, readTimeoutMs: Number): Retrofit {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(connectTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(readTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .build()
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(STAB_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
