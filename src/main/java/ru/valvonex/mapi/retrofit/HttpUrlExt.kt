/*
 * Rebuilds a URL so its query parameters appear sorted by name, giving the stable query string
 * that SignCalculator signs.
 */
package ru.valvonex.mapi.retrofit

import java.util.TreeMap
import kotlin.comparisons.compareBy
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

fun createWithSortedParams(originalUrl: HttpUrl): HttpUrl {
    val asString = originalUrl.toString()
    val queryParams = originalUrl.queryParameterNames

    return if (queryParams.isNotEmpty()) {
        val qPosition = asString.indexOf('?')
        val base = if (qPosition > 0) asString.substring(0, qPosition) else asString
        // The TreeMap orders names, while the values of one name keep their original order, e.g.
        // ?b=2&a=1&a=0 becomes ?a=1&a=0&b=2.
        val paramsMap: MutableMap<String, List<String?>> = TreeMap<String, List<String?>>(compareBy { it }).apply {
            for (param in queryParams) {
                put(param, originalUrl.queryParameterValues(param))
            }
        }
        base.toHttpUrl().newBuilder().apply {
            for ((key, value) in paramsMap) {
                for (inner in value) {
                    addQueryParameter(key, inner)
                }
            }
        }
            .build()
    } else {
        // With no query, a plain copy of the URL is returned.
        originalUrl.newBuilder().build()
    }
}
