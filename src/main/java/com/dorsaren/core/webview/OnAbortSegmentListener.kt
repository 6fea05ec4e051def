/*
 * Callback invoked with the id of a segment to abort.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentId

internal fun interface OnAbortSegmentListener {
    fun onAbortSegment(segmentId: SegmentId)
}
