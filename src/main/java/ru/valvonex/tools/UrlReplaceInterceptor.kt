/*
 * An OkHttp interceptor that rewrites each outgoing request's URL before passing it on.
 * UrlReplacer's rules apply first. Then, outside UI tests, the first videoservice or tvservice
 * host segment is swapped for DomainResolver's current domain pair.
 */
package ru.valvonex.tools

internal class UrlReplaceInterceptor : okhttp3.Interceptor {
    @Throws(java.io.IOException::class)
    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        var request = chain.request()
        val prev = request.url.toString()
        var url = UrlReplacer.applyUrlReplacement(prev)
        if (!ru.valvonex.constants.GeneralConstants.DevelopOptions.sIsUiTests) {
            val mDomains = DomainResolver.mDomains
        }

        if (!ru.valvonex.constants.GeneralConstants.DevelopOptions.sIsUiTests) {
            if (url.contains("videoservice.example/")) {
                // Both members of mCurrDomainPair are asserted non-null, so a missing domain
                // throws here, inside the network call.
                url = url.replaceFirst("videoservice.example/", DomainResolver.mCurrDomainPair.first!!)
            } else if (url.contains("tvservice.example/")) {
                url = url.replaceFirst("tvservice.example/", DomainResolver.mCurrDomainPair.second!!)
            }
        }
        // Logs the call stack only when one of the rewrites changed the URL.
        if (prev != url) {
            ru.valvonex.utils.Tracer.logCallStack("UrlReplaceInterceptor: $prev -> $url")
        }
        request = request.newBuilder().url(url).build()
        return chain.proceed(request)
    }
}
