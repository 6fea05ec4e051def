package ru.valvonex.pivi

import okhttp3.Interceptor

/**
 * Holds the interceptor every OkHttp client built by OkHttpClientFactoryImpl runs first. Until
 * initialize is called it passes each request on unchanged; afterwards it hands each request to
 * the interceptor given there.
 */
object PiviInterceptorInitializer {

    @Volatile
    private var delegate: Interceptor? = null

    @JvmStatic
    val interceptor: Interceptor = Interceptor { chain ->
        delegate?.intercept(chain) ?: chain.proceed(chain.request())
    }

    @JvmStatic
    fun initialize(interceptor: Interceptor) {
        delegate = interceptor
    }
}
