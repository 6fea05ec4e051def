/*
 * Parameters for downloading a segment by URL, with the type string passed up to the
 * SegmentDownloadParams parent.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.dorsaren.core.SegmentId

@JsonClass(generateAdapter = true)
internal class CdnSegmentDownloadParams(
    override val segmentId: SegmentId,
    type: String,
    val url: String,
) : SegmentDownloadParams(type) {

    /**
     * Prints the raw segment id value and leaves out the type.
     */
    override fun toString() = "CdnSegmentDownloadParams(\"segmentId\":${segmentId.value}, \"url\":$url)"
}
