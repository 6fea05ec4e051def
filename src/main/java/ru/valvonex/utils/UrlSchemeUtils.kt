/*
 * Classifies and normalizes URLs: it matches a Uri's scheme or host against fixed literals, tests
 * string prefixes, and rewrites a leading "http" to "https". The helpers keep no state;
 * hasRedirectUrlScheme delegates host checks to hasValidIviHost, and getIdOrHruParam uses
 * isValidAtLeastOneArgParams as its precondition.
 */
package ru.valvonex.utils

import android.net.Uri
import java.util.regex.Pattern

object UrlSchemeUtils {

    @JvmField
    val SUPPORTED_SCHEMES_CONTENT_OPEN = hashSetOf(
            "movie".lowercase(),
            "http".lowercase(),
            "compilation".lowercase()
    )

    @JvmStatic
    fun getIdOrHruParam(list: List<Any?>): String? {
        // Requires at least two elements because the value returned is at index 1, and index 0 is
        // never read here.
        Assert.assertTrue(list.isValidAtLeastOneArgParams())
        return list[1] as String?
    }

    @JvmStatic
    fun hasRedirectUrlScheme(uri: Uri?): Boolean {
        // The scheme match ignores case, and a null host makes hasValidIviHost return false.
        return uri != null && ("ruiviclient".equals(uri.scheme, ignoreCase = true) || uri.host.hasValidIviHost())

    }

    @JvmStatic
    fun String?.hasValidIviHost(): Boolean {

        return "www.valvonex.ru".equals(this, ignoreCase = true)
                || "www.ivi.tv".equals(this, ignoreCase = true)
                || "www.tr.ivi.tv".equals(this, ignoreCase = true)
                || "valvonex.ru".equals(this, ignoreCase = true)
                || "ivi.tv".equals(this, ignoreCase = true)
                || "tr.ivi.tv".equals(this, ignoreCase = true)

    }


    @JvmStatic
    fun String?.isIviScheme(): Boolean {

        return this != null && (this.startsWith("ruiviclient") || this.startsWith("ivi.app.link"))

    }

    @JvmStatic
    fun Collection<Any?>.isValidAtLeastOneArgParams(): Boolean = size > 1

    @JvmStatic
    fun String?.replaceToHttpsIfNeeded(): String? {
        return if (this != null && (!this.startsWith("https")) && this.startsWith("http")) {
            PATTERN.matcher(this).replaceFirst("https")
        } else this
    }

    @JvmField
    val PATTERN: Pattern = Pattern.compile("http")
}
