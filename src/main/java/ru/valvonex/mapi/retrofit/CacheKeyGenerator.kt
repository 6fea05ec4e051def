/*
 * Builds a cache key from a URL by taking the text before the query and appending each kept
 * parameter's name and value in sorted order, so reordering parameters does not change the key.
 */
package ru.valvonex.mapi.retrofit

import kotlin.comparisons.nullsFirst
import okhttp3.HttpUrl

internal object CacheKeyGenerator {
    // Query parameters that never take part in a cache key
    private val KEYS_NO_ADD = arrayOf("client_time", "user_ab_bucket", "grecaptcha")

    @JvmStatic
    fun getCacheKey(originalUrl: HttpUrl, includeSession: Boolean): String {
        val asString = originalUrl.toString()
        val qPosition = asString.indexOf('?')
        val builder = StringBuilder(if (qPosition > 0) asString.substring(0, qPosition) else asString)
        val names = originalUrl.queryParameterNames.sorted()
        for (name in names) {
            // Example: base U with ?b=2&a=1&client_time=5 gives "Ua1b2"; session counts only when
            // includeSession is true.
            if (KEYS_NO_ADD.contains(name) || (!includeSession && "session" == name)) continue
            val values = originalUrl.queryParameterValues(name).sortedWith(nullsFirst())
            for (value in values) {
                builder.append(name)
                // A parameter without a value, such as ?flag, adds just its name.
                if (value != null) {
                    builder.append(value)
                }
            }
        }
        return builder.toString()
    }
}
