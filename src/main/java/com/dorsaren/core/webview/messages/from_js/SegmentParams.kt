package com.dorsaren.core.webview.messages.from_js

import com.dorsaren.core.SegmentId

/**
 * Params that name the segment they are about.
 */
internal interface SegmentParams : MessageParams {
    val segmentId: SegmentId
}
