/*
 * Callback told a stream closed and whether it answered a segment fetch.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentId

internal fun interface OnPlayerStreamCloseListener {
    fun onPlayerStreamClose(streamId: SegmentId, isSegmentFetchResponse: Boolean)
}
