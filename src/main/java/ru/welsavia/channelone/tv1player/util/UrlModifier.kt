/*
 * Inserts MustacheUtils.sdkVersion as a path segment before a URL's last segment; a URL without
 * path segments is returned unchanged.
 */
package ru.welsavia.channelone.tv1player.util

import android.net.Uri
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils

object UrlModifier {
    fun addSdkVersionToUrl(url: String): String {
        val parsedUrl = Uri.parse(url)
        val pathSegments = parsedUrl.pathSegments
        val pathSegmentsWithSdkVersion = ArrayList(pathSegments)

        if (pathSegmentsWithSdkVersion.isEmpty()) return url

        val sdkVersion = MustacheUtils.sdkVersion

        // Segments api, v1, list become api, v1, the version, list.
        pathSegmentsWithSdkVersion.add(pathSegmentsWithSdkVersion.size - 1, sdkVersion)

        return parsedUrl.buildUpon()
            .path(pathSegmentsWithSdkVersion.joinToString(separator = "/"))
            .build()
            .toString()
    }
}
