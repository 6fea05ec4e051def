/*
 * Callback interface with two notifications, each receiving the SegmentId concerned.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentId

interface OnBufferCloseListener {
    fun onSegmentBufferClose(segmentId: SegmentId)
    fun onAbortReadClose(segmentId: SegmentId)
}
