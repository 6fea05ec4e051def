/*
 * Hands out OkHttp clients chosen by timeout, either through a callback or directly, and forwards
 * connection-pool updates.
 */
package ru.valvonex.tools.http

import okhttp3.OkHttpClient

interface OkHttpClientPool {
    fun <T> withClientByTimeout(timeout: Long, block: (OkHttpClient) -> T): T

    fun getClientByTimeoutUnsafe(timeout: Long, isPureClient: Boolean): OkHttpClient

    fun updateConnectionPool(currentConnectionPoolCount: Int, currentPoolDurationInMs: Long)
}
