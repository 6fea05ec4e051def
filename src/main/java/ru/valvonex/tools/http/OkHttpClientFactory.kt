/*
 * Supplies OkHttp client builders, with or without a shared base client, and accepts new
 * connection-pool settings.
 */
package ru.valvonex.tools.http

import okhttp3.OkHttpClient

interface OkHttpClientFactory {
    fun provideBuilder(): OkHttpClient.Builder

    fun providePureBuilder(): OkHttpClient.Builder

    /** @return changed*/
    fun updateConnectionPool(currentConnectionPoolCount: Int, currentPoolDurationInMs: Long): Boolean
}
