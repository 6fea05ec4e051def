/*
 * Builds a base OkHttp client with a UrlReplaceInterceptor and exposes a provider with two builder
 * methods. One builder is derived from the base client and the other starts fresh; each has the
 * current common interceptors appended. Two shared concurrent maps from a timeout in ms to a
 * client are exposed here, but this object never fills them.
 */
package ru.valvonex.tools

import java.util.concurrent.ConcurrentHashMap

import okhttp3.Interceptor
import okhttp3.OkHttpClient

public object OkHttpHolder {

    private val mOkHttpClient = OkHttpClient.Builder().addInterceptor(UrlReplaceInterceptor()).build()

    @JvmField
    public val CLIENTS_BY_TIMEOUT_MS: ConcurrentHashMap<Long, OkHttpClient> = ConcurrentHashMap<Long, OkHttpClient>()

    @JvmField
    public val PURE_CLIENTS_BY_TIMEOUT_MS: ConcurrentHashMap<Long, OkHttpClient> = ConcurrentHashMap<Long, OkHttpClient>()

    /**
     * Each builder call reads this field, so assigning a new array affects only builders made
     * after the assignment.
     */
    @JvmField
    @Volatile
    public var sCommonInterceptors: Array<Interceptor> = emptyArray<Interceptor>()

    @JvmField
    public val sProvider: OkHttpProvider = object : OkHttpProvider {
        override fun provideBuilder(): OkHttpClient.Builder {
            // newBuilder shares the base client's connection pool and dispatcher and keeps its
            // UrlReplaceInterceptor, so the common interceptors run after it.
            val builder = mOkHttpClient.newBuilder()
            for (interceptor in sCommonInterceptors) {
                builder.addInterceptor(interceptor)
            }
            return builder
        }

        override fun providePureBuilder(): OkHttpClient.Builder {
            // This builder has no UrlReplaceInterceptor, only the common interceptors.
            val builder = OkHttpClient.Builder()
            for (interceptor in sCommonInterceptors) {
                builder.addInterceptor(interceptor)
            }
            return builder
        }

    }

    public interface OkHttpProvider {

        public fun provideBuilder(): OkHttpClient.Builder

        public fun providePureBuilder(): OkHttpClient.Builder

        /** A client from provideBuilder(), as the light API's JSON-RPC client takes one. */
        public fun provide(): OkHttpClient = provideBuilder().build()

    }

}
