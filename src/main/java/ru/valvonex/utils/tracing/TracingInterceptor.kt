/*
 * OkHttp interceptor that adds tracing headers from TraceController's current record to requests
 * for matching API hosts. A request goes through unchanged if its host does not match, if there is
 * no current record, if tracing is off or if the screen name is empty.
 */
package ru.valvonex.utils.tracing

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import kotlin.text.Regex
import kotlin.text.RegexOption

class TracingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val domain = originalRequest.url.host

        // Tracing headers are only added for ivi API hosts
        val isIvi = Regex(
            "^api(\\..+)?\\.ivi\\.ru\$|^api(\\..+)?\\.ivicdn\\.tv\$",
            RegexOption.IGNORE_CASE
        ).matches(domain)
        // The pattern is anchored, so the host must begin with api and end in one of the two
        // domains.
        if (!isIvi) {
            return chain.proceed(originalRequest)
        }

        val traceData = TraceController.currentData ?: run {
            return chain.proceed(originalRequest)
        }
        val operationAttrs = traceData.attrs
        val operationName = traceData.screenName

        if (TraceController.isEnabled && operationName.isNotEmpty()) {
            val newOriginalRequest = originalRequest.newBuilder()
                .apply {
                    // header() replaces any header of the same name already on the request.
                    header("X-Trace-UUID", traceData.uuid)
                    header("X-Operation-Name", operationName)
                    // The attributes header is left out when attrs is empty, its default value.
                    if (operationAttrs.isNotEmpty()) {
                        header("X-Operation-Attrs", operationAttrs)
                    }
                }
                .build()
            return chain.proceed(newOriginalRequest)
        }
        return chain.proceed(originalRequest)
    }

    companion object
}
