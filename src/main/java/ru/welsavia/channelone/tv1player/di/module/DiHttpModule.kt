/*
 * Declares default factories for the HTTP stack, meant to be chained. A base URL and an
 * OkHttpClient feed a Retrofit instance with a Gson converter, which then generates the
 * ValvoroHttpService implementation.
 */
package ru.welsavia.channelone.tv1player.di.module

import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.welsavia.channelone.tv1player.http.ValvoroHttpService

internal interface DiHttpModule {
    /**
     * Возвращает базовый URL для Retrofit.
     */
    fun provideStabUrl(): String = "https://example.com/"

    /**
     * Возвращает Http Client
     */
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .apply {
            // OkHttp requires HTTP_1_1 in this list, and HTTP_2 is used when the server negotiates
            // it.
            protocols(arrayListOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
        }
        .addInterceptor(OkHttpFileUrlHandler)
        .build()

    fun provideClient(stabUrl: String, okHttpClient: OkHttpClient) = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(stabUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()


    fun provideValvoroHttpService(retrofit: Retrofit): ValvoroHttpService =
        retrofit.create(ValvoroHttpService::class.java)
}
