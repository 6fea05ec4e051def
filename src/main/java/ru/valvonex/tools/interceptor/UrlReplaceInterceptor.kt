/*
 * Rewrites each request URL before sending it. Two replacer passes run first, then the first
 * valvonex.ru/ or tivision.ru/ is swapped for the first or second value of the current domain
 * pair. A changed URL is traced.
 */
package ru.valvonex.tools.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import ru.valvonex.tools.DomainResolver
import ru.valvonex.tools.MapiUrlReplacer
import ru.valvonex.tools.UrlReplacer
import ru.valvonex.utils.Tracer

/**
 * Интерцептор, используется для замены URL в запросах.
 */
public class UrlReplaceInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalUrl = request.url.toString()
        var replacedUrl = UrlReplacer.applyUrlReplacement(originalUrl)
        replacedUrl = MapiUrlReplacer.applyUrlReplacement(replacedUrl)
        replacedUrl =
            if (replacedUrl.contains("valvonex.ru/")) {
                replacedUrl.replaceFirst("valvonex.ru/", DomainResolver.mCurrDomainPair.first)
            } else if (replacedUrl.contains("tivision.ru/")) {
                replacedUrl.replaceFirst("tivision.ru/", DomainResolver.mCurrDomainPair.second)
            } else {
                replacedUrl
            }

        if (originalUrl != replacedUrl) {
            Tracer.logCallStack("UrlReplaceInterceptor: $originalUrl -> $replacedUrl")
        }

        // The request is rebuilt and proceeds even when its URL is unchanged.
        return chain.proceed(
            request.newBuilder()
                .url(replacedUrl)
                .build(),
        )
    }
}
