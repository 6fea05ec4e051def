/*
 * Creates Retrofit service proxies. A default Retrofit is built once in init on a shared OkHttp
 * client with the MAPI interceptor. Each service class gets its own Retrofit, derived from the
 * default one with the URL in the service's BaseUrl annotation and cached by class name. All
 * services therefore share one client, interceptor and converter.
 */
package ru.valvonex.mapi.retrofit

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.valvonex.mapi.retrofit.interceptor.MapiOkHttpInterceptor
import ru.valvonex.tools.OkHttpHolder
import ru.valvonex.utils.Assert

internal object RetrofitServiceGenerator {
    private val mRetrofitInstances: ConcurrentHashMap<String, Retrofit> = ConcurrentHashMap()
    private val mDefaultRetrofit: Retrofit

    init {
        // The interceptor gets its cache manager through the provider, and OkHttp's own cache is
        // switched off with cache(null).
        val okHttpClient = OkHttpHolder.sProvider.provideBuilder()
            .addInterceptor(MapiOkHttpInterceptor(DefaultCacheManagerProvider()))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .cache(null)
            .build()
        mDefaultRetrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("https://api.service.example/mobileapi/")
            .addConverterFactory(ResponseDataConverterFactory())
            .build()
    }

    @JvmStatic
    fun <T> createRetrofitService(serviceClass: Class<T>): T {
        val baseUrlAnnotation = serviceClass.getAnnotation(BaseUrl::class.java)
        // If Assert.fail returns, a service without the annotation uses the default base URL.
        if (baseUrlAnnotation == null) {
            Assert.fail("attempt to create service " + serviceClass.name +
                    " without BaseUrl annotation")
            return mDefaultRetrofit
                .create(serviceClass)
        }
        val baseUrl = baseUrlAnnotation.url
        var retrofitForService = mRetrofitInstances[serviceClass.name]
        if (retrofitForService == null) {
            // Retrofit rejects a base URL that does not end in a slash.
            retrofitForService = mDefaultRetrofit.newBuilder()
                .baseUrl(baseUrl)
                .build()
            // When two threads race, putIfAbsent keeps the first stored instance, so both callers
            // use the same Retrofit.
            retrofitForService = mRetrofitInstances.putIfAbsent(serviceClass.name, retrofitForService)
                ?: retrofitForService
        }
        return retrofitForService.create(serviceClass)
    }
}
