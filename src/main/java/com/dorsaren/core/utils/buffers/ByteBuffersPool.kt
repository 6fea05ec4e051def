/*
 * Keeps ByteBuffers in a private deque with initial capacity one.
 */
package com.dorsaren.core.utils.buffers

import java.nio.ByteBuffer
import kotlin.collections.ArrayDeque

class ByteBuffersPool {
    private val bufferPool: ArrayDeque<ByteBuffer> = ArrayDeque(1)

    companion object
}
