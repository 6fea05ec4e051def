/*
 * Points streaming API URLs at a configured domain and leaves them unchanged when that domain is
 * null or blank.
 */
package ru.valvonex.tools

import java.util.Collections

object MapiUrlReplacer : UrlReplacerBase<MapiUrlReplacer.MapiParams>() {

    class MapiParams(val domain: String?)

    override fun shouldEnableReplacements(params: MapiParams): Boolean {
        return !params.domain.isNullOrBlank()
    }

    override fun buildReplacementPatterns(params: MapiParams): List<Pair<Regex, String>> {
        return Collections.singletonList(
            Regex("^https?://api.streaming.example/") to "https://${params.domain}/"
        )
    }
}
