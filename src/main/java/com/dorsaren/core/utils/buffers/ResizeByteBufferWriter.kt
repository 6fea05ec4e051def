/*
 * Wraps a given ByteBuffer alongside its own private okio Buffer sink.
 */
package com.dorsaren.core.utils.buffers

import java.nio.ByteBuffer

import okio.Buffer

class ResizeByteBufferWriter(private val byteBuffer: ByteBuffer) {
    private val writeSink = Buffer()
}
