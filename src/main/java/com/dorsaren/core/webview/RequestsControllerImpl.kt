/*
 * Keeps in-flight segment requests in a small list, and every public method synchronizes on the
 * instance so reads and removals see a consistent list. onSegmentClose removes a holder only if
 * its player side is already closed; otherwise the holder stays, flagged isJsClosed. clear closes
 * every buffer and then empties the list.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.segment_buffer.SegmentBuffer

internal class RequestsControllerImpl(
    private val remoteConfig: RemoteConfig,
    private val onAbortSegmentListener: OnAbortSegmentListener,
) : RequestsController {
    private val requests = ArrayList<SegmentRequestHolder>(4)

    @Synchronized
    override fun put(holder: SegmentRequestHolder) {
        requests.add(holder)
    }

    @Synchronized
    override fun shouldBypassRequest(): Boolean {
        // Only holders whose player side is still open are counted. For example, with a threshold
        // of 3, two open holders and one player-closed holder give 2 >= 3, which is false.
        return requests.count { !it.isPlayerClosed } >= remoteConfig.bypassThreshold
    }

    @Synchronized
    override fun contains(segmentId: SegmentId): Boolean {
        val holder = getRequestHolderBySegmentId(segmentId)
        return holder != null
    }

    @Synchronized
    override fun getRequestBuffer(segmentId: SegmentId): SegmentBuffer? {
        val holder = getRequestHolderBySegmentId(segmentId)
        return holder?.segmentBuffer
    }

    @Synchronized
    override fun getRequestHeaders(segmentId: SegmentId): Map<String, String> {
        val holder = getRequestHolderBySegmentId(segmentId)
        // An unknown segment and a null requestInternal both give an empty map, never null.
        return holder?.requestInternal?.headers.orEmpty()
    }

    /**
     * This method is not synchronized and relies on callers holding the lock. put never checks for
     * duplicates, so when ids repeat the first match wins.
     */
    private fun getRequestHolderBySegmentId(segmentId: SegmentId): SegmentRequestHolder? {
        return requests.firstOrNull { it.segmentId == segmentId }
    }

    @Synchronized
    override fun onSegmentClose(segmentId: SegmentId) {
        val holder = getRequestHolderBySegmentId(segmentId) ?: return
        if (holder.isPlayerClosed) {
            holder.segmentBuffer.close()
        }
        holder.isJsClosed = true
        if (holder.isPlayerClosed) {
            requests.remove(holder)
        }
    }

    @Synchronized
    override fun clear() {
        requests.forEach { it.segmentBuffer.close() }
        requests.clear()
    }
}
