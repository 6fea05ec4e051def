/*
 * Produces OkHttp builders that share one set of settings: debug configuration, common
 * interceptors, an event-listener factory and a connection pool sized from two mutable fields.
 * provideBuilder starts from a lazily built base client, and providePureBuilder starts from a
 * fresh builder. Both pass through enrich. updateConnectionPool changes the pool fields, which
 * only affect builders produced afterwards. Its result tells the caller whether clients it built
 * earlier are now out of date.
 */
package ru.valvonex.tools.http

import android.util.Log
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.ConnectionPool
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.OkHttpClient.Builder
import ru.valvonex.pivi.PiviInterceptorInitializer
import ru.valvonex.tools.config.DebugNetworkConfigurer
import ru.valvonex.tools.interceptor.CommonInterceptors
import ru.valvonex.tools.interceptor.UrlReplaceInterceptor

@Singleton
internal class OkHttpClientFactoryImpl @Inject constructor(
    @Named("CommonInterceptors") private val commonInterceptors: CommonInterceptors,
    private val debugNetworkConfigurer: DebugNetworkConfigurer,
    private val urlReplaceInterceptor: UrlReplaceInterceptor,
) : OkHttpClientFactory {
    /**
     * Built once per instance, on first use. Builders derived from it already carry the Pivi
     * interceptor, so the interceptors added by enrich run after it.
     */
    private val baseOkHttpClient by lazy {
        OkHttpClient()
            .newBuilder()
            .addInterceptor(PiviInterceptorInitializer.interceptor)
            .build()
    }
    /**
     * Shared by every enriched builder; the Call argument OkHttp passes in is ignored.
     */
    private val listenerFactory = EventListener.Factory { createEventListener() }

    private var currentConnectionPoolCount: Int = CHANGEABLE_CONNECTIONS_POOL_DEFAULT
    private var currentPoolDurationInMs: Long = CHANGEABLE_POOL_DURATION_IN_MS_DEFAULT

    /** Пустой слушатель событий для каждого вызова */
    private fun createEventListener(): EventListener = object : EventListener() {}

    /**
     * Mutates and returns the receiver. Debug settings are applied first, then the common
     * interceptors in list order.
     */
    private fun Builder.enrich(): Builder {
        debugNetworkConfigurer.configureDebugSettings(this)
        commonInterceptors.interceptors.forEach { interceptor -> addInterceptor(interceptor) }
        eventListenerFactory(listenerFactory)
        // Each call creates a new pool, so builders from different calls never share connections.
        // With the defaults, a pool keeps up to 5 idle connections for 300000 ms, which is five
        // minutes.
        connectionPool(ConnectionPool(currentConnectionPoolCount, currentPoolDurationInMs, TimeUnit.MILLISECONDS))
        return this
    }

    /**
     * Derived from the base client, so it keeps that client's interceptor and other settings.
     */
    override fun provideBuilder(): Builder = baseOkHttpClient.newBuilder().enrich()

    override fun providePureBuilder(): Builder = Builder().enrich()

    /**
     * Starting from the defaults 5 and 300000: (5, 300000) returns false, and (10, 300000) stores
     * both values and returns true. Both (-1, 1000) and (5, 0) log a warning and return false
     * without touching the fields. A count of 0 passes the check.
     */
    override fun updateConnectionPool(currentConnectionPoolCount: Int, currentPoolDurationInMs: Long): Boolean =
        if (currentConnectionPoolCount >= 0 && currentPoolDurationInMs > 0) {
            // Equal settings mean nothing changed and callers keep their cached clients.
            if (currentConnectionPoolCount != this.currentConnectionPoolCount ||
                currentPoolDurationInMs != this.currentPoolDurationInMs
            ) {
                this.currentConnectionPoolCount = currentConnectionPoolCount
                this.currentPoolDurationInMs = currentPoolDurationInMs
                true
            } else {
                false
            }
        } else {
            Log.w("OkHttpClientFactory", "connectionPoolConnections($currentConnectionPoolCount) и " +
                    "connectionPoolDuration($currentPoolDurationInMs) должны быть больше 0")
            false
        }

    companion object {
        const val CHANGEABLE_CONNECTIONS_POOL_DEFAULT = 5
        const val CHANGEABLE_POOL_DURATION_IN_MS_DEFAULT: Long = 300_000
    }
}
