/*
 * Keeps segment buffers by id, and save replaces any earlier buffer for the same id.
 */
package com.dorsaren.core.webview

import okio.Buffer

internal class SegmentsStorage {
    val data: MutableMap<String, Buffer> = mutableMapOf()

    @Synchronized
    fun save(segmentId: String, content: Buffer) {
        data[segmentId] = content
    }
}
