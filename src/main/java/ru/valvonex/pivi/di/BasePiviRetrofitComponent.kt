/*
 * Builds one shared Retrofit setup for subclasses that expose typed API services. The HTTP client
 * carries an interceptor that pulls interceptor configuration, captcha, preferences, cache and
 * server time through providers. Nothing is built at construction: the first createApi call
 * triggers the lazy Retrofit property, which creates the client. Preferences and cache managers
 * are fetched by blocking on their component holders only when the interceptor first asks, and
 * Dagger's DoubleCheck keeps that first result.
 */
package ru.valvonex.pivi.di

import dagger.internal.DoubleCheck
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.valvonex.appcore.entity.LegacyTime
import ru.valvonex.appcore.entity.ServerTimeProvider
import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.client.di.blockingGet
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.mapi.CaptchaProvider
import ru.valvonex.pivi.PiviInterceptor
import ru.valvonex.preference.di.PreferencesComponentHolder
import ru.valvonex.storage.di.StorageComponentHolder
import ru.valvonex.tools.http.OkHttpClientPool
import ru.valvonex.tools.interceptor.InterceptorConfigurationProvider

/**
 * Abstract retrofit component to provide http client and configuration
 */
abstract class BasePiviRetrofitComponent(
    val okHttpClientPool: OkHttpClientPool,
    val baseUrl: String = "https://api.video-platform.example/",
    val timeoutMs: Long = 5000L,
    val configurationProvider: InterceptorConfigurationProvider,
    val captchaProvider: CaptchaProvider,
) : ExtractableComponent {

    /**
     * Deferred to first access, so building the client and any holder lookups wait until an API is
     * actually requested.
     */
    private val retrofitInstance: Retrofit by lazyDependency {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createPiviHttpClient())
            .build()
    }

    /**
     * Every service interface created here shares the same client, base URL and timeout.
     */
    fun <T> createApi(service: Class<T>): T {
        return retrofitInstance.create(service)
    }

    private fun createPiviHttpClient(): OkHttpClient {
        // The configuration provider is a plain lambda and re-reads
        // configurationProvider.configuration on each get, while the DoubleCheck-wrapped providers
        // block once and then return the cached manager.
        val piviInterceptor = PiviInterceptor(
            Provider { configurationProvider.configuration },
            Provider { captchaProvider },
            DoubleCheck.provider(dagger.internal.Provider { PreferencesComponentHolder.blockingGet().preferencesManager() }),
            DoubleCheck.provider(dagger.internal.Provider { StorageComponentHolder.blockingGet().cacheManager() }),
            // Server time is taken from the shared legacy clock
            object : ServerTimeProvider {
                override fun getServerTime(): Long {
                    return LegacyTime.currentTimeMillis()
                }

                // Updates are silently dropped while the legacy clock has no instance.
                override fun updateServerTime(ms: Long) {
                    if (LegacyTime.sTime != null) {
                        LegacyTime.sTime.updateServerTime(ms)
                    }
                }
            },
        )
        // With the default timeoutMs of 5000 the pool is asked for a client with a five-second
        // timeout.
        return okHttpClientPool.getClient(piviInterceptor, timeoutMs)
    }
}
