/*
 * Holds the callbacks and settings that classify and route media URIs, set through a mutable
 * Builder and copied into read-only properties by build. Each builder hook starts from a default
 * lambda, so only the hooks a caller replaces change behaviour.
 */
package com.dorsaren.core

import android.net.Uri

class TeleportConfiguration private constructor(builder: Builder) {

    val apiKey = builder.apiKey

    val segmentAcceptor = builder.segmentAcceptor

    val manifestAcceptor = builder.manifestAcceptor

    val scriptUri = builder.scriptUri

    val bufferSizeGetter = builder.bufferSizeGetter

    val segmentTypeGetter = builder.segmentTypeGetter

    val urlCleaner = builder.urlCleaner

    val segmentResolver = builder.segmentResolver

    val timeslotParser = builder.timeslotParser

    val qualityGetter = builder.qualityGetter

    class Builder(val apiKey: String) {

        companion object {
            /**
             * Each alternative is anchored to the end of the path, so "/v/seg1.m4s" matches but
             * "/v/seg1.m4s.bak" does not.
             */
            private val defaultSegmentsRegex = Regex("\\.ts$|\\.m4v$|\\.m4a$|\\.m4s$|\\.mp4$|\\.vtt$")
        }

        var defaultQualityGetter: (Uri) -> SegmentQuality = { SegmentQuality.UNKNOWN }

        /**
         * Yields an empty string when the URI has no path.
         */
        var defaultUrlCleaner: (Uri) -> String = { it.path ?: "" }

        /**
         * A path ending in .m3u8 or .mpd counts as a manifest, and a null path is rejected.
         */
        var defaultManifestAcceptor: (Uri) -> Boolean = { uri ->
            uri.path?.let { it.endsWith(".m3u8") || it.endsWith(".mpd") } ?: false
        }

        var defaultSegmentTypeGetter: (Uri) -> SegmentType = { SegmentType.UNKNOWN }

        var defaultSegmentResolver: (Uri, SegmentType, SegmentQuality) -> SegmentSource =
            { _, _, _ -> SegmentSource.TELEPORT }

        var defaultTimeslotParser: (Uri) -> Long = { 0L }

        var defaultSegmentAcceptor: (Uri) -> Boolean = { uri ->
            uri.path?.let { defaultSegmentsRegex.containsMatchIn(it) } == true
        }

        /**
         * These hooks copy the default lambdas when the builder is constructed, so reassigning a
         * default property afterwards leaves them unchanged.
         */
        var segmentAcceptor: (Uri) -> Boolean = defaultSegmentAcceptor

        var manifestAcceptor: (Uri) -> Boolean = defaultManifestAcceptor

        var urlCleaner: (Uri) -> String = defaultUrlCleaner

        var segmentTypeGetter: (Uri) -> SegmentType = defaultSegmentTypeGetter

        var segmentResolver: (Uri, SegmentType, SegmentQuality) -> SegmentSource = defaultSegmentResolver

        var bufferSizeGetter: () -> Long = { -1L }

        var qualityGetter: (Uri) -> SegmentQuality = defaultQualityGetter

        var scriptUri = "https://cdn.vendor.example/dev/loader.for.android.js"

        var timeslotParser: (Uri) -> Long = defaultTimeslotParser

        /**
         * The constructor reads every builder property once, so changing the builder after build
         * does not alter the returned configuration.
         */
        fun build(): TeleportConfiguration = TeleportConfiguration(this)
    }
}
