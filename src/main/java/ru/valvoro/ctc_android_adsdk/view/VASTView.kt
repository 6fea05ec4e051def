/*
 * Turns a string that contains HTML entities or markup into plain text using Html.fromHtml.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.os.Build
import android.text.Html

fun String.decodeHtmlEntities(): String {
    // API 24 and newer take the overload with a mode flag.
    return if (Build.VERSION.SDK_INT >=
        Build.VERSION_CODES.N
    ) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).toString()
    } else {
        @Suppress("DEPRECATION")
        return Html.fromHtml(this).toString()
    }
}
