/*
 * Caches one OkHttp client per timeout value, in separate maps for clients built from the
 * factory's base builder and from its pure builder. Both public getters go through
 * getClientByTimeout. updateConnectionPool empties both caches when the factory reports a change.
 */
package ru.valvonex.tools.http

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Singleton
internal class OkHttpClientPoolImpl @Inject constructor(
    private val factory: OkHttpClientFactory,
) : OkHttpClientPool {
    /**
     * Keyed by timeout in milliseconds. Holds clients from provideBuilder, the only kind
     * withClientByTimeout returns.
     */
    private val clientsByTimeout = ConcurrentHashMap<Long, OkHttpClient>()
    private val pureClientsByTimeout = ConcurrentHashMap<Long, OkHttpClient>()

    override fun <T> withClientByTimeout(timeout: Long, block: (OkHttpClient) -> T): T =
        block(getClientByTimeout(timeout, false))

    override fun getClientByTimeoutUnsafe(timeout: Long, isPureClient: Boolean): OkHttpClient =
        getClientByTimeout(timeout, isPureClient)

    override fun updateConnectionPool(currentConnectionPoolCount: Int, currentPoolDurationInMs: Long) {
        val changed = factory.updateConnectionPool(currentConnectionPoolCount, currentPoolDurationInMs)
        // Clearing makes the next request rebuild clients with the new pool. Clients already
        // handed out keep the old pool.
        if (changed) {
            clientsByTimeout.clear()
            pureClientsByTimeout.clear()
        }
    }

    private fun getClientByTimeout(timeout: Long, isPureClient: Boolean): OkHttpClient {
        val clients: MutableMap<Long, OkHttpClient> = if (isPureClient) {
            pureClientsByTimeout
        } else {
            clientsByTimeout
        }
        // On a miss, builds and stores a client whose connect, read and call timeouts all equal
        // the key; for example, 15000 gives 15 seconds each.
        return clients.getOrPut(timeout) {
            if (isPureClient) {
                factory.providePureBuilder()
            } else {
                factory.provideBuilder()
            }.connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .callTimeout(timeout, TimeUnit.MILLISECONDS)
                .build()
        }
    }
}
