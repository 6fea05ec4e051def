/*
 * Lets an OkHttp interceptor act only on calls whose Retrofit service method has a SignedRequest
 * annotation, found through the request's Invocation tag. Any other request goes on unchanged.
 */
package ru.valvonex.mapi

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

internal abstract class AnnotatedInterceptor<T : Annotation> : Interceptor {
    final override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val annotation = request.tag(Invocation::class.java)
            ?.method()
            ?.getAnnotation(SignedRequest::class.java)

        return if (annotation != null) {
            @Suppress("UNCHECKED_CAST")
            process(chain, annotation as T)
        } else {
            chain.proceed(request)
        }
    }

    /**
     * Called only when the annotation was found. It must proceed the chain itself and return the
     * response.
     */
    abstract fun process(chain: Interceptor.Chain, annotation: T): Response
}
