/*
 * Builds one OkHttp client with the mapi and pivi interceptors and a default Retrofit over it,
 * then creates services whose base URL comes from each interface's BaseUrl annotation. Retrofit
 * instances are cached per interface name in a concurrent map, so repeated calls for the same
 * interface reuse one instance.
 */
package ru.valvonex.pivi

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import retrofit2.Retrofit

import ru.valvonex.appcore.entity.LegacyTime
import ru.valvonex.appcore.entity.ServerTimeProvider
import ru.valvonex.appcore.entity.SessionDataController
import ru.valvonex.mapi.retrofit.BaseUrl
import ru.valvonex.mapi.retrofit.CacheProviderHolder
import ru.valvonex.mapi.retrofit.ResponseDataConverterFactory
import ru.valvonex.mapi.retrofit.interceptor.MapiOkHttpInterceptor
import ru.valvonex.tools.OkHttpHolder
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.Assert

class PiviRetrofitClient @Inject constructor(okHttpProvider: OkHttpHolder.OkHttpProvider, preferencesManager: PreferencesManager) {

    private val mDefaultRetrofit: Retrofit
    /**
     * Keyed by the interface's fully qualified name; each value is derived from mDefaultRetrofit
     * and shares its client.
     */
    private val mRetrofitInstances: ConcurrentHashMap<String, Retrofit> = ConcurrentHashMap()

    fun <T> createRetrofitService(clazz: Class<T>): T {
        val annotation = clazz.getAnnotation(BaseUrl::class.java)
        val defaultRetrofit = mDefaultRetrofit

        if (annotation == null) {
            // Without BaseUrl an assertion fires and the service falls back to the default base
            // URL.
            Assert.fail("attempt to create service " + clazz.name + " without BaseUrl annotation")
            return defaultRetrofit.create(clazz)
        }

        val url = annotation.url
        val retrofitInstances = mRetrofitInstances
        var retrofitInstance = retrofitInstances[clazz.name]
        if (retrofitInstance == null) {
            retrofitInstance = defaultRetrofit.newBuilder().baseUrl(url).build()

            // If another thread stored an instance first, that one is used, so all callers share
            // one instance per name.
            val retrofitOld = retrofitInstances.putIfAbsent(clazz.name, retrofitInstance)
            if (retrofitOld != null) {
                retrofitInstance = retrofitOld
            }
        }
        return retrofitInstance!!.create(clazz)
    }

    init {
        val okhttpBuilder = okHttpProvider.provideBuilder()

        val cacheProvider = CacheProviderHolder.getProvider()
        // OkHttp runs application interceptors in the order they were added, so
        // MapiOkHttpInterceptor sees each request before PiviInterceptor signs it.
        val builder = okhttpBuilder
                .addInterceptor(MapiOkHttpInterceptor(cacheProvider))
                .addInterceptor(PiviInterceptor(object : ServerTimeProvider {
                    // Server time comes from LegacyTime; an update is dropped while
                    // LegacyTime.sTime is null.
                    override fun getServerTime(): Long = LegacyTime.currentTimeMillis()
                    override fun updateServerTime(serverTime: Long) {
                        LegacyTime.sTime?.updateServerTime(serverTime)
                    }
                }, SessionDataController(preferencesManager)))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
        val okHttpClient = builder.cache(null).build()
        mDefaultRetrofit = Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://api.valvonex.ru/mobileapi/")
                .addConverterFactory(ResponseDataConverterFactory())
                .build()
    }
}
