package ru.welsavia.channelone.tv1player.di.module

import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * The HTTP client of the channel player fragment, which loads the remote config and the stream
 * APIs through it.
 */
internal class HttpModule {

    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        // OkHttp requires HTTP_1_1 in this list; HTTP_2 is used only when the server negotiates it.
        .protocols(listOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
        .build()
}
