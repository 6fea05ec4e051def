/*
 * Holds a constant date-time pattern with milliseconds and a numeric zone offset.
 */
package tv.valvoro.ads.utils

object ResolverUtils {
    const val ISO_8601_DATE_PATTERN: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
}
