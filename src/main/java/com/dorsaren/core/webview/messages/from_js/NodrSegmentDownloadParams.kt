/*
 * Segment download parameters like the CDN variant, but with a required timeout; this class keeps
 * the default toString.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.dorsaren.core.SegmentId

@JsonClass(generateAdapter = true)
internal class NodrSegmentDownloadParams(
    override val segmentId: SegmentId,
    type: String,
    val url: String,
    val timeout: Long,
) : SegmentDownloadParams(type)
